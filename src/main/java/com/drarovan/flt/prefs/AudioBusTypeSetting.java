/*
 * Singleton option-setting type whose options are the values returned by AudioBusType.values().
 * Each value configures its own option entry, and getOptionValues gives the same array to the base
 * class.
 */
package com.drarovan.flt.prefs;

import unnamed.OptionSettingType;
import unnamed.OptionEntry;

public class AudioBusTypeSetting extends OptionSettingType
{
    public static final AudioBusTypeSetting INSTANCE = new AudioBusTypeSetting();
    
    
    private AudioBusTypeSetting()
    {
        super("preferences_audio_bus_type", 1054);
    }
    
    
    public AudioBusType[] getValues()
    {
        return AudioBusType.values();
    }


    /**
     * Assumes each option's value is an AudioBusType.
     */
    @Override
    protected void configureOption(final OptionEntry option)
    {
        ((AudioBusType)option.getValue()).configure(option);
    }


    @Override
    public com.drarovan.ramona.core.CoreOptionValue[] getOptionValues()
    {
        return getValues();
    }
}
