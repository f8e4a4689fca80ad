package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

/**
 * Type descriptor of a kind of widget: the class of its model, whether it shows an image or holds
 * children, and access to its widgets' properties by id. The base widget flags 7600 to 7602
 * (7600 is visible) are handled by the types that store them.
 *
 * The accessors come under several names, with a Widget or a data object: a type handles its own
 * ids and hands any other to super. Here each rejects the id at once, so that a super call never
 * comes back to a subtype's override.
 */
public abstract class WidgetType extends ContextSource {

    /**
     * The properties of the widget types, gathered by applyDefaults.
     */
    public static final List ALL_PROPERTIES = new ArrayList();

    protected WidgetType(final String name, final int id) {
        super(name, id);
    }

    /**
     * Adds this type's properties to ALL_PROPERTIES.
     */
    public void applyDefaults() {
        collectProperties(ALL_PROPERTIES);
    }

    @Override
    public void resetFields() {
        resetDefaults();
    }

    /**
     * Run by the third pass.
     */
    public void resetDefaults() {
    }

    protected void collectProperties(final MemberDefinition property, final List properties) {
        addProperty(property, properties);
    }

    public Class getModelClass() {
        return null;
    }

    @Override
    public Class getObjectClass() {
        return getModelClass();
    }

    public boolean supportsImage() {
        return false;
    }

    public boolean allowsChildren() {
        return true;
    }

    /**
     * A new widget of this type.
     */
    public CoreNode createController() {
        return createNode();
    }

    // ---- booleans ----

    public boolean getBoolean(final Widget widget, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public boolean readBoolean(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setBoolean(final Widget widget, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    public void setBooleanOnWidget(final Widget widget, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    public void setBooleanValue(final CoreDataObject data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    protected void applyBoolean(final Widget widget, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    protected void applyBoolean(final CoreDataObject data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    // ---- floats ----

    public float readFloat(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setFloat(final CoreDataObject data, final int propertyId, final float value) {
        throw unknownProperty(propertyId);
    }

    public void setFloatValue(final CoreDataObject data, final int propertyId, final float value) {
        throw unknownProperty(propertyId);
    }

    protected void applyFloat(final CoreDataObject data, final int propertyId, final float value) {
        throw unknownProperty(propertyId);
    }

    // ---- listeners: the set and put names add one, the bind and origin names remove it ----

    public void setValue(final Widget widget, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    public void applyValue(final Widget widget, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    public void putValue(final CoreDataObject data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    public void bindValue(final CoreDataObject data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    public void updateValueState(final CoreDataObject data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    public void updateValueOrigin(final CoreDataObject data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }
}
