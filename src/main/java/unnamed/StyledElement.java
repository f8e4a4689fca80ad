package unnamed;

/**
 * A widget painted in a style of the theme.
 */
public interface StyledElement {
}
