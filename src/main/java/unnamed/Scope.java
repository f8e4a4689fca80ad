package unnamed;

/**
 * What a lane is attached in: the node that owns what it shows. The constants are the reference
 * strengths under the names the property descriptors use; see ReferenceStrength.
 */
public class Scope {

    public static final ReferenceStrength STRONG = ReferenceStrength.STRONG;

    public static final ReferenceStrength WEAK = ReferenceStrength.WEAK;

    public static final ReferenceStrength SHARED = ReferenceStrength.SHARED;

    private final Object ownerNode;

    public Scope(final Object ownerNode) {
        this.ownerNode = ownerNode;
    }

    public Object getOwnerNode() {
        return ownerNode;
    }
}
