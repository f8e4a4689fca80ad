package com.drarovan.flt.prefs;

/**
 * Stand-in: the WASAPI host API's device data (type WasapiAudioHostApi), which the engine's native
 * host fills on Windows. Its flags are those of BooleanPrefBase and of every host API (PrefNode);
 * the host's functions and device events it is handed do nothing here.
 */
public class WasapiAudioHostApiData extends BooleanPrefBase {

    public void function5670() {
    }

    public void function5673() {
    }

    public void function5676(final String name, final DeviceSettings settings) {
    }

    public void function5671(final String a, final String b, final DeviceSettings settings, final String c, final String d,
            final String e) {
    }

    public void function5672(final String a, final String b, final DeviceSettings settings, final String c, final String d,
            final String e) {
    }

    public Object function10000(final SecondaryItem item) {
        return null;
    }

    public void function7428(final SecondaryItem item) {
    }

    public void function7430(final SecondaryItem item) {
    }

    public void onDeviceAdded(final String deviceId) {
    }

    public void onDefaultRendererDeviceChanged(final String deviceId) {
    }

    public void onDefaultCaptureDeviceChanged(final String deviceId) {
    }
}
