package unnamed;

/**
 * How a property holds the node it refers to, under another name; see ReferenceStrength.
 */
public final class Scope {

    public static final ReferenceStrength STRONG = ReferenceStrength.STRONG;

    public static final ReferenceStrength WEAK = ReferenceStrength.WEAK;

    public static final ReferenceStrength SHARED = ReferenceStrength.SHARED;

    private Scope() {
    }
}
