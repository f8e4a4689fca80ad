package com.drarovan.flt.prefs;

import unnamed.SlotItem;

/**
 * The settings of one control surface (type ControlSurfaceSettings): the controller, its script
 * and MIDI ports, and the preference categories its script declares, which the script reads its
 * preferences from.
 */
public class Slot extends Container implements SlotItem {

    /**
     * The script's preference category of the name, or null.
     */
    public PreferenceGroup getScriptPreferenceCategoryWithName(final String category) {
        for (final Object lane : getLanes()) {
            if (((PreferenceGroup) lane).getName().equals(category)) {
                return (PreferenceGroup) lane;
            }
        }
        return null;
    }

    /**
     * The script's preference of the label in the category of the name, or null.
     */
    public PrefParameter getScriptPreference(final String category, final String label) {
        final PreferenceGroup group = getScriptPreferenceCategoryWithName(category);
        return group == null ? null : group.findByName(label);
    }
}
