/*
 * Presents one audio device as a preference entry whose label and icon path follow the device's
 * name and state. The static create factory runs init, which stores the fields and builds the
 * display, and then finishInitialization. After that, the name and state change hooks rebuild the
 * display whenever either one changes through them.
 */
package com.drarovan.flt.prefs;

import unnamed.AssertionSupport;
import unnamed.AudioDeviceEntry;
import unnamed.PreferenceController;
import unnamed.PreferenceModel;
import unnamed.StringValueHolder;

/**
 * Displays a single audio device with its state as a text suffix and an icon
 */
public class AudioDevicePreference extends AbstractPreferenceItem implements AudioDeviceEntry {

    /**
     * The label: the device name plus a bracketed state suffix, rebuilt by updateDisplay.
     */
    StringValueHolder statusText = new StringValueHolder("");
    StringValueHolder iconPath = new StringValueHolder("");

    public static AudioDevicePreference create(String id, String name, AudioDeviceState state, String value, String hostapiName, String deviceName) {
        AudioDevicePreference audioDevicePreference = new AudioDevicePreference();
        audioDevicePreference.init(id, name, state, value, hostapiName, deviceName);
        audioDevicePreference.finishInitialization();
        assert AssertionSupport.check(audioDevicePreference.isInitialized());
        return audioDevicePreference;
    }

    protected AudioDevicePreference() {
    }

    protected final void init(String id, String name, AudioDeviceState state, String value, String hostapiName, String deviceName) {
        initialize(id, name, state, value, hostapiName, deviceName);
        updateDisplay();
    }

    @Override
    protected void onNameChanged(String oldName) {
        super.onNameChanged(oldName);
        updateDisplay();
    }

    @Override
    protected void onStateChanged(AudioDeviceState oldState) {
        super.onStateChanged(oldState);
        updateDisplay();
    }

    /**
     * Builds the label from the current name and state: name Line In with state DISABLED gives
     * Line In [disabled], while ACTIVE adds no suffix. The icon path changes only for the four
     * listed states. Any other state leaves the previous path, which is the empty string if none
     * was ever set.
     */
    private void updateDisplay() {
        String suffix = "";
        switch (getState()) {
            case UNPLUGGED:
                suffix = " [unplugged]";
                break;
            case DISABLED:
                suffix = " [disabled]";
                break;
            case NOT_PRESENT:
                suffix = " [missing]";
                break;
            default:
                break;
        }
        statusText.setValue(getName() + suffix);
        switch (getState()) {
            case UNPLUGGED:
                iconPath.setValue("preferences/audio_device_unplugged.svg");
                break;
            case DISABLED:
                iconPath.setValue("preferences/audio_device_disabled.svg");
                break;
            case NOT_PRESENT:
                iconPath.setValue("preferences/audio_device_not_present.svg");
                break;
            case ACTIVE:
                iconPath.setValue("preferences/audio_device.svg");
                break;
            default:
                break;
        }
    }

    public static PreferenceController createController() {
        return new AudioDeviceController();
    }

    public static PreferenceModel createModel() {
        return new AudioDeviceModel();
    }
}
