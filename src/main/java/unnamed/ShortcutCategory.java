/*
 * Describes how shortcut entries are stored. A single type descriptor declares five properties
 * (key, modifiers, primary, exclusive_to and conditions) and registers them after the inherited
 * ones. It converts each one between its stored form and a ShortcutEntry field. Every getter and
 * setter picks the field by property id: the key, modifier mask and platform become strings,
 * primary a boolean, and conditions a string array. Any other id is passed on to the superclass.
 */
package unnamed;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreObject;

/**
 * Type descriptor of a shortcut entry. An entry is stored as its key's name, its modifiers' mask,
 * whether it uses the platform's primary modifier, the platform it is exclusive to and the names of
 * its conditions.
 */
public class ShortcutCategory extends ContextSource {

    /**
     * ShortcutEntry.getContextRef returns this one instance, and the private constructor allows no
     * other.
     */
    public static final ShortcutCategory INSTANCE = new ShortcutCategory();

    private final StringProperty key = new StringProperty("key", 5677, this, null, null, 1, 64, 0);

    /**
     * The default "0" goes through setStringField's Integer.parseInt to a modifier mask of 0.
     */
    private final StringProperty modifiers = new StringProperty("modifiers", 5678, this, "0", null, 1, 8, 0);

    private final BooleanProperty primary = new BooleanProperty("primary", 5679, this, Boolean.FALSE, 0);

    private final StringProperty exclusiveTo = new StringProperty("exclusive_to", 5680, this, null, null, 1, 16, 0);

    private final StringArrayProperty conditions = new StringArrayProperty("conditions", 5681, this, 0);

    private ShortcutCategory() {
        super("keyboard_shortcut", 1562);
    }

    @Override
    public Class getObjectClass() {
        // Objects of this type are ShortcutEntry instances, which the casts in every accessor
        // below depend on.
        return ShortcutEntry.class;
    }

    @Override
    protected void registerProperties(final List properties) {
        // The inherited properties are registered first, then the five of this type in declaration
        // order.
        super.registerProperties(properties);
        registerProperty(key, properties);
        registerProperty(modifiers, properties);
        registerProperty(primary, properties);
        registerProperty(exclusiveTo, properties);
        registerProperty(conditions, properties);
    }

    @Override
    public String getStringField(final CoreDataObject data, final int propertyId) {
        final ShortcutEntry entry = (ShortcutEntry) data;
        if (propertyId == key.getId()) {
            // The key is stored by name, and setStringField reads it back with Keys.forName.
            return entry.key.getName();
        } else if (propertyId == modifiers.getId()) {
            // The mask is written in decimal: for example, a mask of 5 is stored as "5", and
            // parseInt turns it back into 5.
            return Integer.toString(entry.modifiers.getMask());
        } else if (propertyId == exclusiveTo.getId()) {
            // A null platform is stored as null, which ShortcutEntry.isExcluded treats as acting
            // on every platform.
            return entry.exclusiveTo == null ? null : entry.exclusiveTo.name();
        }
        return super.getStringField(data, propertyId);
    }

    @Override
    protected void setStringField(final CoreDataObject data, final int propertyId, final String value) {
        final ShortcutEntry entry = (ShortcutEntry) data;
        if (propertyId == key.getId()) {
            entry.key = Keys.forName(value);
        } else if (propertyId == modifiers.getId()) {
            // A value that is null or not an integer makes Integer.parseInt throw
            // NumberFormatException.
            entry.modifiers = KeyModifiers.valueOf(Integer.parseInt(value));
        } else if (propertyId == exclusiveTo.getId()) {
            // Null comes back as null; any other string goes through ConditionType.valueOf, the
            // reverse of name() in the getter.
            entry.exclusiveTo = value == null ? null : ConditionType.valueOf(value);
        } else {
            super.setStringField(data, propertyId, value);
        }
    }

    @Override
    public boolean getBoolean(final CoreObject data, final int propertyId) {
        if (propertyId == primary.getId()) {
            return ((ShortcutEntry) data).primary;
        }
        return super.getBoolean(data, propertyId);
    }

    @Override
    protected void setBoolean(final CoreObject data, final int propertyId, final boolean value) {
        if (propertyId == primary.getId()) {
            ((ShortcutEntry) data).primary = value;
        } else {
            super.setBoolean(data, propertyId, value);
        }
    }

    @Override
    public String[] getStringArray(final CoreObject data, final int propertyId) {
        if (propertyId == conditions.getId()) {
            final Condition[] values = ((ShortcutEntry) data).conditions;
            // Null conditions stay null rather than becoming an empty array; ShortcutEntry.isRoot
            // treats both as having no conditions.
            if (values == null) {
                return null;
            }
            final String[] names = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                // Each condition must be a ConditionType to be stored by name; the names keep the
                // array's order.
                names[i] = ((ConditionType) values[i]).name();
            }
            return names;
        }
        return super.getStringArray(data, propertyId);
    }

    @Override
    protected void setStringArray(final CoreObject data, final int propertyId, final String[] value) {
        if (propertyId == conditions.getId()) {
            // A null array clears the conditions, mirroring the null that the getter returns.
            if (value == null) {
                ((ShortcutEntry) data).conditions = null;
                return;
            }
            final Condition[] values = new Condition[value.length];
            for (int i = 0; i < value.length; i++) {
                values[i] = ConditionType.valueOf(value[i]);
            }
            ((ShortcutEntry) data).conditions = values;
        } else {
            super.setStringArray(data, propertyId, value);
        }
    }
}
