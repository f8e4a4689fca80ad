package unnamed;

/**
 * How a property holds the node it refers to.
 */
public enum ReferenceStrength {
    STRONG,
    WEAK,
    SHARED;
}
