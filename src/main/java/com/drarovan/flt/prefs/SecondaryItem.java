package com.drarovan.flt.prefs;

/**
 * A parameter record that is held by other nodes; see AbstractParameter2.
 */
public abstract class SecondaryItem extends AbstractParameter2 implements PrefsAdapter {
}
