/*
 * A choice type named waveform_display_mode whose options are the CurveType constants, returned by
 * getChoices through getValues.
 */
package com.drarovan.flt.prefs;

import unnamed.ChoiceType;
import unnamed.ValueStream;

public class WaveformDisplayMode extends ChoiceType {

    public static final WaveformDisplayMode INSTANCE = new WaveformDisplayMode();

    private WaveformDisplayMode() {
        super("waveform_display_mode", 3971);
    }

    public CurveType[] getValues() {
        return CurveType.values();
    }

    /**
     * stream.getValue must hold a CurveType, which then writes itself to the stream.
     */
    @Override
    protected void writeValue(ValueStream stream) {
        ((CurveType)stream.getValue()).writeTo(stream);
    }

    @Override
    public com.drarovan.ramona.core.ChoiceValue[] getChoices() {
        return getValues();
    }

}
