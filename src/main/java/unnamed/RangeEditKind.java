package unnamed;

/**
 * The edits that remove a range of time.
 */
public enum RangeEditKind implements EditKind {
    DELETE,
    CUT;
}
