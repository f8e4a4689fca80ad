package unnamed;

/**
 * Whether the elements of a list property belong to it or are shared with other owners.
 */
public enum SharingMode {
    OWNED,
    SHARED;
}
