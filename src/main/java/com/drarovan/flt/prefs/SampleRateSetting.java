/*
 * Holds a sample rate as a protected double with no setter here, and names AudioSampleRatePref's
 * single instance as its context source.
 */
package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The audio sample rate record (type AudioSampleRatePref).
 */
public class SampleRateSetting extends CopyHolder {

    protected double sampleRate;

    public double getSampleRate() {
        return sampleRate;
    }

    @Override
    public ContextSource getContextSource() {
        return AudioSampleRatePref.INSTANCE;
    }
}
