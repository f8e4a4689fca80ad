package com.drarovan.flt.prefs;

/**
 * An item of a container's main or aux list; see ItemContainer2. Its records are PortAssignment.
 */
public abstract class ChildItem extends PrefsData {
}
