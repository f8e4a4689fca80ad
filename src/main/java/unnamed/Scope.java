package unnamed;

/**
 * What a lane is attached in: the node that owns what it shows.
 */
public class Scope {

    private final Object ownerNode;

    public Scope(final Object ownerNode) {
        this.ownerNode = ownerNode;
    }

    public Object getOwnerNode() {
        return ownerNode;
    }
}
