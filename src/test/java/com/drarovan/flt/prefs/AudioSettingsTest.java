/*
 * Tests audio preference types. Sample rate and block size values are written through their
 * parameters and read back both through the type and through the object's own getter. It also
 * checks JACK port naming, and that an audio device's status text and icon follow its state.
 */
package com.drarovan.flt.prefs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class AudioSettingsTest {

    @Test
    void sampleRateAndBlockSizeReadBackByPropertyId() {
        final SampleRateSetting rate = new SampleRateSetting();
        AudioSampleRatePref.INSTANCE.getSampleRateParam().setValue(rate, 48000.0);
        assertEquals(48000.0, AudioSampleRatePref.INSTANCE.getSampleRateParam().getValue(rate));
        // The value written through the parameter is the object's own sample rate.
        assertEquals(48000.0, rate.getSampleRate());

        final IndexedCopy blockSize = new IndexedCopy();
        AudioBlockSizeSetting.INSTANCE.getBlockSize().setValue(blockSize, 512);
        assertEquals(512, AudioBlockSizeSetting.INSTANCE.getBlockSize().getValue(blockSize));
        // The block size is stored as the object's slot index.
        assertEquals(512, blockSize.getSlotIndex());

        // On both types, property id 0 fails an assertion.
        assertThrows(AssertionError.class, () -> AudioBlockSizeSetting.INSTANCE.getStateValue(blockSize, 0));
        assertThrows(AssertionError.class, () -> AudioSampleRatePref.INSTANCE.getRate(rate, 0));
    }

    @Test
    void jackNamesItsPortsFromOne() {
        final JackPorts jack = JackPorts.create();
        // Port names count from 1: index 0 gives playback_1 and index 1 gives capture_2.
        assertEquals("playback_1", jack.playbackPortName(0));
        assertEquals("capture_2", jack.capturePortName(1));
    }

    @Test
    void audioDeviceLabelFollowsItsState() {
        final AudioDevicePreference mic = AudioDevicePreference.create("id", "Mic", AudioDeviceState.UNPLUGGED, "v", "ALSA", "hw:1");
        // An unplugged device's label gets " [unplugged]" and a matching icon. Once the device is
        // active, the label is its plain name.
        assertEquals("Mic [unplugged]", mic.statusText.getValue());
        assertEquals("preferences/audio_device_unplugged.svg", mic.iconPath.getValue());
        mic.setState(AudioDeviceState.ACTIVE);
        assertEquals("Mic", mic.statusText.getValue());
    }
}
