package com.drarovan.flt.prefs;

/**
 * A boolean preference record; see AbstractBoolPref.
 */
public class BoolPreference extends AbstractBoolPref {
}
