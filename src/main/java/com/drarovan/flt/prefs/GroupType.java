package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.ContextSource;
import unnamed.ObjectListProperty;
import unnamed.SharingMode;

/**
 * The type of named groups (NamedGroupCopy): their fixed items and their children.
 */
public class GroupType extends ContextSource {

    public static final GroupType INSTANCE = new GroupType();

    private final ObjectListProperty itemsField =
        new ObjectListProperty("items", 20301, this, null, SharingMode.OWNED, "items", 0, null, 0);
    private final ObjectListProperty childrenField =
        new ObjectListProperty("children", 20302, this, null, SharingMode.OWNED, "children", 0, null, 0);

    private GroupType() {
        super("group_type", 20300);
    }

    public ObjectListProperty getItemsField() {
        return itemsField;
    }

    public ObjectListProperty getChildrenField() {
        return childrenField;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        super.addSettings(properties);
        addSetting(itemsField, properties);
        addSetting(childrenField, properties);
    }
}
