package com.drarovan.flt.prefs;

import unnamed.ValueListener2;

/**
 * Stand-in: the Core Audio host API's device data (type CoreAudioHostApi), which the engine's
 * native host fills on macOS. Here it is the plain record of its flags: those of every host API
 * (see PrefNode) and whether the output is an aggregate device, told to its listeners on a change.
 */
public class CoreAudioSettings extends PrefNode implements HostApiSettings {

    boolean outputAggregateDevice;

    @Override
    public unnamed.ContextSource getContextSource() {
        return CoreAudioHostApi.INSTANCE;
    }

    public boolean isOutputAggregateDevice() {
        return outputAggregateDevice;
    }

    public void setOutputAggregateDevice(final boolean value) {
        applyOutputAggregateDevice(value);
    }

    public void applyOutputAggregateDevice(final boolean value) {
        final boolean old = outputAggregateDevice;
        outputAggregateDevice = value;
        flagChanged(6031, value, old);
    }

    public void addOutputAggregateDeviceListener(final ValueListener2 listener) {
        addValueListener(Integer.valueOf(6031), listener);
    }

    public void removeOutputAggregateDeviceListener(final ValueListener2 listener) {
        removeValueListener(Integer.valueOf(6031), listener);
    }
}
