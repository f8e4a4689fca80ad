package com.drarovan.ramona.core;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects the keys of the selected parts of a document; a selection that reaches outside the
 * document makes it invalid.
 */
public class SelectionCollector {

    private final Set keys = new LinkedHashSet();

    private boolean valid = true;

    public void add(final Object key) {
        keys.add(key);
    }

    public void invalidate() {
        valid = false;
    }
}
