package com.drarovan.flt.prefs;

import unnamed.Ping;
import unnamed.ValueListener2;

/**
 * The signal setting record (type ControlSurfaceSignalSetting): its action, its two texts and the
 * last ping sent to the script. A requested ping is a new ping, told to the ping's listeners.
 */
public class ControlSurfaceSignal extends com.drarovan.ramona.core.CoreNode implements SettingNode {

    String action = "";

    String primaryText = "";

    String secondaryText = "";

    private Ping ping;

    public String getAction() {
        return action;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public Ping getPing() {
        return ping;
    }

    public void setPing(final Ping value) {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        final Object property = ControlSurfaceSignalSetting.INSTANCE.pingSetting();
        recordChange(property, this, value);
        final Ping oldValue = ping;
        ping = value;
        fireValueChanged(property, value, oldValue);
    }

    public void requestPing() {
        setPing(new Ping(this));
    }

    public void addPingListener(final ValueListener2 listener) {
        addValueListener(ControlSurfaceSignalSetting.INSTANCE.pingSetting(), listener);
    }

    public void removePingListener(final ValueListener2 listener) {
        removeValueListener(ControlSurfaceSignalSetting.INSTANCE.pingSetting(), listener);
    }
}
