/*
 * Describes the keyboard-shortcut item type as a singleton, INSTANCE, with name
 * "keyboard_shortcut_mapping" and id 1563, whose items are KeyboardShortcut objects. Its two
 * property descriptors are built lazily and cached in static fields. Generic calls that take a
 * CoreDataObject cast it to KeyboardShortcut and go to typed overloads. Those overloads handle
 * property id 5685, the primary menu shortcut, themselves and pass every other id to the
 * superclass.
 */
package unnamed;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

import java.util.List;

public class KeyboardShortcutMapping extends ItemType
{

    private KeyboardShortcutMapping()
    {
        super("keyboard_shortcut_mapping", 1563);
    }


    @Override
    public void registerAll()
    {
        register(ItemType.content);
    }


    @Override
    protected void register(final List list)
    {
        super.register(list);
        // Appends the primary menu shortcut property to the list after whatever the superclass
        // registered.
        register(getPrimaryMenuShortcut(), list);
    }


    @Override
    public void reset()
    {
        super.reset();
    }


    @Override
    public Class getItemClass()
    {
        return KeyboardShortcut.class;
    }


    protected KeyboardShortcut createItem()
    {
        return new KeyboardShortcut();
    }


    @Override
    public boolean isVisible()
    {
        return false;
    }


    @Override
    public String getDocumentName()
    {
        // Same document name that KeyboardShortcutMappingsType returns.
        return "shortcuts";
    }


    @Override
    public ShortcutListProperty getShortcutType()
    {
        // Built on first call and cached in a static field, so every caller shares one descriptor
        // with id 5684.
        if (shortcutType == null) {
            shortcutType = new ShortcutListProperty("shortcuts", 5684, INSTANCE,
                    ShortcutCategory.INSTANCE, ReferenceStrength.STRONG, "shortcut", 0, null, 904);
        }

        assert Asserts.check(shortcutType != null);
        return shortcutType;
    }


    public ShortcutProperty getPrimaryMenuShortcut()
    {
        if (primaryMenuShortcut == null) {
            // Created once on first call; its id 5685 is the id the switch statements below
            // dispatch on, so the two must stay equal.
            primaryMenuShortcut = new ShortcutProperty("primary_menu_shortcut", 5685, INSTANCE,
                    ShortcutCategory.INSTANCE, ReferenceStrength.SHARED, "primary_menu_shortcut", true,
                    904);
        }

        assert Asserts.check(primaryMenuShortcut != null);
        return primaryMenuShortcut;
    }


    protected void storeValue(
            final KeyboardShortcut object, final int propertyId, final CoreNode value)
    {
        assert Asserts.check(object != null);
        assert Asserts.check(propertyId != 0);

        // Id 5685 writes the field directly, bypassing setPrimaryShortcut as used by setValue; any
        // other non-zero id goes to the superclass.
        switch (propertyId) {
            case 5685:
                object.primaryShortcut = (ShortcutEntry) value;
                break;

            default:
                super.storeValue(object, propertyId, value);
                break;
        }
    }


    public CoreNode getValue(final KeyboardShortcut object, final int propertyId)
    {
        assert Asserts.check(object != null);
        assert Asserts.check(propertyId != 0);

        switch (propertyId) {
            case 5685:
                // Reads through getPrimaryShortcutNode rather than the field that storeValue
                // writes.
                return object.getPrimaryShortcutNode();

            default:
                return super.getValue(object, propertyId);
        }
    }


    public void setValue(
            final KeyboardShortcut object, final int propertyId, final CoreNode value)
    {
        assert Asserts.check(object != null);
        assert Asserts.check(propertyId != 0);

        switch (propertyId) {
            case 5685:
                // The value is cast to ShortcutEntry, so a node of another type throws
                // ClassCastException.
                object.setPrimaryShortcut((ShortcutEntry) value);
                break;

            default:
                super.setValue((CoreDataObject) object, propertyId, value);
                break;
        }
    }


    protected void addListener(
            final KeyboardShortcut object, final int propertyId, final ValueListener2 listener)
    {
        assert Asserts.check(object != null);
        assert Asserts.check(propertyId != 0);

        switch (propertyId) {
            case 5685:
                // The listener is attached to the whole object; the property id is not passed on.
                object.addListener(listener);
                break;

            default:
                super.addListener(object, propertyId, listener);
                break;
        }
    }


    protected void removeListener(
            final KeyboardShortcut object, final int propertyId, final ValueListener2 listener)
    {
        assert Asserts.check(object != null);
        assert Asserts.check(propertyId != 0);

        switch (propertyId) {
            case 5685:
                // Mirrors addListener: for id 5685 the listener is detached from the object
                // itself.
                object.removeListener(listener);
                break;

            default:
                super.removeListener(object, propertyId, listener);
                break;
        }
    }


    @Override
    protected void removeListener(
            CoreDataObject object, int propertyId, ValueListener2 listener)
    {
        // Casts and delegates to the typed overload, so an object that is not a KeyboardShortcut
        // throws ClassCastException; the four overrides below work the same way.
        removeListener((KeyboardShortcut) object, propertyId, listener);
    }


    @Override
    protected void addListener(
            CoreDataObject object, int propertyId, ValueListener2 listener)
    {
        addListener((KeyboardShortcut) object, propertyId, listener);
    }


    @Override
    public void setValue(CoreDataObject object, int propertyId, CoreNode value)
    {
        setValue((KeyboardShortcut) object, propertyId, value);
    }


    @Override
    protected void storeValue(
            CoreDataObject object, int propertyId, CoreNode value)
    {
        storeValue((KeyboardShortcut) object, propertyId, value);
    }


    @Override
    public CoreNode getValue(CoreDataObject object, int propertyId)
    {
        return getValue((KeyboardShortcut) object, propertyId);
    }


    @Override
    protected CoreNode createNode()
    {
        // Returns a fresh KeyboardShortcut from createItem.
        return createItem();
    }

    /**
     * Single shared instance; the constructor is private.
     */
    public static final KeyboardShortcutMapping INSTANCE = new KeyboardShortcutMapping();

    private static ShortcutListProperty shortcutType = null;

    private static ShortcutProperty primaryMenuShortcut = null;

}
