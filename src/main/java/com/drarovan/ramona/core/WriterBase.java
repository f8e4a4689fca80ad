package com.drarovan.ramona.core;

import unnamed.EditSession;

/**
 * An undo step under another name, as the interactive edits open it; see UndoStep.
 */
public class WriterBase extends UndoStep {

    /**
     * Opens the step; the context and the lasting flag of an interactive edit change nothing in
     * how the session records it.
     */
    public boolean begin(final EditSession editSession, final String name, final Object context, final boolean lasting) {
        return begin(editSession, name);
    }
}
