package com.drarovan.flt.prefs;

/**
 * A node that holds a name and the port it refers to, under another name; its records are
 * MidiDeviceState. See AbstractNamedValue.
 */
public abstract class NamedValue extends AbstractNamedValue {
}
