/*
 * Four quality options, each with a value from 0 to 3 and a lowercase key, all sharing one option
 * id and one preference key. Each constant may be bound once to a QualityProfile.
 */
package com.drarovan.flt.prefs;

import unnamed.QualityProfile;

public enum QualityLevel implements com.drarovan.ramona.core.CoreOptionValue
{

    LOW( 0, "low" ),
    MEDIUM( 1, "medium" ),
    HIGH( 2, "high" ),
    MAX( 3, "max" );

    private final int value;
    private final String label;
    private QualityProfile profile;

    private QualityLevel( int value, String label)
    {
        assert label != null;
        assert !label.isEmpty();
        this.value = value;
        this.label = label;
    }

    @Override
    public int getValue()
    {
        return value;
    }

    @Override
    public String getKey()
    {
        return label;
    }

    @Override
    public int getId()
    {
        return 4016;
    }

    @Override
    public String getPreferenceKey()
    {
        return "float_preferences.export_opus_profile";
    }

    @Override
    public QualityProfile getBinding()
    {
        return this.profile;
    }

    /**
     * Assertions allow one binding per constant. Enum constants are shared across the process, so
     * getBinding returns null everywhere until this runs.
     */
    public void setProfile( QualityProfile profile )
    {
        assert profile != null;
        assert this.profile == null;
        this.profile = profile;
    }

}
