package unnamed;

/**
 * A mouse button, by the part it plays: select, open the context menu, erase (a pen's eraser end).
 */
public enum MouseButton {
    SELECTION,
    MENU,
    ERASER;
}
