/*
 * Five string fields share one change path: each guarded setter compares with Objects.equals,
 * writes the field, then calls changed, which records the old value for undo and then notifies
 * listeners. The int id given to changed and to a field's listener pair must match, because field
 * turns it into the one key that undo and listeners both use.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.Objects;

import unnamed.ContextSource;
import unnamed.ValueListener2;

/**
 * The record of a VST3 plug-in's metadata (type Vst3PluginMetadata). Each text has a setter that
 * records the old value for undo and tells the listeners of a real change, a raw setter that only
 * writes, and a pair that adds (Typed) and removes (Value) a listener.
 */
public class Vst3PluginData extends MetadataObject {

    String deviceId;

    String name;

    String vendor;

    String deviceType;

    String deviceVersion;

    /**
     * The key listeners and change references use for a field: its descriptor, or its id where
     * the type builds none.
     */
    private static Object field(final int id) {
        // Only 994 and 3160 get descriptors; 995, 996 and 998 fall to the default, so, for
        // example, name changes are keyed by Integer 995.
        switch (id) {
            case 994: return Vst3PluginMetadata.INSTANCE.getDeviceIdField();
            case 3160: return Vst3PluginMetadata.INSTANCE.getDeviceVersionField();
            default: return Integer.valueOf(id);
        }
    }

    /**
     * Undo is recorded before listeners fire; fireValueChanged takes the new value before the old
     * one.
     */
    private void changed(final int id, final String oldValue, final String newValue) {
        recordOldValue(field(id), this, oldValue);
        fireValueChanged(field(id), newValue, oldValue);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(final String value) {
        // Objects.equals treats two nulls as equal, so "a" to "a" or null to null records and
        // fires nothing, while "a" to null fires once with old value "a".
        if (!Objects.equals(deviceId, value)) {
            // The old value must be captured before the write, since changed needs it for both
            // undo and the event.
            final String oldValue = deviceId;
            deviceId = value;
            changed(994, oldValue, value);
        }
    }

    public void setDeviceIdRaw(final String value) {
        // Writes without comparing, recording undo or firing, so listeners added under 994 are not
        // told.
        deviceId = value;
    }

    /**
     * Adds under the same key changed fires on, so the listener hears later guarded sets of
     * deviceId.
     */
    public void setDeviceIdTyped(final ValueListener2 listener) {
        addValueListener(field(994), listener);
    }

    public void setDeviceIdValue(final ValueListener2 listener) {
        removeValueListener(field(994), listener);
    }

    public String getName() {
        return name;
    }

    public void setName(final String value) {
        if (!Objects.equals(name, value)) {
            final String oldValue = name;
            name = value;
            // 995 has no descriptor, so the undo record and event carry Integer 995 as the field.
            changed(995, oldValue, value);
        }
    }

    public void setNameRaw(final String value) {
        name = value;
    }

    public void setNameTyped(final ValueListener2 listener) {
        addValueListener(field(995), listener);
    }

    public void setNameValue(final ValueListener2 listener) {
        removeValueListener(field(995), listener);
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(final String value) {
        if (!Objects.equals(vendor, value)) {
            final String oldValue = vendor;
            vendor = value;
            changed(996, oldValue, value);
        }
    }

    public void setVendorRaw(final String value) {
        vendor = value;
    }

    public void setVendorTyped(final ValueListener2 listener) {
        addValueListener(field(996), listener);
    }

    public void setVendorValue(final ValueListener2 listener) {
        removeValueListener(field(996), listener);
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(final String value) {
        if (!Objects.equals(deviceType, value)) {
            final String oldValue = deviceType;
            deviceType = value;
            changed(998, oldValue, value);
        }
    }

    public void setDeviceTypeRaw(final String value) {
        deviceType = value;
    }

    public void setDeviceTypeTyped(final ValueListener2 listener) {
        addValueListener(field(998), listener);
    }

    public void setDeviceTypeValue(final ValueListener2 listener) {
        removeValueListener(field(998), listener);
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(final String value) {
        if (!Objects.equals(deviceVersion, value)) {
            final String oldValue = deviceVersion;
            deviceVersion = value;
            // 3160 maps to the device-version descriptor, unlike the neighbouring ids in the 990s.
            changed(3160, oldValue, value);
        }
    }

    public void setDeviceVersionRaw(final String value) {
        deviceVersion = value;
    }

    public void setDeviceVersionTyped(final ValueListener2 listener) {
        addValueListener(field(3160), listener);
    }

    public void setDeviceVersionValue(final ValueListener2 listener) {
        removeValueListener(field(3160), listener);
    }

    @Override
    public ContextSource getContextSource() {
        return Vst3PluginMetadata.INSTANCE;
    }
}
