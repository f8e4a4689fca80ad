package com.drarovan.ramona.core;

import unnamed.DebugAssert;

/**
 * The modulation mapped onto a parameter. A change of the parameter's own value is bracketed by
 * beginChange and endChange, so that the mapping knows its parameter is being set; the brackets
 * nest and must pair.
 */
public class ModulationMapping {

    private int changes;

    public void beginChange(final CoreParameter parameter, final boolean continuous) {
        changes++;
    }

    public void endChange(final CoreParameter parameter, final boolean continuous) {
        assert DebugAssert.check(changes > 0);
        changes--;
    }

    /**
     * Whether a change of its parameter is under way.
     */
    public boolean isChanging() {
        return changes > 0;
    }
}
