package com.drarovan.flt.prefs;

/**
 * A settings record (type SettingsSchema); its bindings come from the concrete settings; see
 * SettingsNodeBase.
 */
public abstract class SettingsCopy extends SettingsNodeBase {
}
