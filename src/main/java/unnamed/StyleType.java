package unnamed;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

/**
 * Type descriptor of a kind of style: its parent style type, its properties and the class of its
 * styles. Its first pass links the parent (registerParents), its third pass runs registerDefaults.
 *
 * Int properties are read and written by id: getIntAttribute, setIntAttribute (through the style's
 * setter), applyIntAttribute (past the setter), setIntAttributeRaw (the field alone) and the
 * listener methods. ContextSource's int entries reach getIntAttribute and setIntAttribute. Here
 * each rejects the id; a subtype handles its own ids and hands any other to super.
 */
public class StyleType extends ContextSource implements StyleTypeBase, DataType {

    /**
     * The root style type, the parent of the others.
     */
    public static final StyleType BASE = new StyleType("style", 0);

    protected StyleType(final String name, final int id) {
        super(name, id);
    }

    @Override
    public void initialize() {
        registerParents();
    }

    /**
     * Links the parent style type.
     */
    public void registerParents() {
    }

    protected void addParent(final StyleType parent) {
        setSuperType(parent);
    }

    @Override
    public void resetFields() {
        registerDefaults();
    }

    public void registerDefaults() {
    }

    public Class getValueClass() {
        return null;
    }

    @Override
    public Class getObjectClass() {
        return getValueClass();
    }

    protected Style createStyle() {
        return (Style) createNode();
    }

    // ---- int properties by id ----

    @Override
    public int getIntField(final CoreNode data, final int propertyId) {
        return getIntAttribute(data, propertyId);
    }

    @Override
    protected void setIntField(final CoreNode data, final int propertyId, final int value) {
        setIntAttribute((CoreDataObject) data, propertyId, value);
    }

    public int getIntAttribute(final CoreNode data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public int getIntAttribute(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setIntAttribute(final CoreDataObject data, final int propertyId, final int value) {
        throw unknownProperty(propertyId);
    }

    public void applyIntAttribute(final CoreDataObject data, final int propertyId, final int value) {
        throw unknownProperty(propertyId);
    }

    protected void setIntAttributeRaw(final CoreNode data, final int propertyId, final int value) {
        throw unknownProperty(propertyId);
    }

    protected void setIntAttributeRaw(final CoreDataObject data, final int propertyId, final int value) {
        throw unknownProperty(propertyId);
    }

    public void addAttributeListener(final CoreDataObject data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    public void removeAttributeListener(final CoreDataObject data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }
}
