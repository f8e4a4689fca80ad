package unnamed;

/**
 * A reference holder record (type HolderContext); see ReferenceHolder.
 */
public abstract class CopyableNode extends ReferenceHolder {

    protected CopyableNode() {
    }
}
