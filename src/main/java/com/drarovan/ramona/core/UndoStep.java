package com.drarovan.ramona.core;

import unnamed.DebugAssert;
import unnamed.EditSession;

/**
 * One named step of an edit session's undo history: the changes made between begin and end are
 * undone together. A subclass names the nodes it writes in writeTo, and the step begins only when
 * all of them belong to the session. UndoScope and WriterBase are this step under other names.
 */
public class UndoStep {

    private EditSession session;

    /**
     * Opens the step in the session; false when there is no session or a node the step writes
     * belongs to another one.
     */
    public boolean begin(final EditSession editSession, final String name) {
        if (editSession == null) {
            return false;
        }
        final PropertyWriter writer = new PropertyWriter();
        writeTo(writer);
        for (final Object value : writer.getValues()) {
            if (value instanceof CoreNode && ((CoreNode) value).getAncestor(EditSession.class) != editSession) {
                return false;
            }
        }
        session = editSession;
        session.beginStep(name);
        return true;
    }

    /**
     * Closes the step: its changes become one entry of the session's undo history.
     */
    public void end() {
        assert DebugAssert.check(session != null);
        session.endStep();
        session = null;
    }

    /**
     * Writes the nodes the step changes.
     */
    protected void writeTo(final PropertyWriter writer) {
    }
}
