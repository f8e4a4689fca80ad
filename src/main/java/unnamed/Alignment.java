package unnamed;

/**
 * Where a thing sits in the space it is given.
 */
public enum Alignment {
    CENTER,
    END;
}
