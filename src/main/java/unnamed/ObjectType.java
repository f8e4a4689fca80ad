package unnamed;

import java.util.List;

import com.drarovan.ramona.core.CoreNode;

/**
 * Type descriptor of the objects of a mappings document (the document and its items): the class of
 * its objects, whether it is shown and the name of the document it belongs to. Its properties are
 * collected by register, the inherited ones first.
 */
public abstract class ObjectType extends ContextSource implements TypeDescriptor {

    protected ObjectType(final String name, final int id) {
        super(name, id);
    }

    public abstract Class getItemClass();

    @Override
    public Class getObjectClass() {
        return getItemClass();
    }

    /**
     * Adds the type's properties to the kind's own list.
     */
    public abstract void registerAll();

    @Override
    protected void registerProperties(final List properties) {
        register(properties);
    }

    protected void register(final List properties) {
        collectProperties(properties);
    }

    protected void register(final MemberDefinition property, final List properties) {
        registerProperty(property, properties);
    }

    /**
     * Run by the third pass.
     */
    public void reset() {
    }

    @Override
    public void resetFields() {
        reset();
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isDocument() {
        return false;
    }

    public String getDocumentName() {
        return null;
    }

    public CoreNode newObject() {
        return newInstance();
    }
}
