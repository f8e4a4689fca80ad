package com.drarovan.flt.prefs;

/**
 * A record of a control surface script's preference (type ControlSurfaceSetting): its label and
 * category; see PrefParameter.
 */
public abstract class ControlSurfaceSettingState extends PrefParameter implements SettingNode {
}
