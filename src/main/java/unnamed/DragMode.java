package unnamed;

/**
 * What a drag of a point does: move it, or change its value only.
 */
public enum DragMode {
    MOVE,
    VALUE;
}
