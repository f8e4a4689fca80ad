/*
 * Singleton enum preference whose options are the QualityLevel constants; applying an option entry
 * hands that entry to setProfile on the QualityLevel it holds.
 */
package com.drarovan.flt.prefs;

import unnamed.EnumOptionEntry;
import unnamed.EnumPreference;

public class OpusExportProfile extends EnumPreference {
    public static final OpusExportProfile INSTANCE = new OpusExportProfile();

    private OpusExportProfile() {
        super("export_opus_profile", 4016);
    }

    public QualityLevel[] getProfiles() {
        // values() returns a fresh array on each call.
        return QualityLevel.values();
    }

    @Override
    protected void applyValue(EnumOptionEntry entry) {
        ((QualityLevel) entry.getValue()).setProfile(entry);
    }

    @Override
    public com.drarovan.ramona.core.CoreOptionValue[] getOptions() {
        return getProfiles();
    }
}
