package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A document in the document library: a named node of a document type.
 */
public abstract class DocumentNode extends CoreNode {

    protected String name = "";

    protected void setInitialName(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(final String newName) {
        name = newName;
    }

    public abstract DocumentType getType();

    public abstract boolean canRemove();

    public abstract void remove();
}
