package com.drarovan.flt.prefs;

/**
 * A text setting record (type StringSettingType); see AbstractStringSetting.
 */
public class StringSettingCopy extends AbstractStringSetting {
}
