/*
 * Orders SortedPortList items by name, ignoring case; compare casts both arguments, so any other
 * type throws ClassCastException.
 */
package com.drarovan.flt.prefs;

import java.util.Comparator;

class NameComparator implements Comparator {
    public int compareNames(SortedPortList leftName, SortedPortList rightName) {
        return leftName.getName().compareToIgnoreCase(rightName.getName());
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareNames((SortedPortList) o1, (SortedPortList) o2);
    }
}
