/*
 * Maps the properties of shortcut items onto their fields: string reads and writes of the action
 * property go to the item's actionId, list reads and writes of the shortcut-list property go to
 * its entries, and any other id falls through to the superclass. Child reads and writes route to
 * getValue and setValue, which, like the store and listener hooks here, throw unknownProperty
 * unless a subclass overrides them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

/**
 * Type descriptor of the items of a mappings document: the id of the item's action and its list of
 * shortcut entries; a subclass adds node properties through getValue and setValue.
 */
public abstract class ItemType extends ObjectType {

    /**
     * The properties of the item types, as registerAll adds them.
     */
    protected static final List content = new ArrayList();

    /**
     * Null until the first getActionProperty call, so read it only through that method.
     */
    private StringProperty action;

    protected ItemType(final String name, final int id) {
        super(name, id);
    }

    /**
     * The list of the item's shortcut entries.
     */
    public abstract ShortcutListProperty getShortcutType();

    public StringProperty getActionProperty() {
        if (action == null) {
            action = new StringProperty("action", 5683, this, null, null, 1, 256, 0);
        }
        return action;
    }

    @Override
    protected void register(final List properties) {
        // The superclass's properties are added first, then the action, then the shortcut list.
        super.register(properties);
        register(getActionProperty(), properties);
        register(getShortcutType(), properties);
    }

    @Override
    public String getStringField(final CoreDataObject data, final int propertyId) {
        // Goes through getActionProperty rather than the field so the property exists before its
        // id is compared; the data must be a ShortcutItem or the cast throws.
        if (propertyId == getActionProperty().getId()) {
            return ((ShortcutItem) data).actionId;
        }
        return super.getStringField(data, propertyId);
    }

    @Override
    protected void setStringField(final CoreDataObject data, final int propertyId, final String value) {
        if (propertyId == getActionProperty().getId()) {
            ((ShortcutItem) data).actionId = value;
        } else {
            super.setStringField(data, propertyId, value);
        }
    }

    @Override
    public List getListField(final CoreDataObject data, final int propertyId) {
        // getShortcutType is abstract, so the subclass's property decides which id reaches the
        // item's entries.
        if (propertyId == getShortcutType().getId()) {
            return ((ShortcutItem) data).getShortcutEntries();
        }
        return super.getListField(data, propertyId);
    }

    @Override
    protected void setListField(final CoreDataObject data, final int propertyId, final List value) {
        if (propertyId == getShortcutType().getId()) {
            ((ShortcutItem) data).setShortcutEntries(value);
        } else {
            super.setListField(data, propertyId, value);
        }
    }

    @Override
    public CoreNode getChild(final CoreDataObject data, final int propertyId) {
        // Child access shares the value hooks, so one getValue and setValue override serves both
        // paths.
        return getValue(data, propertyId);
    }

    @Override
    public void setChild(final CoreDataObject data, final int propertyId, final CoreNode child) {
        setValue(data, propertyId, child);
    }

    public CoreNode getValue(final CoreDataObject object, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setValue(final CoreDataObject object, final int propertyId, final CoreNode value) {
        throw unknownProperty(propertyId);
    }

    /**
     * Writes the value without telling listeners.
     */
    protected void storeValue(final CoreDataObject object, final int propertyId, final CoreNode value) {
        // Throws here like getValue; a subclass that adds node properties overrides it for them.
        throw unknownProperty(propertyId);
    }

    protected void addListener(final CoreDataObject object, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    protected void removeListener(final CoreDataObject object, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }
}
