package com.drarovan.flt.prefs;

import unnamed.Asserts;

/**
 * The assignment of a port index of a MIDI mapping to a named port of a port group (type
 * PrefsKind): the index is the record's type id, the group its name and the port name its
 * description; see AbstractPrefsItem.
 */
public class PortAssignment extends ChildItem {

    public static PortAssignment create(final int index, final String groupName, final String portName) {
        final PortAssignment assignment = new PortAssignment();
        assignment.init(index, groupName, portName);
        assignment.completeInit();
        assert Asserts.holds(assignment.isInitialized());
        return assignment;
    }

    protected PortAssignment() {
    }

    public int getIndex() {
        return getTypeId();
    }

    public String getPortName() {
        return getDescription();
    }
}
