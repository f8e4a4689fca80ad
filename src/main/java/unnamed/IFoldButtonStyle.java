package unnamed;

/**
 * A fold button style; see FoldButtonStyle.
 */
public interface IFoldButtonStyle {
}
