package unnamed;

/**
 * The buttons of a dialog, by index (ordinal).
 */
public enum DialogButton {
    OK,
    CANCEL;
}
