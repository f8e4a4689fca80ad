/*
 * Describes a node type with seven properties: two owned child lists, three single child
 * references and two flags that default to false. Each property is an instance field created when
 * the singleton INSTANCE is built. Each one passes this type as its owner and takes an id from
 * 20201 to 20207, just above the type's own id 20200. The accessors hand out those fixed objects,
 * and addSettings appends them after the inherited properties when the type's property list is
 * collected.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.BooleanProperty;
import unnamed.ChildProperty;
import unnamed.ContextSource;
import unnamed.ObjectListProperty;
import unnamed.ReferenceStrength;
import unnamed.SharingMode;

/**
 * The type of nodes with children (NodeCopy): two child lists, three child references (the single
 * and the primary child are owned, the secondary child is only referred to) and two flags.
 */
public class EventType extends ContextSource {

    public static final EventType INSTANCE = new EventType();

    private final ObjectListProperty childrenFeature =
        new ObjectListProperty("children", 20201, this, null, SharingMode.OWNED, "children", 0, null, 0);
    private final ObjectListProperty auxChildrenFeature =
        new ObjectListProperty("aux_children", 20202, this, null, SharingMode.OWNED, "aux_children", 0, null, 0);
    private final ChildProperty singleChildFeature =
        new ChildProperty("single_child", 20203, this, null, ReferenceStrength.STRONG, "single_child", true, 0);
    private final ChildProperty primaryChildFeature =
        new ChildProperty("primary_child", 20204, this, null, ReferenceStrength.STRONG, "primary_child", true, 0);
    /**
     * WEAK strength marks the secondary child as only referred to, while the single and primary
     * children above are held STRONG and owned.
     */
    private final ChildProperty secondaryChildFeature =
        new ChildProperty("secondary_child", 20205, this, null, ReferenceStrength.WEAK, "secondary_child", true, 0);
    private final BooleanProperty enabledFeature = new BooleanProperty("enabled", 20206, this, Boolean.FALSE, 0);
    private final BooleanProperty activeFeature = new BooleanProperty("active", 20207, this, Boolean.FALSE, 0);

    private EventType() {
        super("event_type", 20200);
    }

    public ObjectListProperty childrenFeature() {
        return childrenFeature;
    }

    public ObjectListProperty auxChildrenFeature() {
        return auxChildrenFeature;
    }

    public ChildProperty singleChildFeature() {
        return singleChildFeature;
    }

    public ChildProperty primaryChildFeature() {
        return primaryChildFeature;
    }

    public ChildProperty secondaryChildFeature() {
        return secondaryChildFeature;
    }

    public BooleanProperty enabledFeature() {
        return enabledFeature;
    }

    public BooleanProperty activeFeature() {
        return activeFeature;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        // Calling super first puts the inherited properties ahead of these; the seven appends then
        // follow declaration order, which fixes their position in the list.
        super.addSettings(properties);
        addSetting(childrenFeature, properties);
        addSetting(auxChildrenFeature, properties);
        addSetting(singleChildFeature, properties);
        addSetting(primaryChildFeature, properties);
        addSetting(secondaryChildFeature, properties);
        addSetting(enabledFeature, properties);
        addSetting(activeFeature, properties);
    }
}
