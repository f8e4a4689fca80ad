/*
 * Holds a plug-in id set's fields through getters only; getDeviceIds returns the field itself
 * rather than a copy, so a caller that changes that list changes this record and the count and
 * index methods.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.CoreNode;

import unnamed.ContextSource;
import unnamed.CoreOptionRef;

/**
 * The record of a plug-in id set (type PluginIdSet): vendor, name, default device type and the
 * device ids.
 */
public class PluginIdSetData extends CoreNode {

    String vendor;

    String name;

    CoreOptionRef defaultDeviceType;

    List deviceIds = new ArrayList();

    public String getVendor() {
        return vendor;
    }

    public String getName() {
        return name;
    }

    public CoreOptionRef getDefaultDeviceType() {
        return defaultDeviceType;
    }

    public List getDeviceIds() {
        return deviceIds;
    }

    public int getDeviceIdCount() {
        return deviceIds.size();
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 to count minus one, and ClassCastException if the
     * list holds anything but PluginIdEntry.
     */
    public PluginIdEntry getDeviceIdAt(final int index) {
        return (PluginIdEntry) deviceIds.get(index);
    }

    /**
     * Gives the first match by equals, or -1 when absent.
     */
    public int indexOfDeviceId(final PluginIdEntry entry) {
        return deviceIds.indexOf(entry);
    }

    @Override
    public ContextSource getContextSource() {
        return PluginIdSet.INSTANCE;
    }
}
