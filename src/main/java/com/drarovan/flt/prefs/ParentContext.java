/*
 * Declares six properties for its records: two owned lists, two weakly held child slots, a boolean
 * that defaults to false and a void event with no arguments. Each property object is built on the
 * first call to its getter and kept in a static field. Only INSTANCE registers them in
 * addSettings, after the inherited ones. The accessor overrides then route reads and writes by
 * property id to the ContainerBase record, so ids 22021 to 22025 reach its fields and any other id
 * goes on to AudioHostApiType.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

import unnamed.BooleanProperty;
import unnamed.ChildProperty;
import unnamed.EventArgument;
import unnamed.EventDefinition;
import unnamed.ObjectListProperty;
import unnamed.ReferenceStrength;
import unnamed.SharingMode;
import unnamed.VoidType;

/**
 * The host API type base under another name (see AudioHostApiType), with the properties of its
 * records (AudioDevicePreferences, see ContainerBase): the devices and the one chosen, the
 * secondary items and the one chosen, the enabled flag and the changed event.
 */
public class ParentContext extends AudioHostApiType {

    /**
     * This is the owner passed to every property below, so each property belongs to INSTANCE even
     * when its getter is called on a subclass instance.
     */
    public static final ParentContext INSTANCE = new ParentContext("parent_context", 22020);

    /**
     * These fields are static and stay null until their getters first run, so they are shared by
     * every instance of this class and of its subclasses.
     */
    private static ObjectListProperty primaryItems;
    private static ChildProperty primarySlot;
    private static ObjectListProperty secondaryItems;
    private static ChildProperty secondarySlot;
    private static BooleanProperty enabled;
    private static EventDefinition event;

    protected ParentContext(final String name, final int id) {
        super(name, id);
    }

    @Override
    public Class getItemClass() {
        return AudioDevicePreferences.class;
    }

    public ObjectListProperty primaryItemsProperty() {
        if (primaryItems == null) {
            // Id 22021 is the id that getListField and setListField switch on, and the list owns
            // its items.
            primaryItems = new ObjectListProperty("primary_items", 22021, INSTANCE, null, SharingMode.OWNED, "primary_item", 0, null, 0);
        }
        return primaryItems;
    }

    public ChildProperty primarySlotProperty() {
        if (primarySlot == null) {
            // Id 22022 is the id that dispatchLoadComponent and dispatchStoreComponent switch on,
            // and the child is held weakly.
            primarySlot = new ChildProperty("primary_slot", 22022, INSTANCE, null, ReferenceStrength.WEAK, "primary_slot", true, 0);
        }
        return primarySlot;
    }

    public ObjectListProperty secondaryItemsProperty() {
        if (secondaryItems == null) {
            secondaryItems = new ObjectListProperty("secondary_items", 22023, INSTANCE, null, SharingMode.OWNED, "secondary_item", 0, null, 0);
        }
        return secondaryItems;
    }

    public ChildProperty secondarySlotProperty() {
        if (secondarySlot == null) {
            secondarySlot = new ChildProperty("secondary_slot", 22024, INSTANCE, null, ReferenceStrength.WEAK, "secondary_slot", true, 0);
        }
        return secondarySlot;
    }

    public BooleanProperty enabledProperty() {
        if (enabled == null) {
            enabled = new BooleanProperty("enabled", 22025, INSTANCE, Boolean.FALSE, 0);
        }
        return enabled;
    }

    public EventDefinition eventProperty() {
        if (event == null) {
            event = new EventDefinition("changed", 22026, INSTANCE, VoidType.getInstance(), new EventArgument[0], false);
        }
        return event;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        super.addSettings(properties);
        // Only the type itself: a host API type that extends this class takes inherited properties
        // through its super type.
        if (this == INSTANCE) {
            // These calls set the listed order: primary list, primary slot, secondary list,
            // secondary slot, flag, then event.
            addSetting(primaryItemsProperty(), properties);
            addSetting(primarySlotProperty(), properties);
            addSetting(secondaryItemsProperty(), properties);
            addSetting(secondarySlotProperty(), properties);
            addSetting(enabledProperty(), properties);
            addSetting(eventProperty(), properties);
        }
    }

    // ---- its records' properties by id; any other id goes on to the host API type base ----

    @Override
    public List getListField(final CoreDataObject data, final int propertyId) {
        // The record must be a ContainerBase or the cast throws ClassCastException; for example,
        // id 22023 returns getSecondaryItems(), while id 22025 falls through to the base.
        switch (propertyId) {
            case 22021:
                return ((ContainerBase) data).getPrimaryItems();
            case 22023:
                return ((ContainerBase) data).getSecondaryItems();
            default:
                return super.getListField(data, propertyId);
        }
    }

    @Override
    protected void setListField(final CoreDataObject data, final int propertyId, final List value) {
        switch (propertyId) {
            // Both cases assign the ContainerBase fields themselves, replacing the list object
            // that was held before.
            case 22021:
                ((ContainerBase) data).primaryItems = value;
                break;
            case 22023:
                ((ContainerBase) data).secondaryItems = value;
                break;
            default:
                super.setListField(data, propertyId, value);
        }
    }

    @Override
    protected CoreNode dispatchLoadComponent(final CoreDataObject data, final int propertyId) {
        switch (propertyId) {
            case 22022:
                return ((ContainerBase) data).getPrimarySlot();
            case 22024:
                return ((ContainerBase) data).getSecondarySlot();
            default:
                return super.dispatchLoadComponent(data, propertyId);
        }
    }

    @Override
    protected void dispatchStoreComponent(final CoreDataObject data, final int propertyId, final CoreNode value) {
        switch (propertyId) {
            // The stored node must be an AudioDevicePreference for id 22022 and a SecondaryItem
            // for id 22024, or the cast fails; a null value passes both casts.
            case 22022:
                ((ContainerBase) data).setPrimarySlot((AudioDevicePreference) value);
                break;
            case 22024:
                ((ContainerBase) data).setSecondarySlot((SecondaryItem) value);
                break;
            default:
                super.dispatchStoreComponent(data, propertyId, value);
        }
    }

    @Override
    public boolean getObjectBooleanProperty(final CoreDataObject data, final int propertyId) {
        // Only id 22025, the enabled flag, is read here; every other id is passed to the base.
        return propertyId == 22025 ? ((ContainerBase) data).getEnabled() : super.getObjectBooleanProperty(data, propertyId);
    }

    @Override
    public void setObjectBooleanProperty(final CoreDataObject data, final int propertyId, final boolean value) {
        // This mirrors the read above: id 22025 sets the record's flag and any other id goes to
        // the base.
        if (propertyId == 22025) {
            ((ContainerBase) data).setEnabled(value);
        } else {
            super.setObjectBooleanProperty(data, propertyId, value);
        }
    }
}
