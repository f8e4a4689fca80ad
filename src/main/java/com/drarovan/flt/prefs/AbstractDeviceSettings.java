/*
 * Base for settings objects that own an adapter built by the subclass factory createAdapter and
 * bound to the context's property together with this object. The adapter is built and bound on
 * every activation, but after reading from a document only when none exists yet. The interface
 * accessors delegate to getContext() or to the abstract getTarget(). Because getContext() here
 * only throws IllegalStateException, activation, reading and the context-based accessors all fail
 * unless a subclass overrides it.
 */
package com.drarovan.flt.prefs;

import com.drarovan.base.serial.InvalidDocumentException;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.SettingsObject;

public abstract class AbstractDeviceSettings extends PrefsNode implements SettingsObject {
    protected SecondaryItem adapter;
    static final boolean assertionsDisabled = (!AbstractDeviceSettings.class.desiredAssertionStatus());

    protected AbstractDeviceSettings() {
    }

    protected final void reset() {
    }

    @Override
    protected void onActivate() {
        super.onActivate();
        // Replaces any adapter already present, including one made during read.
        this.adapter = createAdapter();
        this.adapter.bind(getContext().getProperty(), this);
    }

    protected abstract SecondaryItem createAdapter();

    @Override
    public void read(com.drarovan.ramona.serial.DocumentReader reader) throws InvalidDocumentException {
        super.read(reader);
        // The adapter may not exist yet when the object is read from a document.
        if (this.adapter == null) {
            this.adapter = createAdapter();
            this.adapter.bind(getContext().getProperty(), this);
        }
    }

    public abstract AbstractPrefsGroup getTarget();

    public DefaultSpec getContext() {
        throw new IllegalStateException();
    }

    public SecondaryItem getAdapter() {
        return this.adapter;
    }

    public com.drarovan.ramona.core.NodeRef createPresenter() {
        // With assertions enabled, a presenter may only be made while isAccessAllowed() holds.
        if (assertionsDisabled || AssertUtil.check(isAccessAllowed())) {
            return new com.drarovan.ramona.core.NodeRef(this, getContext().getProperty());
        }
        throw new AssertionError();
    }

    @Override
    public ContextSource getParamsHost() {
        return getContext();
    }

    @Override
    public com.drarovan.ramona.core.CoreDataObject getCopyRef() {
        return getTarget();
    }

    @Override
    public DefaultHolder getRootRef() {
        return getContext();
    }

    @Override
    public PrefsNode getNode() {
        return getTarget();
    }

    @Override
    public com.drarovan.ramona.core.CoreNode getCopyBase() {
        return getTarget();
    }

    @Override
    public ContextRef getContextRef() {
        return getContext();
    }

    @Override
    public Object clone() {
        // Returns the target itself, not a new copy.
        return getTarget();
    }
}
