package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreNode;

import unnamed.ContextSource;

/**
 * Base of parameter records: their type and their copy under the names parameters override.
 */
public abstract class ParameterBase extends CoreNode {

    public ContextSource getBaseType() {
        return getContextSource();
    }

    public ParameterBase copyParameter() {
        return (ParameterBase) copyCoreNode();
    }
}
