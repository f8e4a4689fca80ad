/*
 * Holds eight synchronization settings for one node: active, mode, name, target, value, pan,
 * enabled and offset. Each has a getter, a public setter that forwards to a protected apply
 * method, an empty change hook, and methods to add and remove listeners. When an apply method sees
 * a real change, it calls recordChange with the matching preference from the shared
 * TransportSyncPreferences instance, stores the value, runs the hook, and then fires this
 * instance's dispatcher with a fresh binding and the new and old values. The target setting also
 * attaches and detaches ports when its preference is strong.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.Parameter;
import unnamed.ReferenceStrength;
import unnamed.SyncTarget;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;
import unnamed.ValueSink;

public abstract class AbstractParameter3 extends com.drarovan.ramona.core.CoreNode implements Parameter {

    // Listener dispatchers are kept in shared static maps keyed by instance and created on first use.
    protected boolean active = true;
    /**
     * Raw static map from instance to its dispatcher. It stays null until the first
     * addActiveListener call, and every listener map below works the same way. Because these maps
     * are static, they outlive any single node.
     */
    private static HashMap activeListeners;
    protected SyncMode mode = SyncMode.OFF;
    private static HashMap modeListeners;
    protected String name = "";
    private static HashMap nameListeners;
    protected NamedPort target;
    private static HashMap targetListeners;
    protected double value = 0.0D;
    private static HashMap valueListeners;
    protected double pan = 0.5D;
    private static HashMap panListeners;
    protected boolean enabled = true;
    private static HashMap enabledListeners;
    protected double offset = 0.0D;
    private static HashMap offsetListeners;

    protected AbstractParameter3() {
    }

    protected final void init() {
    }

    /**
     * Drops this instance's dispatchers from all eight maps before the base initialization runs.
     * Listeners registered earlier stop receiving events and must be added again. Maps that were
     * never created are skipped.
     */
    @Override
    public void initialize() {
        // Re-initializing while isNotifying() reports true is rejected only when assertions are
        // enabled.
        assert LIB.readCodeGenFlag(!this.isNotifying());

        if (activeListeners != null) { activeListeners.remove(this); }
        if (modeListeners != null) { modeListeners.remove(this); }
        if (nameListeners != null) { nameListeners.remove(this); }
        if (targetListeners != null) { targetListeners.remove(this); }
        if (valueListeners != null) { valueListeners.remove(this); }
        if (panListeners != null) { panListeners.remove(this); }
        if (enabledListeners != null) { enabledListeners.remove(this); }
        if (offsetListeners != null) { offsetListeners.remove(this); }
        super.initialize();
    }

    /**
     * Casts this to ClockSyncSetting for SettingsCopier, so a subclass that is not a
     * ClockSyncSetting fails here with ClassCastException. copyNode, copyDom and clone all reach
     * this method.
     */
    public ClockSyncSetting copy() {
        return (ClockSyncSetting)(new com.drarovan.ramona.core.SettingsCopier()).copy((ClockSyncSetting)this);
    }

    /**
     * Every instance returns the same descriptor, whose preference getters supply the keys used by
     * recordChange and by every binding object.
     */
    public TransportSyncPreferences getDescriptor() {
        return TransportSyncPreferences.INSTANCE;
    }

    @Override
    public com.drarovan.ramona.core.CoreNode copyNode() {
        return this.copy();
    }

    /**
     * Both context accessors return the shared descriptor, which serves as this node's context
     * source and context reference.
     */
    @Override
    public ContextSource getContextSource() {
        return this.getDescriptor();
    }

    @Override
    public com.drarovan.ramona.core.DOM copyDom() {
        return this.copy();
    }

    @Override
    public ContextRef getContextRef() {
        return this.getDescriptor();
    }

    /**
     * Returns a new binding object on each call, pairing this node with the active preference.
     * Listeners receive such a binding as the source of each change event.
     */
    public com.drarovan.ramona.core.BooleanBinding activeBinding() {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        return new com.drarovan.ramona.core.BooleanBinding(this, this.getDescriptor().getUseExternalTransportPref());
    }

    public boolean isActive() {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        return this.active;
    }

    /**
     * Setters only forward to the apply methods, so a subclass that overrides an apply method
     * intercepts every change made through the public API.
     */
    public void setActive(boolean newValue) {
        assert this.isOwnerThread();

        this.applyActive(newValue);
    }

    /**
     * Steps run in a fixed order: record the change while the field still holds the old value,
     * assign the field, call the hook, then notify listeners. The hook therefore sees the new
     * field value and gets the old one as its argument.
     */
    protected void applyActive(boolean newValue) {
        assert this.isOwnerThread();

        // Setting the current value does nothing: no change is recorded, the hook is not called
        // and no event fires.
        if (newValue != this.active) {
            this.recordChange(this.getDescriptor().getUseExternalTransportPref(), this, newValue);
            boolean oldValue = this.active;
            this.active = newValue;
            this.onActiveChanged(oldValue);
            ValueChangeDispatcher dispatcher;
            // The dispatcher is looked up only after the hook returns, so any change the hook
            // makes to this node's listener registrations applies to this event.
            if(activeListeners != null && (dispatcher = (ValueChangeDispatcher)activeListeners.get(this)) != null) {
                dispatcher.fireValueChanged(this.activeBinding(), newValue, oldValue);
            }
        }

    }

    /**
     * Empty hook for subclasses. It runs inside applyActive after the field is updated and before
     * listeners are notified.
     */
    protected void onActiveChanged(boolean oldValue) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

    }

    /**
     * Lazily creates the shared map and then this instance's dispatcher. The first listener for a
     * node allocates both; later listeners reuse them.
     */
    public void addActiveListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(null != listener);

        assert LIB.readCodeGenFlag(this.isOwnerThread());

        // Adding a listener while a notification is in progress is checked only under assertions.
        assert LIB.readCodeGenFlag(!this.isNotifying());

        if(activeListeners == null) {
            activeListeners = new HashMap();
        }

        ValueChangeDispatcher dispatcher;
        // Keyed by this instance, so each node gets its own dispatcher inside the shared map.
        if((dispatcher = (ValueChangeDispatcher)activeListeners.get(this)) == null) {
            dispatcher = new ValueChangeDispatcher();
            activeListeners.put(this, dispatcher);
        }

        dispatcher.addListener(listener);
    }

    public void removeActiveListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        // With assertions off, removing a listener before any was ever added simply returns; with
        // assertions on, the null map fails this check.
        assert LIB.readCodeGenFlag(activeListeners != null);

        if(activeListeners != null) {
            ValueChangeDispatcher dispatcher;
            if((dispatcher = (ValueChangeDispatcher)activeListeners.get(this)) != null) {
                dispatcher.removeListener(listener);
                // Dropping the dispatcher once it is empty keeps the static map from holding
                // entries for nodes without listeners, and the next add starts a fresh dispatcher.
                if(dispatcher.getListenerCount() == 0) {
                    activeListeners.remove(this);
                }
            }
        }

    }

    public com.drarovan.ramona.core.EnumBinding modeBinding() {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        return new com.drarovan.ramona.core.EnumBinding(this, this.getDescriptor().getMethodPref());
    }

    public SyncMode getMode() {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        return this.mode;
    }

    public void setMode(SyncMode newValue) {
        assert this.isOwnerThread();

        this.applyMode(newValue);
    }

    protected void applyMode(SyncMode newValue) {
        assert this.isOwnerThread();

        // Null fails only under assertions; with assertions off, the equals call below throws
        // NullPointerException instead.
        assert newValue != null;

        // Compares with equals rather than identity, so an equal value does not count as a change.
        if(!newValue.equals(this.mode)) {
            this.recordChange(this.getDescriptor().getMethodPref(), this, newValue);
            SyncMode oldValue = this.mode;
            this.mode = newValue;
            this.onModeChanged(oldValue);
            ValueChangeDispatcher dispatcher;
            if(modeListeners != null && (dispatcher = (ValueChangeDispatcher)modeListeners.get(this)) != null) {
                dispatcher.fireValueChanged(this.modeBinding(), newValue, oldValue);
            }
        }

    }

    protected void onModeChanged(SyncMode oldValue) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

    }

    public void addModeListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(null != listener);

        assert LIB.readCodeGenFlag(this.isOwnerThread());

        assert LIB.readCodeGenFlag(!this.isNotifying());

        if(modeListeners == null) {
            modeListeners = new HashMap();
        }

        ValueChangeDispatcher dispatcher;
        if((dispatcher = (ValueChangeDispatcher)modeListeners.get(this)) == null) {
            dispatcher = new ValueChangeDispatcher();
            modeListeners.put(this, dispatcher);
        }

        dispatcher.addListener(listener);
    }

    public void removeModeListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        assert LIB.readCodeGenFlag(modeListeners != null);

        if(modeListeners != null) {
            ValueChangeDispatcher dispatcher;
            if((dispatcher = (ValueChangeDispatcher)modeListeners.get(this)) != null) {
                dispatcher.removeListener(listener);
                if(dispatcher.getListenerCount() == 0) {
                    modeListeners.remove(this);
                }
            }
        }

    }

    public com.drarovan.ramona.core.StringBinding nameBinding() {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        return new com.drarovan.ramona.core.StringBinding(this, this.getDescriptor().getMidiInPortNamePref());
    }

    public String getName() {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        return this.name;
    }

    public void setName(String newValue) {
        assert this.isOwnerThread();

        this.applyName(newValue);
    }

    protected void applyName(String newValue) {
        assert this.isOwnerThread();

        // Same null rule as mode. For example, setting "" on a fresh node fires nothing, because
        // the default is already the empty string.
        assert newValue != null;

        if(!newValue.equals(this.name)) {
            this.recordChange(this.getDescriptor().getMidiInPortNamePref(), this, newValue);
            String oldValue = this.name;
            this.name = newValue;
            this.onNameChanged(oldValue);
            ValueChangeDispatcher dispatcher;
            if(nameListeners != null && (dispatcher = (ValueChangeDispatcher)nameListeners.get(this)) != null) {
                dispatcher.fireValueChanged(this.nameBinding(), newValue, oldValue);
            }
        }

    }

    protected void onNameChanged(String oldValue) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

    }

    public void addNameListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(null != listener);

        assert LIB.readCodeGenFlag(this.isOwnerThread());

        assert LIB.readCodeGenFlag(!this.isNotifying());

        if(nameListeners == null) {
            nameListeners = new HashMap();
        }

        ValueChangeDispatcher dispatcher;
        if((dispatcher = (ValueChangeDispatcher)nameListeners.get(this)) == null) {
            dispatcher = new ValueChangeDispatcher();
            nameListeners.put(this, dispatcher);
        }

        dispatcher.addListener(listener);
    }

    public void removeNameListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        assert LIB.readCodeGenFlag(nameListeners != null);

        if(nameListeners != null) {
            ValueChangeDispatcher dispatcher;
            if((dispatcher = (ValueChangeDispatcher)nameListeners.get(this)) != null) {
                dispatcher.removeListener(listener);
                if(dispatcher.getListenerCount() == 0) {
                    nameListeners.remove(this);
                }
            }
        }

    }

    public NamedPort getTarget() {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        return this.target;
    }

    public com.drarovan.ramona.core.ObjectBinding targetBinding() {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        return new com.drarovan.ramona.core.ObjectBinding(this, this.getDescriptor().getMidiInPortPref());
    }

    public void setTarget(SyncTarget newTarget) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        // The type check is only an assertion; any other SyncTarget throws ClassCastException at
        // the cast. Null passes and clears the target.
        assert LIB.readCodeGenFlag(newTarget == null || newTarget instanceof NamedPort);

        assert LIB.readCodeGenFlag(this.isOwnerThread());

        NamedPort port;
        port = (NamedPort)newTarget;
        this.applyTarget(port);
    }

    /**
     * Follows the same record, assign, hook and notify order as the other apply methods, but also
     * manages port attachment around those steps.
     */
    protected void applyTarget(NamedPort newTarget) {
        assert null == newTarget || newTarget instanceof NamedPort;

        assert this.isOwnerThread();

        // Computed once, before any change. When the preference is not STRONG, ports are only
        // stored and are never attached or detached.
        boolean strong = this.getDescriptor().getMidiInPortPref().strength() == ReferenceStrength.STRONG;
        // Handles null on either side. Null to a port, or a port to a different port or to null,
        // counts as a change. Null to null, or a port to an equal port, does not.
        if(this.target == null && newTarget != null || this.target != null && !this.target.equals(newTarget)) {
            // Unlike the other settings, recordChange receives an extra false argument here.
            this.recordChange(this.getDescriptor().getMidiInPortPref(), this, newTarget, false);
            NamedPort oldTarget = this.target;
            this.target = newTarget;
            // The new port is attached and retained before the hook and listeners run, so they
            // already see it connected.
            if(null != newTarget && strong) {
                newTarget.attachTo(this.getDescriptor().getMidiInPortPref(), this);
                this.retainTarget(newTarget);
            }

            this.onTargetChanged(oldTarget);
            ValueChangeDispatcher dispatcher;
            if(targetListeners != null && (dispatcher = (ValueChangeDispatcher)targetListeners.get(this)) != null) {
                // Builds the binding inline; it is constructed the same way targetBinding would
                // build it.
                dispatcher.fireValueChanged(new com.drarovan.ramona.core.ObjectBinding(this, this.getDescriptor().getMidiInPortPref()), newTarget, oldTarget);
            }

            // The old port is detached only after listeners have been notified, and only when the
            // preference is strong. A previous null target skips this step.
            if(null != oldTarget && strong) {
                oldTarget.detachFrom((ValueSink)null, (com.drarovan.ramona.core.CoreNode)null);
            }
        }

    }

    protected void onTargetChanged(NamedPort oldTarget) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

    }

    public void addTargetListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(null != listener);

        assert LIB.readCodeGenFlag(this.isOwnerThread());

        assert LIB.readCodeGenFlag(!this.isNotifying());

        if(targetListeners == null) {
            targetListeners = new HashMap();
        }

        ValueChangeDispatcher dispatcher;
        if((dispatcher = (ValueChangeDispatcher)targetListeners.get(this)) == null) {
            dispatcher = new ValueChangeDispatcher();
            targetListeners.put(this, dispatcher);
        }

        dispatcher.addListener(listener);
    }

    public void removeTargetListener(ValueListener2 listener) {
        // Unlike the other remove methods, this one also asserts that the listener is not null.
        assert LIB.readCodeGenFlag(null != listener);

        assert LIB.readCodeGenFlag(this.isOwnerThread());

        assert LIB.readCodeGenFlag(targetListeners != null);

        if(targetListeners != null) {
            ValueChangeDispatcher dispatcher;
            if((dispatcher = (ValueChangeDispatcher)targetListeners.get(this)) != null) {
                dispatcher.removeListener(listener);
                if(dispatcher.getListenerCount() == 0) {
                    targetListeners.remove(this);
                }
            }
        }

    }

    public com.drarovan.ramona.core.DoubleBinding valueBinding() {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        return new com.drarovan.ramona.core.DoubleBinding(this, this.getDescriptor().getMidiClockOffsetPref());
    }

    public double getValue() {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        return this.value;
    }

    public void setValue(double newValue) {
        assert this.isOwnerThread();

        this.applyValue(newValue);
    }

    protected void applyValue(double newValue) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        // Doubles are compared with !=, so 0.0 and -0.0 count as equal and fire nothing. NaN never
        // equals itself, so every call with NaN records a change and notifies again.
        if(newValue != this.value) {
            this.recordChange(this.getDescriptor().getMidiClockOffsetPref(), this, newValue);
            double oldValue = this.value;
            this.value = newValue;
            this.onValueChanged(oldValue);
            ValueChangeDispatcher dispatcher;
            if(valueListeners != null && (dispatcher = (ValueChangeDispatcher)valueListeners.get(this)) != null) {
                dispatcher.fireValueChanged(this.valueBinding(), newValue, oldValue);
            }
        }

    }

    protected void onValueChanged(double oldValue) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

    }

    public void addValueListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(null != listener);

        assert LIB.readCodeGenFlag(this.isOwnerThread());

        assert LIB.readCodeGenFlag(!this.isNotifying());

        if(valueListeners == null) {
            valueListeners = new HashMap();
        }

        ValueChangeDispatcher dispatcher;
        if((dispatcher = (ValueChangeDispatcher)valueListeners.get(this)) == null) {
            dispatcher = new ValueChangeDispatcher();
            valueListeners.put(this, dispatcher);
        }

        dispatcher.addListener(listener);
    }

    public void removeValueListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        assert LIB.readCodeGenFlag(valueListeners != null);

        if(valueListeners != null) {
            ValueChangeDispatcher dispatcher;
            if((dispatcher = (ValueChangeDispatcher)valueListeners.get(this)) != null) {
                dispatcher.removeListener(listener);
                if(dispatcher.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }

    }

    public com.drarovan.ramona.core.DoubleBinding panBinding() {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        return new com.drarovan.ramona.core.DoubleBinding(this, this.getDescriptor().getMidiClockSmoothnessPref());
    }

    public double getPan() {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        return this.pan;
    }

    public void setPan(double newValue) {
        assert this.isOwnerThread();

        this.applyPan(newValue);
    }

    /**
     * Pan starts at 0.5 and, like value and offset, is stored without any range check or clamping.
     */
    protected void applyPan(double newValue) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        // Uses the same double comparison as applyValue. For example, 0.5 to 0.5 fires nothing,
        // while 0.5 to 0.25 fires once with new value 0.25 and old value 0.5.
        if(newValue != this.pan) {
            this.recordChange(this.getDescriptor().getMidiClockSmoothnessPref(), this, newValue);
            double oldValue = this.pan;
            this.pan = newValue;
            this.onPanChanged(oldValue);
            ValueChangeDispatcher dispatcher;
            if(panListeners != null && (dispatcher = (ValueChangeDispatcher)panListeners.get(this)) != null) {
                dispatcher.fireValueChanged(this.panBinding(), newValue, oldValue);
            }
        }

    }

    protected void onPanChanged(double oldValue) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

    }

    public void addPanListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(null != listener);

        assert LIB.readCodeGenFlag(this.isOwnerThread());

        assert LIB.readCodeGenFlag(!this.isNotifying());

        if(panListeners == null) {
            panListeners = new HashMap();
        }

        ValueChangeDispatcher dispatcher;
        if((dispatcher = (ValueChangeDispatcher)panListeners.get(this)) == null) {
            dispatcher = new ValueChangeDispatcher();
            panListeners.put(this, dispatcher);
        }

        dispatcher.addListener(listener);
    }

    public void removePanListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        assert LIB.readCodeGenFlag(panListeners != null);

        if(panListeners != null) {
            ValueChangeDispatcher dispatcher;
            if((dispatcher = (ValueChangeDispatcher)panListeners.get(this)) != null) {
                dispatcher.removeListener(listener);
                if(dispatcher.getListenerCount() == 0) {
                    panListeners.remove(this);
                }
            }
        }

    }

    public com.drarovan.ramona.core.BooleanBinding enabledBinding() {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        return new com.drarovan.ramona.core.BooleanBinding(this, this.getDescriptor().getAbletonLinkSyncPref());
    }

    public boolean isEnabled() {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        return this.enabled;
    }

    public void setEnabled(boolean newValue) {
        assert this.isOwnerThread();

        this.applyEnabled(newValue);
    }

    /**
     * Mirrors applyActive for the enabled setting, using its own preference and listener map.
     */
    protected void applyEnabled(boolean newValue) {
        assert this.isOwnerThread();

        if (newValue != this.enabled) {
            this.recordChange(this.getDescriptor().getAbletonLinkSyncPref(), this, newValue);
            boolean oldValue = this.enabled;
            this.enabled = newValue;
            this.onEnabledChanged(oldValue);
            ValueChangeDispatcher dispatcher;
            if(enabledListeners != null && (dispatcher = (ValueChangeDispatcher)enabledListeners.get(this)) != null) {
                dispatcher.fireValueChanged(this.enabledBinding(), newValue, oldValue);
            }
        }

    }

    protected void onEnabledChanged(boolean oldValue) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

    }

    public void addEnabledListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(null != listener);

        assert LIB.readCodeGenFlag(this.isOwnerThread());

        assert LIB.readCodeGenFlag(!this.isNotifying());

        if(enabledListeners == null) {
            enabledListeners = new HashMap();
        }

        ValueChangeDispatcher dispatcher;
        if((dispatcher = (ValueChangeDispatcher)enabledListeners.get(this)) == null) {
            dispatcher = new ValueChangeDispatcher();
            enabledListeners.put(this, dispatcher);
        }

        dispatcher.addListener(listener);
    }

    public void removeEnabledListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        assert LIB.readCodeGenFlag(enabledListeners != null);

        if(enabledListeners != null) {
            ValueChangeDispatcher dispatcher;
            if((dispatcher = (ValueChangeDispatcher)enabledListeners.get(this)) != null) {
                dispatcher.removeListener(listener);
                if(dispatcher.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }

    }

    public com.drarovan.ramona.core.DoubleBinding offsetBinding() {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        return new com.drarovan.ramona.core.DoubleBinding(this, this.getDescriptor().getAbletonLinkOffsetPref());
    }

    public double getOffset() {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        return this.offset;
    }

    public void setOffset(double newValue) {
        assert this.isOwnerThread();

        this.applyOffset(newValue);
    }

    protected void applyOffset(double newValue) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        // Uses the same comparison as applyValue, and any double, including negative values, is
        // stored as given.
        if(newValue != this.offset) {
            this.recordChange(this.getDescriptor().getAbletonLinkOffsetPref(), this, newValue);
            double oldValue = this.offset;
            this.offset = newValue;
            this.onOffsetChanged(oldValue);
            ValueChangeDispatcher dispatcher;
            if(offsetListeners != null && (dispatcher = (ValueChangeDispatcher)offsetListeners.get(this)) != null) {
                dispatcher.fireValueChanged(this.offsetBinding(), newValue, oldValue);
            }
        }

    }

    protected void onOffsetChanged(double oldValue) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

    }

    public void addOffsetListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(null != listener);

        assert LIB.readCodeGenFlag(this.isOwnerThread());

        assert LIB.readCodeGenFlag(!this.isNotifying());

        if(offsetListeners == null) {
            offsetListeners = new HashMap();
        }

        ValueChangeDispatcher dispatcher;
        if((dispatcher = (ValueChangeDispatcher)offsetListeners.get(this)) == null) {
            dispatcher = new ValueChangeDispatcher();
            offsetListeners.put(this, dispatcher);
        }

        dispatcher.addListener(listener);
    }

    public void removeOffsetListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(this.isOwnerThread());

        assert LIB.readCodeGenFlag(offsetListeners != null);

        if(offsetListeners != null) {
            ValueChangeDispatcher dispatcher;
            if((dispatcher = (ValueChangeDispatcher)offsetListeners.get(this)) != null) {
                dispatcher.removeListener(listener);
                if(dispatcher.getListenerCount() == 0) {
                    offsetListeners.remove(this);
                }
            }
        }

    }

	/**
	 * Returns the result of copy() rather than using Object.clone, so it carries the same
	 * ClassCastException precondition.
	 */
	@Override
	public Object clone() {
		return copy();
	}
}
