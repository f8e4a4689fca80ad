package com.drarovan.flt.prefs;

/**
 * What an audio device's settings connect a port to.
 */
public interface ConnectionTarget {
}
