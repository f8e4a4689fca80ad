package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.ChangeListenerList;
import unnamed.ContextSource;
import unnamed.ListProperty;
import unnamed.ReferenceStrength;
import unnamed.ValueSink;

/**
 * The type of the containers of sorted port lists (ItemContainer): the list of items and the
 * listeners told of a change of any container of the type.
 */
public class ContainerTypeInfo extends ContextSource {

    public static final ContainerTypeInfo INSTANCE = new ContainerTypeInfo("item_container", 22105);

    private final ListProperty items = new ListProperty("items", 22106, this, null, ReferenceStrength.STRONG, "item", 0, null, 0);

    private final ChangeListenerList changeDispatcher = new ChangeListenerList();

    protected ContainerTypeInfo(final String name, final int id) {
        super(name, id);
    }

    /**
     * The property that holds the items.
     */
    public ValueSink getValueSink() {
        return items;
    }

    public ChangeListenerList getChangeDispatcher() {
        return changeDispatcher;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        super.addSettings(properties);
        addSetting(items, properties);
    }
}
