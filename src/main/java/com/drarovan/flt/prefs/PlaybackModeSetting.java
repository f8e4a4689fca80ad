package com.drarovan.flt.prefs;

import unnamed.OptionEntry;
import unnamed.OptionSettingType;

/**
 * Option type whose values, the default playback mode of audio clips, are the PlaybackMode constants. Each constant
 * keeps its own option entry.
 */
public final class PlaybackModeSetting extends OptionSettingType {

    public static final PlaybackModeSetting INSTANCE = new PlaybackModeSetting();

    private PlaybackModeSetting() {
        super("default_audio_playback_mode", 1055);
    }

    @Override
    public PlaybackMode[] getOptionValues() {
        return PlaybackMode.values();
    }

    @Override
    protected void configureOption(final OptionEntry option) {
        ((PlaybackMode) option.getValue()).setBinding(option);
    }
}
