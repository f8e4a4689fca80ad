package com.drarovan.flt.prefs;

/**
 * A named group record (type GroupType); see AbstractNamedGroup.
 */
public class NamedGroupCopy extends AbstractNamedGroup {
}
