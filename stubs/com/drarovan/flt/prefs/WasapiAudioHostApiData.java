package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in: the WASAPI host API's device data (type WasapiAudioHostApi), which the engine's native
 * host fills on Windows. Its flags are those of BooleanPrefBase and of every host API (PrefNode);
 * the host's functions and device events it is handed do nothing here but are recorded, in
 * order, each as its name and arguments.
 */
public class WasapiAudioHostApiData extends BooleanPrefBase {

    private final List calls = new ArrayList();

    /**
     * The functions and events handed to the data so far, each a list of its name and arguments.
     */
    public List getCalls() {
        return Collections.unmodifiableList(calls);
    }

    private Object record(final Object... call) {
        calls.add(Arrays.asList(call));
        return null;
    }

    public void function5670() {
        record("function5670");
    }

    public void function5673() {
        record("function5673");
    }

    public void function5676(final String name, final DeviceSettings settings) {
        record("function5676", name, settings);
    }

    public void function5671(final String a, final String b, final DeviceSettings settings, final String c, final String d,
            final String e) {
        record("function5671", a, b, settings, c, d, e);
    }

    public void function5672(final String a, final String b, final DeviceSettings settings, final String c, final String d,
            final String e) {
        record("function5672", a, b, settings, c, d, e);
    }

    public Object function10000(final SecondaryItem item) {
        return record("function10000", item);
    }

    public void function7428(final SecondaryItem item) {
        record("function7428", item);
    }

    public void function7430(final SecondaryItem item) {
        record("function7430", item);
    }

    public void onDeviceAdded(final String deviceId) {
        record("device_added", deviceId);
    }

    public void onDefaultRendererDeviceChanged(final String deviceId) {
        record("default_renderer_device_changed", deviceId);
    }

    public void onDefaultCaptureDeviceChanged(final String deviceId) {
        record("default_capture_device_changed", deviceId);
    }
}
