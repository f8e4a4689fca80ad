package com.drarovan.flt.prefs;

/**
 * The preference page of the JACK host API.
 */
interface JackSettingsPage {
}
