/*
 * Orders TextParameter objects by name ignoring case, so "Port A" and "port a" compare as 0.
 */
package com.drarovan.flt.prefs;

import java.util.Comparator;

/**
 * Orders ports by name, ignoring case.
 */
class PortNameComparator implements Comparator {

    @Override
    public int compare(final Object o1, final Object o2) {
        return ((TextParameter) o1).getName().compareToIgnoreCase(((TextParameter) o2).getName());
    }
}
