/*
 * Keeps three boolean properties (value, flag and enabled) and tells listeners when any of them
 * changes. Each property changes through an apply method that ignores unchanged input, calls
 * firePropertyChange, stores the new state, runs an overridable hook, and then fires this
 * setting's dispatcher with the new and old values. The dispatchers live in three static maps that
 * all instances share, keyed by the setting. Each map is created on the first add, and a setting's
 * entry is dropped when its last listener goes or when it is disposed. A separate per-instance
 * dispatcher carries SettingEvent objects, and the remaining overrides route supertype accessors
 * to getValueType, getParentNode or toCoreNode.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.CoreNode;

import unnamed.EventSource;
import unnamed.SettingModel;
import unnamed.ContextSource;
import unnamed.ContextRef;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;
import unnamed.EventDispatcher;
import unnamed.SettingEvent;

/**
 * Base class for settings with a value, a flag and an enabled state, each with its own listeners.
 */
public abstract class AbstractSetting extends AbstractScriptList implements SettingModel {

    /**
     * Starts false; applyValue replaces it and passes the prior state to onValueChanged and to
     * listeners.
     */
    protected boolean value = false;

    // Listener registries are shared by all instances and keyed by setting.
    private static HashMap valueListeners;

    protected boolean flag = false;

    /**
     * Same scheme as valueListeners but for the flag property; stays null until the first
     * addFlagListener on any setting.
     */
    private static HashMap flagListeners;

    /**
     * Starts true, unlike value and flag, so setEnabled(true) on a fresh setting changes nothing
     * and notifies no one.
     */
    protected boolean enabled = true;

    /**
     * Same scheme as valueListeners but for the enabled property; stays null until the first
     * addEnabledListener.
     */
    private static HashMap enabledListeners;

    /**
     * Belongs to each instance rather than to the shared maps, and stays null until
     * addEventListener is first called.
     */
    protected EventDispatcher eventListeners;

    protected AbstractSetting() {
    }

    protected final void init() {
    }

    @Override
    public void dispose() {
        // Each map is checked for null because a map only exists once some setting has added a
        // listener of that kind; removing this entry keeps the shared static map from holding the
        // setting after disposal.
        assert LIB.readCodeGenFlag(!isDisposed());
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if (flagListeners != null) {
            flagListeners.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        super.dispose();
    }

    public AbstractSetting toCoreNode() {
        // The copy comes from NodeCopier.copy and is cast back, so that call must return an
        // AbstractSetting or a ClassCastException follows.
        return (AbstractSetting) new com.drarovan.ramona.core.NodeCopier().copy((CoreNode) this);
    }

    public SettingType getValueType() {
        // The property ids used for value, flag, enabled and events all come from this one shared
        // SettingType.
        return SettingType.INSTANCE;
    }

    public MidiMappingBase getParentNode() {
        // The call must go through super because getTypedState is overridden below to call this
        // method, so an unqualified call would recurse without end.
        return super.getTypedState();
    }

    public com.drarovan.ramona.core.PropertyRef getValueRef() {
        assert LIB.readCodeGenFlag(isValid());
        // A new PropertyRef pairing this setting with the value property is built on each call;
        // applyValue hands it to listeners.
        return new com.drarovan.ramona.core.PropertyRef(this, getValueType().getValueProperty());
    }

    public boolean getValue() {
        assert LIB.readCodeGenFlag(isValid());
        return value;
    }

    public void setValue(boolean newValue) {
        assert isValid();
        applyValue(newValue);
    }

    protected void applyValue(boolean newValue) {
        assert isValid();
        // Equal input returns at once, so setting the same value twice notifies nobody.
        if (newValue != value) {
            // Runs before the field is written, so at that point value still holds the old state.
            firePropertyChange(getValueType().getValueProperty(), this, newValue);
            final boolean oldValue = value;
            value = newValue;
            // The hook runs after the store but before the dispatcher fires, so a subclass sees
            // the new value and reacts ahead of listeners.
            onValueChanged(oldValue);
            // Two checks are needed: the map is null until any setting adds a value listener, and
            // this setting has no entry unless it has a listener of its own.
            if (valueListeners != null) {
                final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)valueListeners.get(this);
                if (dispatcher != null) {
                    dispatcher.fireValueChanged(getValueRef(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * The default only asserts validity; subclasses override it to react to a value change.
     */
    protected void onValueChanged(boolean oldValue) {
        assert LIB.readCodeGenFlag(isValid());
    }

    public void addValueListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag((listener != null));
        assert LIB.readCodeGenFlag(isValid());
        assert LIB.readCodeGenFlag(!isDisposed());
        // Creates the shared map and this setting's dispatcher on demand, so repeated adds all go
        // into one dispatcher per setting.
        if (valueListeners == null) {
            valueListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)valueListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ValueChangeDispatcher();
            valueListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    public void removeValueListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(isValid());
        assert LIB.readCodeGenFlag((valueListeners != null));
        if (valueListeners != null) {
            final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)valueListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(listener);
                // An emptied dispatcher is taken out of the map, so applyValue finds no entry and
                // the next add starts a fresh dispatcher.
                if (dispatcher.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.PropertyRef getFlagRef() {
        assert LIB.readCodeGenFlag(isValid());
        return new com.drarovan.ramona.core.PropertyRef(this, getValueType().getFlagProperty());
    }

    public boolean getFlag() {
        assert LIB.readCodeGenFlag(isValid());
        return flag;
    }

    public void setFlag(boolean newFlag) {
        assert isValid();
        applyFlag(newFlag);
    }

    /**
     * Mirrors applyValue for the flag, using the flag property id, the onFlagChanged hook and
     * flagListeners.
     */
    protected void applyFlag(boolean newFlag) {
        assert isValid();
        if (newFlag != flag) {
            firePropertyChange(getValueType().getFlagProperty(), this, newFlag);
            final boolean oldFlag = flag;
            flag = newFlag;
            onFlagChanged(oldFlag);
            if (flagListeners != null) {
                final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)flagListeners.get(this);
                if (dispatcher != null) {
                    dispatcher.fireValueChanged(getFlagRef(), newFlag, oldFlag);
                }
            }
        }
    }

    protected void onFlagChanged(boolean oldFlag) {
        assert LIB.readCodeGenFlag(isValid());
    }

    /**
     * Same lazy creation as addValueListener, against flagListeners.
     */
    public void addFlagListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag((listener != null));
        assert LIB.readCodeGenFlag(isValid());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (flagListeners == null) {
            flagListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)flagListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ValueChangeDispatcher();
            flagListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    public void removeFlagListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(isValid());
        assert LIB.readCodeGenFlag((flagListeners != null));
        if (flagListeners != null) {
            final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)flagListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(listener);
                // Drops the flag dispatcher once its last listener is removed.
                if (dispatcher.getListenerCount() == 0) {
                    flagListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.PropertyRef getEnabledRef() {
        assert LIB.readCodeGenFlag(isValid());
        return new com.drarovan.ramona.core.PropertyRef(this, getValueType().getEnabledProperty());
    }

    public boolean isEnabled() {
        assert LIB.readCodeGenFlag(isValid());
        return enabled;
    }

    public void setEnabled(boolean newEnabled) {
        assert isValid();
        applyEnabled(newEnabled);
    }

    /**
     * Mirrors applyValue for the enabled state, using the enabled property id, the
     * onEnabledChanged hook and enabledListeners.
     */
    protected void applyEnabled(boolean newEnabled) {
        assert isValid();
        if (newEnabled != enabled) {
            firePropertyChange(getValueType().getEnabledProperty(), this, newEnabled);
            final boolean oldEnabled = enabled;
            enabled = newEnabled;
            onEnabledChanged(oldEnabled);
            if (enabledListeners != null) {
                final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
                if (dispatcher != null) {
                    dispatcher.fireValueChanged(getEnabledRef(), newEnabled, oldEnabled);
                }
            }
        }
    }

    protected void onEnabledChanged(boolean oldEnabled) {
        assert LIB.readCodeGenFlag(isValid());
    }

    /**
     * Same lazy creation as addValueListener, against enabledListeners.
     */
    public void addEnabledListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag((listener != null));
        assert LIB.readCodeGenFlag(isValid());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ValueChangeDispatcher();
            enabledListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    public void removeEnabledListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(isValid());
        assert LIB.readCodeGenFlag((enabledListeners != null));
        if (enabledListeners != null) {
            final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(listener);
                // Drops the enabled dispatcher once its last listener is removed.
                if (dispatcher.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    protected void notifyChanged2() {
        // The cast needs this object to be an EventSource at runtime.
        dispatchEvent(new SettingEvent((EventSource)this));
    }

    /**
     * The per-instance dispatcher fires first if one exists; firePropertyEvent is then called with
     * the event property even when no listener was ever added.
     */
    protected void dispatchEvent(SettingEvent event) {
        if (eventListeners != null) {
            eventListeners.fireEvent(event);
        }
        firePropertyEvent(getValueType().getEventProperty(), this, event);
    }

    public void addEventListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag((listener != null));
        // Creates the per-instance event dispatcher on the first add.
        if (eventListeners == null) {
            eventListeners = new EventDispatcher();
        }
        eventListeners.addListener(listener);
    }

    public void removeEventListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag((listener != null));
        eventListeners.removeListener(listener);
    }

    // Overrides of the supertype accessors, delegating to the typed ones above.
    @Override
    public ContextSource getSettings() {
        return getValueType();
    }

    @Override
    public com.drarovan.ramona.core.DataObject getDeviceRef() {
        // Like getSelf, getTarget, getNode, getCloneBase and clone, this returns the result of
        // toCoreNode rather than this object itself.
        return toCoreNode();
    }

    @Override
    public MidiMappingBase getTypedState() {
        return getParentNode();
    }

    @Override
    public SettingType getTypeInfo() {
        return getValueType();
    }

    @Override
    public AbstractScriptList getSelf() {
        return toCoreNode();
    }

    @Override
    public MidiMappingBase getAdapter() {
        return getParentNode();
    }

    @Override
    public SettingType getContext() {
        return getValueType();
    }

    @Override
    public AbstractSetting getTarget() {
        return toCoreNode();
    }

    @Override
    public SettingType getRootRef() {
        return getValueType();
    }

    @Override
    public AbstractSetting getNode() {
        return toCoreNode();
    }

    @Override
    public CoreNode getCloneBase() {
        return toCoreNode();
    }

    @Override
    public ContextRef getMetaHost() {
        return getValueType();
    }

    @Override
    public Object clone() {
        // Returns a NodeCopier copy instead of calling super.clone.
        return toCoreNode();
    }

}
