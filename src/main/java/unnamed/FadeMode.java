package unnamed;

/**
 * The edits of the fade actions.
 */
public enum FadeMode implements EditKind {
    MOVE,
    ADJUST,
    TIME;
}
