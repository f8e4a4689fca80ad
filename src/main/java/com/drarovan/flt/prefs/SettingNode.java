package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.DataObject;

/**
 * A record of a setting of a control surface's script.
 */
public interface SettingNode extends DataObject {
}
