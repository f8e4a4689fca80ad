package com.drarovan.flt.prefs;

/**
 * The window state record (see FloatWindowState), also held as a child of a named group.
 */
public class ChildNode extends AbstractParameter {
}
