package com.drarovan.flt.prefs;

import unnamed.PreferenceController;

/**
 * Handles the user's actions on an audio device entry (AudioDevicePreference).
 */
class AudioDeviceController implements PreferenceController {
}
