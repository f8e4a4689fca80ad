/*
 * Builds the single property type for settings records, registered as "settings_schema". It has
 * six strings, four owned object lists, three child bindings and one flag, with ids 21701 to 21714
 * counting up from 21700. Accessors return the stored property objects, and addSettings appends
 * them after the inherited ones in that same id order.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.BooleanProperty;
import unnamed.ChildProperty;
import unnamed.ContextSource;
import unnamed.ObjectListProperty;
import unnamed.ReferenceStrength;
import unnamed.SharingMode;
import unnamed.StringProperty;

/**
 * The type of settings records (SettingsCopy): name, title, label, description, author and
 * category, the owned name, title and label bindings, four item lists and the enabled flag.
 */
public class SettingsSchema extends ContextSource {

    /**
     * Created during class initialization through the private constructor, so all fourteen
     * properties exist once the class is first used.
     */
    public static final SettingsSchema INSTANCE = new SettingsSchema();

    /**
     * Each string starts empty and passes the same null, 0, Integer.MAX_VALUE, 0, so the six
     * differ only by name and id. The later ones wrap across two lines but are built the same way.
     */
    private final StringProperty nameAttribute = new StringProperty("name", 21701, this, "", null, 0, Integer.MAX_VALUE, 0);
    private final StringProperty titleAttribute =
        new StringProperty("title", 21702, this, "", null, 0, Integer.MAX_VALUE, 0);
    private final StringProperty labelAttribute =
        new StringProperty("label", 21703, this, "", null, 0, Integer.MAX_VALUE, 0);
    private final StringProperty descriptionAttribute =
        new StringProperty("description", 21704, this, "", null, 0, Integer.MAX_VALUE, 0);
    private final StringProperty authorAttribute =
        new StringProperty("author", 21705, this, "", null, 0, Integer.MAX_VALUE, 0);
    private final StringProperty categoryAttribute =
        new StringProperty("category", 21706, this, "", null, 0, Integer.MAX_VALUE, 0);
    /**
     * The four item lists are all OWNED with a null default, and each passes its name twice.
     */
    private final ObjectListProperty innerItemsAttribute =
        new ObjectListProperty("inner_items", 21707, this, null, SharingMode.OWNED, "inner_items", 0, null, 0);
    private final ObjectListProperty outerItemsAttribute =
        new ObjectListProperty("outer_items", 21708, this, null, SharingMode.OWNED, "outer_items", 0, null, 0);
    private final ObjectListProperty sideItemsAttribute =
        new ObjectListProperty("side_items", 21709, this, null, SharingMode.OWNED, "side_items", 0, null, 0);
    private final ObjectListProperty trailItemsAttribute =
        new ObjectListProperty("trail_items", 21710, this, null, SharingMode.OWNED, "trail_items", 0, null, 0);
    /**
     * These bindings are STRONG yet pass true, whereas Schema pairs STRONG with false, so the flag
     * does not follow from the strength.
     */
    private final ChildProperty nameBindingAttribute =
        new ChildProperty("name_binding", 21711, this, null, ReferenceStrength.STRONG, "name_binding", true, 0);
    private final ChildProperty titleBindingAttribute =
        new ChildProperty("title_binding", 21712, this, null, ReferenceStrength.STRONG, "title_binding", true, 0);
    private final ChildProperty labelBindingAttribute =
        new ChildProperty("label_binding", 21713, this, null, ReferenceStrength.STRONG, "label_binding", true, 0);
    /**
     * Defaults to false, unlike PropertyId's enabled, which defaults to true. The two are separate
     * objects owned by different types.
     */
    private final BooleanProperty enabledAttribute = new BooleanProperty("enabled", 21714, this, Boolean.FALSE, 0);

    /**
     * Field initializers run after this call, so each property is built once the superclass part
     * exists.
     */
    private SettingsSchema() {
        super("settings_schema", 21700);
    }

    public StringProperty nameAttribute() {
        return nameAttribute;
    }

    public StringProperty titleAttribute() {
        return titleAttribute;
    }

    public StringProperty labelAttribute() {
        return labelAttribute;
    }

    public StringProperty descriptionAttribute() {
        return descriptionAttribute;
    }

    public StringProperty authorAttribute() {
        return authorAttribute;
    }

    public StringProperty categoryAttribute() {
        return categoryAttribute;
    }

    public ObjectListProperty innerItemsAttribute() {
        return innerItemsAttribute;
    }

    public ObjectListProperty outerItemsAttribute() {
        return outerItemsAttribute;
    }

    public ObjectListProperty sideItemsAttribute() {
        return sideItemsAttribute;
    }

    public ObjectListProperty trailItemsAttribute() {
        return trailItemsAttribute;
    }

    public ChildProperty nameBindingAttribute() {
        return nameBindingAttribute;
    }

    public ChildProperty titleBindingAttribute() {
        return titleBindingAttribute;
    }

    public ChildProperty labelBindingAttribute() {
        return labelBindingAttribute;
    }

    public BooleanProperty enabledAttribute() {
        return enabledAttribute;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        // Inherited properties lead the list. The calls below follow field and id order, and a new
        // field is collected only if a call is added here.
        super.addSettings(properties);
        addSetting(nameAttribute, properties);
        addSetting(titleAttribute, properties);
        addSetting(labelAttribute, properties);
        addSetting(descriptionAttribute, properties);
        addSetting(authorAttribute, properties);
        addSetting(categoryAttribute, properties);
        addSetting(innerItemsAttribute, properties);
        addSetting(outerItemsAttribute, properties);
        addSetting(sideItemsAttribute, properties);
        addSetting(trailItemsAttribute, properties);
        addSetting(nameBindingAttribute, properties);
        addSetting(titleBindingAttribute, properties);
        addSetting(labelBindingAttribute, properties);
        // Ids are literals in the fields, so a property appended after this one needs its own id,
        // such as 21715, in its constructor.
        addSetting(enabledAttribute, properties);
    }
}
