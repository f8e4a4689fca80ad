package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The preference set "audio_recording_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class AudioRecordingPreferences extends ContextSource {

    public static final AudioRecordingPreferences INSTANCE = new AudioRecordingPreferences();

    private AudioRecordingPreferences() {
        super("audio_recording_preferences", 0);
    }
}
