/*
 * Gives a preferences group its copy and default behavior from two helpers. Every copy-style
 * override, including clone, returns duplicate(). Every default or context getter returns the
 * PulseAudioHostApi singleton from defaultValue(). A subclass that overrides one helper therefore
 * changes all the methods that call it.
 */
package com.drarovan.flt.prefs;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.Copyable;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.ObjectCopier;

public abstract class AbstractCopyable extends AbstractPrefsGroup implements Copyable {

    protected AbstractCopyable() {
    }

    protected final void initialize() {
    }

    /**
     * Copies through a fresh ObjectCopier. The cast requires the concrete subclass to be a
     * CopyableSpec; otherwise a ClassCastException is thrown before any copy is made.
     */
    public CopyableSpec duplicate() {
        return (CopyableSpec)(new ObjectCopier()).copy((CopyableSpec)this);
    }

    public PulseAudioHostApi defaultValue() {
        return PulseAudioHostApi.INSTANCE;
    }

    @Override
    public ContextSource getContextSource() {
        return defaultValue();
    }

    @Override
    public CoreDataObject copyDataObject() {
        return duplicate();
    }

    @Override
    public DefaultSpec getDefaultSpec() {
        return defaultValue();
    }

    @Override
    public AbstractPrefsGroup copyPrefsGroup() {
        return duplicate();
    }

    @Override
    public DefaultHolder getDefaultHolder() {
        return defaultValue();
    }

    @Override
    public CopyHolder copyHolder() {
        return duplicate();
    }

    @Override
    public CoreNode copyNode() {
        return duplicate();
    }

    @Override
    public ContextRef getContextRef() {
        return defaultValue();
    }

    @Override
    public Object clone() {
        return duplicate();
    }
}
