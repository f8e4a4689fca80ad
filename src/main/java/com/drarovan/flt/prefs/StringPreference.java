/*
 * Abstract string-valued node that starts at the empty string. Its type is fixed to
 * RecentlyUsedDocumentPref.INSTANCE, and its reference property is that type's document path
 * parameter. Listeners live in a static map, shared by every instance, from each node to its
 * dispatcher. A node's entry is made on its first addListener and dropped when its last listener
 * leaves or the node is destroyed. A change through setValue records the change, swaps the value,
 * runs the onValueChanged hook and then notifies the node's dispatcher with the new and old text.
 * The copy-based overrides all rely on copy, which casts this to PathSetting.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;

public abstract class StringPreference extends com.drarovan.ramona.core.CoreNode {
    private static HashMap listeners;
    protected String value = "";
    static final boolean assertionsDisabled = (!StringPreference.class.desiredAssertionStatus());

    protected StringPreference() {
    }

    protected final void assignValue(String value) {
        // Sets the value without recording the change or notifying listeners.
        this.value = value;
    }

    @Override
    public void onDestroy() {
        if (assertionsDisabled || AssertUtil.check(!isDestroyed())) {
            if (!(listeners == null)) {
                // Drops this node's dispatcher so the shared map no longer holds a destroyed node.
                listeners.remove(this);
            }
            super.onDestroy();
            return;
        }
        throw new AssertionError();
    }

    public PathSetting copy() {
        // Any subclass other than PathSetting fails this cast with ClassCastException.
        return (PathSetting) new com.drarovan.ramona.core.NodeCopier().copy((PathSetting) this);
    }

    public RecentlyUsedDocumentPref getType() {
        return RecentlyUsedDocumentPref.INSTANCE;
    }

    public com.drarovan.ramona.core.PropertyRef getRef() {
        if (assertionsDisabled || AssertUtil.check(isAccessAllowed())) {
            return new com.drarovan.ramona.core.PropertyRef(this, getType().getDocumentPathParam());
        }
        throw new AssertionError();
    }

    /**
     * With assertions enabled, reading requires isAccessAllowed(), as does every mutator here.
     */
    public String getValue() {
        if (assertionsDisabled || AssertUtil.check(isAccessAllowed())) {
            return this.value;
        }
        throw new AssertionError();
    }

    public void setValue(String text) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateValue(text);
    }

    protected void updateValue(String text) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && text == null) {
            throw new AssertionError();
        } else if (!text.equals(this.value)) {
            // The change is recorded with the new text before the field changes, and
            // onValueChanged sees the update before listeners do.
            recordChange(getType().getDocumentPathParam(), this, text);
            String prevValue = this.value;
            this.value = text;
            onValueChanged(prevValue);
            if (!(listeners == null)) {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) listeners.get(this);
                if (!(dispatcher == null)) {
                    dispatcher.fireValueChanged(getRef(), text, prevValue);
                }
            }
        }
    }

    /**
     * The default hook does nothing beyond the access check.
     */
    protected void onValueChanged(String prevValue) {
        if (!assertionsDisabled && !AssertUtil.check(isAccessAllowed())) {
            throw new AssertionError();
        }
    }

    public void addListener(ValueListener2 listener) {
        if (!assertionsDisabled && !AssertUtil.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !AssertUtil.check(isAccessAllowed())) {
            throw new AssertionError();
        } else if (assertionsDisabled || AssertUtil.check(!isDestroyed())) {
            // The shared map is created lazily on the first listener added to any instance.
            if (listeners == null) {
                listeners = new HashMap();
            }
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) listeners.get(this);
            if (dispatcher == null) {
                dispatcher = new ValueChangeDispatcher();
                listeners.put(this, dispatcher);
            }
            dispatcher.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeListener(ValueListener2 listener) {
        if (!assertionsDisabled && !AssertUtil.check(isAccessAllowed())) {
            throw new AssertionError();
        } else if (assertionsDisabled || AssertUtil.check(!(listeners == null))) {
            if (!(listeners == null)) {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) listeners.get(this);
                if (!(dispatcher == null)) {
                    dispatcher.removeListener(listener);
                    // Drop the dispatcher once its last listener is gone.
                    if (dispatcher.getListenerCount() == 0) {
                        listeners.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public com.drarovan.ramona.core.CoreNode getCopyBase() {
        return copy();
    }

    @Override
    public ContextSource getParamsHost() {
        return getType();
    }

    @Override
    public com.drarovan.ramona.core.CoreDataObject getCopyRef() {
        return copy();
    }

    @Override
    public ContextRef getContextRef() {
        return getType();
    }

    @Override
    public Object clone() {
        return copy();
    }
}
