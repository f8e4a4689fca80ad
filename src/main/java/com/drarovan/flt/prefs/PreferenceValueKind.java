package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.BooleanProperty;
import unnamed.ContextSource;
import unnamed.ObjectListProperty;
import unnamed.SharingMode;

/**
 * The type of boolean preference records with child bookmarks (DataNode): the value, the active
 * flag and the children.
 */
public class PreferenceValueKind extends ContextSource {

    public static final PreferenceValueKind INSTANCE = new PreferenceValueKind();

    private final BooleanProperty valueField = new BooleanProperty("value", 21501, this, Boolean.FALSE, 0);
    private final BooleanProperty activeField = new BooleanProperty("active", 21502, this, Boolean.FALSE, 0);
    private final ObjectListProperty childrenField =
        new ObjectListProperty("children", 21503, this, null, SharingMode.OWNED, "children", 0, null, 0);

    private PreferenceValueKind() {
        super("preference_value_kind", 21500);
    }

    public BooleanProperty valueField() {
        return valueField;
    }

    public BooleanProperty activeField() {
        return activeField;
    }

    public ObjectListProperty childrenField() {
        return childrenField;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        super.addSettings(properties);
        addSetting(valueField, properties);
        addSetting(activeField, properties);
        addSetting(childrenField, properties);
    }
}
