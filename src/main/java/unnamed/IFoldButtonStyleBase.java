package unnamed;

/**
 * A fold button style, under the name its base implements; see AbstractFoldButtonStyle.
 */
public interface IFoldButtonStyleBase {
}
