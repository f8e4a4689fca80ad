package com.drarovan.flt.prefs;

import unnamed.PreferenceModel;

/**
 * What an audio device entry (AudioDevicePreference) shows.
 */
class AudioDeviceModel implements PreferenceModel {
}
