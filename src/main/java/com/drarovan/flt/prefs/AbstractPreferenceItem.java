package com.drarovan.flt.prefs;

import unnamed.PreferenceElement;
import unnamed.PrimaryElement;

/**
 * An item of a preference list that stands for an audio device: its id, name and state, the
 * value it stands for and the host API and device names. A change of name or state runs the
 * matching hook with the old value. Device lists and module nodes hold it as an element.
 */
public abstract class AbstractPreferenceItem extends CopyHolder implements PrimaryElement, PreferenceElement {

    private String id;

    private String name;

    private AudioDeviceState state;

    private String value;

    private String hostApiName;

    private String deviceName;

    protected void initialize(final String id, final String name, final AudioDeviceState state, final String value,
            final String hostApiName, final String deviceName) {
        this.id = id;
        this.name = name;
        this.state = state;
        this.value = value;
        this.hostApiName = hostApiName;
        this.deviceName = deviceName;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        final String oldName = this.name;
        this.name = name;
        onNameChanged(oldName);
    }

    protected void onNameChanged(final String oldName) {
    }

    public AudioDeviceState getState() {
        return state;
    }

    public void setState(final AudioDeviceState state) {
        final AudioDeviceState oldState = this.state;
        this.state = state;
        onStateChanged(oldState);
    }

    protected void onStateChanged(final AudioDeviceState oldState) {
    }
}
