package com.drarovan.flt.prefs;

/**
 * The window state record (type FloatWindowPrefs): screen index, position, size, full screen and
 * maximized, held as AbstractParameter's value, minimum, maximum, default value, precision,
 * active and bypassed; see ChildNode.
 */
public class FloatWindowState extends ChildNode {
}
