package unnamed;

import java.util.List;

/**
 * Type descriptor of a kind of object that is stored (serialised) with its type: its first pass
 * links the super type (initSuperType), its second collects the properties (addTypes, the super
 * type's first), its third runs initFields. Its objects are made by newNode, which newTypedObject
 * and newSerialInstance give under their own types.
 */
public class SerialType extends ContextSource {

    /**
     * The root of the stored types.
     */
    public static final SerialType ROOT = new SerialType("serial", 0);

    protected SerialType(final String name, final int id) {
        super(name, id);
    }

    @Override
    public void initialize() {
        initSuperType();
    }

    public void initSuperType() {
    }

    @Override
    protected void registerProperties(final List properties) {
        addTypes(properties);
    }

    protected void addTypes(final List typeList) {
        collectProperties(typeList);
    }

    @Override
    public void resetFields() {
        initFields();
    }

    public void initFields() {
    }

    protected TypedObject newTypedObject() {
        return (TypedObject) newNode();
    }

    protected SerialInstance newSerialInstance() {
        return (SerialInstance) newNode();
    }
}
