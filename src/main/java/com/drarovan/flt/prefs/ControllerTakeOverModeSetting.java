/*
 * Singleton option-setting type whose options are the values returned by
 * ControllerTakeOverMode.values(). Each value configures its own option entry, and getOptionValues
 * gives the same array to the base class.
 */
package com.drarovan.flt.prefs;

import unnamed.OptionSettingType;
import unnamed.OptionEntry;

public class ControllerTakeOverModeSetting extends OptionSettingType
{
    public static final ControllerTakeOverModeSetting INSTANCE = new ControllerTakeOverModeSetting();
    
    
    private ControllerTakeOverModeSetting()
    {
        super("controller_take_over_mode", 2028);
    }
    
    
    public ControllerTakeOverMode[] getValues()
    {
        return ControllerTakeOverMode.values();
    }


    /**
     * Assumes each option's value is a ControllerTakeOverMode.
     */
    @Override
    protected void configureOption(final OptionEntry option)
    {
        ((ControllerTakeOverMode)option.getValue()).configure(option);
    }


    @Override
    public com.drarovan.ramona.core.CoreOptionValue[] getOptionValues()
    {
        return getValues();
    }
}
