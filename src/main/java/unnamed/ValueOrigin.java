package unnamed;

/**
 * Where the zero of a lane of values is drawn: at its bottom or at its centre.
 */
public enum ValueOrigin {
    BOTTOM,
    CENTER;
}
