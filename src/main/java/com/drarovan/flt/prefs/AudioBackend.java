package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreNode;

/**
 * An audio backend the engine can run on: its id and the name the user sees.
 */
public abstract class AudioBackend extends CoreNode {

    private String id;

    private String name;

    protected final void initIdentity(final String id, final String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Sets what the backend starts from; a backend with defaults of its own overrides it.
     */
    protected void applyDefaults() {
    }
}
