/*
 * Holds seven preference properties of a parameter node (value, minimum, maximum, defaultValue,
 * precision, active, bypassed) and tells listeners when they change. Each property has a field, a
 * getter, a setter that calls an apply method, an overridable change hook, and a static map from
 * instance to ValueChangeDispatcher. An apply call that changes a field runs in a fixed order:
 * record the change against a preference from the FloatWindowPrefs singleton, store the value, run
 * the hook, then notify the dispatcher. Removing the node drops its dispatchers from all seven
 * maps, and every copy path goes through NodeCopier.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.BooleanPropertyRef;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.IntPropertyRef;
import com.drarovan.ramona.core.NodeCopier;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.PropertyOwner;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;

/**
 * Subclasses build through the protected no-argument constructor and then call initialize to set
 * six of the fields without firing events.
 */
public abstract class AbstractParameter extends CoreNode implements PropertyOwner {
    protected AbstractParameter() {
    }

    /**
     * Writes the fields directly, skipping the apply methods, so no change is recorded, no
     * on*Changed hook runs and no listener is told. This suits first setup, before anyone could be
     * listening. The bypassed field is not among the parameters, so it keeps its declared false
     * until setBypassed is called.
     */
    protected final void initialize(int value, int minimum, int maximum, int defaultValue, int precision, boolean active) {
        this.value = value;
        this.minimum = minimum;
        this.maximum = maximum;
        this.defaultValue = defaultValue;
        this.precision = precision;
        this.active = active;
    }

    /**
     * Clears this instance's dispatcher from each of the seven static maps, so the maps keep no
     * entry and no listener for a node that is leaving. A null check guards each map because a map
     * exists only after the first listener of its kind is added. The assert states that the node
     * must not be disposed yet.
     */
    @Override
    public void onRemoved() {
        assert (LIB.readCodeGenFlag(!isDisposed()));
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if (minimumListeners != null) {
            minimumListeners.remove(this);
        }
        if (maximumListeners != null) {
            maximumListeners.remove(this);
        }
        if (defaultValueListeners != null) {
            defaultValueListeners.remove(this);
        }
        if (precisionListeners != null) {
            precisionListeners.remove(this);
        }
        if (activeListeners != null) {
            activeListeners.remove(this);
        }
        if (bypassedListeners != null) {
            bypassedListeners.remove(this);
        }
        // The parent's removal logic runs only after this node's listener entries are gone.
        super.onRemoved();
    }

    /**
     * Builds a fresh NodeCopier for each call and casts both this node and the result to
     * ChildNode. clone, getNodeCopy and copyForDocument all return this result.
     */
    public ChildNode copy() {
        NodeCopier copier = new NodeCopier();
        return (ChildNode) copier.copy((ChildNode) this);
    }

    /**
     * Always returns the FloatWindowPrefs singleton. Every property ref and every
     * recordPropertyChange call takes its preference key from this object.
     */
    public FloatWindowPrefs getContext() {
        return FloatWindowPrefs.INSTANCE;
    }

    /**
     * Starts at -1, while minimum, maximum, defaultValue and precision start at 0. If initialize
     * has not been called, a first setValue(-1) matches the current value and so records nothing
     * and fires nothing.
     */
    protected int value = -1;
    // Listener dispatchers are shared in static maps keyed by the parameter instance.
    private static HashMap valueListeners;

    /**
     * Each call returns a new IntPropertyRef that pairs this node with the screen-index
     * preference. This is the same key that applyValue records under, so listeners get a ref that
     * matches the recorded change.
     */
    public IntPropertyRef getValueRef() {
        assert (LIB.readCodeGenFlag(isAccessible()));
        return new IntPropertyRef(this, getContext().getScreenIndexPref());
    }

    public int getValue() {
        assert (LIB.readCodeGenFlag(isAccessible()));
        return value;
    }

    /**
     * The assert checks isAccessible directly, while most other checks here wrap their condition
     * in LIB.readCodeGenFlag. All real work is handed to applyValue.
     */
    public void setValue(int value) {
        assert (isAccessible());
        value = Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
        applyValue(value);
    }

    /**
     * Protected so subclasses can set the value without going through setValue. It does nothing
     * when the new value equals the current one, so repeated sets are cheap and fire no events.
     */
    protected void applyValue(int value) {
        assert (LIB.readCodeGenFlag(value >= Integer.MIN_VALUE));
        assert (LIB.readCodeGenFlag(value <= Integer.MAX_VALUE));
        assert (LIB.readCodeGenFlag(isAccessible()));
        if (value != this.value) {
            // The change is recorded before the field is written, with the new value as its
            // argument. Example: if value is 5 and applyValue(7) runs, the record gets 7, then
            // oldValue becomes 5 and value becomes 7.
            recordPropertyChange(getContext().getScreenIndexPref(), this, value);
            int oldValue = this.value;
            this.value = value;
            // The subclass hook runs after the field holds the new value and before any listener
            // is told, so an override sees the updated state and acts first.
            onValueChanged(oldValue);
            if (valueListeners != null) {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) valueListeners.get(this);
                if (dispatcher != null) {
                    // The dispatcher gets a new ref, the new value and the old value, in that
                    // order. In the example above that is 7 then 5.
                    dispatcher.fireValueChanged(getValueRef(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty by default; subclasses override it to react to a change. It runs only for a real
     * change made through applyValue, and never for values set by initialize.
     */
    protected void onValueChanged(int oldValue) {
        assert (LIB.readCodeGenFlag(isAccessible()));
    }

    /**
     * The map is shared by all instances and keyed by the node itself, so each node has at most
     * one dispatcher per property. Both the map and the dispatcher are created on the first add,
     * and later adds reuse them.
     */
    public void addValueListener(ValueListener2 listener) {
        assert (LIB.readCodeGenFlag(listener != null));
        assert (LIB.readCodeGenFlag(isAccessible()));
        assert (LIB.readCodeGenFlag(!isDisposed()));
        if (valueListeners == null) {
            valueListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) valueListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ValueChangeDispatcher();
            valueListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    /**
     * The assert expects at least one listener to have been added before. With assertions off, the
     * null checks turn a removal with no map or no dispatcher into a no-op.
     */
    public void removeValueListener(ValueListener2 listener) {
        assert (LIB.readCodeGenFlag(isAccessible()));
        assert (LIB.readCodeGenFlag(valueListeners != null));
        if (valueListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) valueListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(listener);
                // The node's entry is dropped once its dispatcher is empty, so the map holds only
                // nodes that have listeners. The next add then builds a fresh dispatcher.
                if (dispatcher.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }

    /**
     * Works like value in every step, but records and refs use the X preference from the context.
     */
    protected int minimum = 0;
    private static HashMap minimumListeners;

    public IntPropertyRef getMinimumRef() {
        assert (LIB.readCodeGenFlag(isAccessible()));
        return new IntPropertyRef(this, getContext().getXPref());
    }

    public int getMinimum() {
        assert (LIB.readCodeGenFlag(isAccessible()));
        return minimum;
    }

    public void setMinimum(int value) {
        assert (isAccessible());
        value = Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
        applyMinimum(value);
    }

    /**
     * Same order as applyValue: record against the X preference, store, call onMinimumChanged,
     * then notify. The value is not checked against maximum or value, so a minimum above the
     * maximum is accepted.
     */
    protected void applyMinimum(int value) {
        assert (LIB.readCodeGenFlag(value >= Integer.MIN_VALUE));
        assert (LIB.readCodeGenFlag(value <= Integer.MAX_VALUE));
        assert (LIB.readCodeGenFlag(isAccessible()));
        if (value != this.minimum) {
            recordPropertyChange(getContext().getXPref(), this, value);
            int oldValue = this.minimum;
            this.minimum = value;
            onMinimumChanged(oldValue);
            if (minimumListeners != null) {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) minimumListeners.get(this);
                if (dispatcher != null) {
                    dispatcher.fireValueChanged(getMinimumRef(), value, oldValue);
                }
            }
        }
    }

    protected void onMinimumChanged(int oldValue) {
        assert (LIB.readCodeGenFlag(isAccessible()));
    }

    public void addMinimumListener(ValueListener2 listener) {
        assert (LIB.readCodeGenFlag(listener != null));
        assert (LIB.readCodeGenFlag(isAccessible()));
        assert (LIB.readCodeGenFlag(!isDisposed()));
        if (minimumListeners == null) {
            minimumListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) minimumListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ValueChangeDispatcher();
            minimumListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    public void removeMinimumListener(ValueListener2 listener) {
        assert (LIB.readCodeGenFlag(isAccessible()));
        assert (LIB.readCodeGenFlag(minimumListeners != null));
        if (minimumListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) minimumListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0) {
                    minimumListeners.remove(this);
                }
            }
        }
    }

    /**
     * Works like value, keyed on the Y preference. applyMaximum does not compare the new maximum
     * with minimum.
     */
    protected int maximum = 0;
    private static HashMap maximumListeners;

    public IntPropertyRef getMaximumRef() {
        assert (LIB.readCodeGenFlag(isAccessible()));
        return new IntPropertyRef(this, getContext().getYPref());
    }

    public int getMaximum() {
        assert (LIB.readCodeGenFlag(isAccessible()));
        return maximum;
    }

    public void setMaximum(int value) {
        assert (isAccessible());
        value = Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
        applyMaximum(value);
    }

    protected void applyMaximum(int value) {
        assert (LIB.readCodeGenFlag(value >= Integer.MIN_VALUE));
        assert (LIB.readCodeGenFlag(value <= Integer.MAX_VALUE));
        assert (LIB.readCodeGenFlag(isAccessible()));
        if (value != this.maximum) {
            recordPropertyChange(getContext().getYPref(), this, value);
            int oldValue = this.maximum;
            this.maximum = value;
            onMaximumChanged(oldValue);
            if (maximumListeners != null) {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) maximumListeners.get(this);
                if (dispatcher != null) {
                    dispatcher.fireValueChanged(getMaximumRef(), value, oldValue);
                }
            }
        }
    }

    protected void onMaximumChanged(int oldValue) {
        assert (LIB.readCodeGenFlag(isAccessible()));
    }

    public void addMaximumListener(ValueListener2 listener) {
        assert (LIB.readCodeGenFlag(listener != null));
        assert (LIB.readCodeGenFlag(isAccessible()));
        assert (LIB.readCodeGenFlag(!isDisposed()));
        if (maximumListeners == null) {
            maximumListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) maximumListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ValueChangeDispatcher();
            maximumListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    public void removeMaximumListener(ValueListener2 listener) {
        assert (LIB.readCodeGenFlag(isAccessible()));
        assert (LIB.readCodeGenFlag(maximumListeners != null));
        if (maximumListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) maximumListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0) {
                    maximumListeners.remove(this);
                }
            }
        }
    }

    /**
     * Works like value, keyed on the width preference of the context.
     */
    protected int defaultValue = 0;
    private static HashMap defaultValueListeners;

    public IntPropertyRef getDefaultValueRef() {
        assert (LIB.readCodeGenFlag(isAccessible()));
        return new IntPropertyRef(this, getContext().getWidthPref());
    }

    public int getDefaultValue() {
        assert (LIB.readCodeGenFlag(isAccessible()));
        return defaultValue;
    }

    public void setDefaultValue(int value) {
        assert (isAccessible());
        value = Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
        applyDefaultValue(value);
    }

    protected void applyDefaultValue(int value) {
        assert (LIB.readCodeGenFlag(value >= Integer.MIN_VALUE));
        assert (LIB.readCodeGenFlag(value <= Integer.MAX_VALUE));
        assert (LIB.readCodeGenFlag(isAccessible()));
        if (value != this.defaultValue) {
            recordPropertyChange(getContext().getWidthPref(), this, value);
            int oldValue = this.defaultValue;
            this.defaultValue = value;
            onDefaultValueChanged(oldValue);
            if (defaultValueListeners != null) {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) defaultValueListeners.get(this);
                if (dispatcher != null) {
                    dispatcher.fireValueChanged(getDefaultValueRef(), value, oldValue);
                }
            }
        }
    }

    protected void onDefaultValueChanged(int oldValue) {
        assert (LIB.readCodeGenFlag(isAccessible()));
    }

    public void addDefaultValueListener(ValueListener2 listener) {
        assert (LIB.readCodeGenFlag(listener != null));
        assert (LIB.readCodeGenFlag(isAccessible()));
        assert (LIB.readCodeGenFlag(!isDisposed()));
        if (defaultValueListeners == null) {
            defaultValueListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) defaultValueListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ValueChangeDispatcher();
            defaultValueListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    public void removeDefaultValueListener(ValueListener2 listener) {
        assert (LIB.readCodeGenFlag(isAccessible()));
        assert (LIB.readCodeGenFlag(defaultValueListeners != null));
        if (defaultValueListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) defaultValueListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0) {
                    defaultValueListeners.remove(this);
                }
            }
        }
    }

    /**
     * Works like value, keyed on the height preference of the context.
     */
    protected int precision = 0;
    private static HashMap precisionListeners;

    public IntPropertyRef getPrecisionRef() {
        assert (LIB.readCodeGenFlag(isAccessible()));
        return new IntPropertyRef(this, getContext().getHeightPref());
    }

    public int getPrecision() {
        assert (LIB.readCodeGenFlag(isAccessible()));
        return precision;
    }

    public void setPrecision(int value) {
        assert (isAccessible());
        value = Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
        applyPrecision(value);
    }

    protected void applyPrecision(int value) {
        assert (LIB.readCodeGenFlag(value >= Integer.MIN_VALUE));
        assert (LIB.readCodeGenFlag(value <= Integer.MAX_VALUE));
        assert (LIB.readCodeGenFlag(isAccessible()));
        if (value != this.precision) {
            recordPropertyChange(getContext().getHeightPref(), this, value);
            int oldValue = this.precision;
            this.precision = value;
            onPrecisionChanged(oldValue);
            if (precisionListeners != null) {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) precisionListeners.get(this);
                if (dispatcher != null) {
                    dispatcher.fireValueChanged(getPrecisionRef(), value, oldValue);
                }
            }
        }
    }

    protected void onPrecisionChanged(int oldValue) {
        assert (LIB.readCodeGenFlag(isAccessible()));
    }

    public void addPrecisionListener(ValueListener2 listener) {
        assert (LIB.readCodeGenFlag(listener != null));
        assert (LIB.readCodeGenFlag(isAccessible()));
        assert (LIB.readCodeGenFlag(!isDisposed()));
        if (precisionListeners == null) {
            precisionListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) precisionListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ValueChangeDispatcher();
            precisionListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    public void removePrecisionListener(ValueListener2 listener) {
        assert (LIB.readCodeGenFlag(isAccessible()));
        assert (LIB.readCodeGenFlag(precisionListeners != null));
        if (precisionListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) precisionListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0) {
                    precisionListeners.remove(this);
                }
            }
        }
    }

    /**
     * The first of two boolean properties. Its refs are BooleanPropertyRef, and changes are
     * recorded under the full-screen preference.
     */
    protected boolean active = false;
    private static HashMap activeListeners;

    public BooleanPropertyRef getActiveRef() {
        assert (LIB.readCodeGenFlag(isAccessible()));
        return new BooleanPropertyRef(this, getContext().getFullScreenPref());
    }

    public boolean getActive() {
        assert (LIB.readCodeGenFlag(isAccessible()));
        return active;
    }

    /**
     * No clamping step here, unlike the int setters, because a boolean has only two values.
     */
    public void setActive(boolean value) {
        assert (isAccessible());
        applyActive(value);
    }

    /**
     * This assert and the one in setActive check isAccessible directly. The change test, record,
     * store, hook and notify steps follow the same order as the int properties, and the old and
     * new booleans go to the same fireValueChanged call.
     */
    protected void applyActive(boolean value) {
        assert (isAccessible());
        if (value != this.active) {
            recordPropertyChange(getContext().getFullScreenPref(), this, value);
            boolean oldValue = this.active;
            this.active = value;
            onActiveChanged(oldValue);
            if (activeListeners != null) {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) activeListeners.get(this);
                if (dispatcher != null) {
                    dispatcher.fireValueChanged(getActiveRef(), value, oldValue);
                }
            }
        }
    }

    /**
     * The hook receives the previous flag. By then the field already holds its opposite, since
     * only a real change reaches this point.
     */
    protected void onActiveChanged(boolean oldValue) {
        assert (LIB.readCodeGenFlag(isAccessible()));
    }

    public void addActiveListener(ValueListener2 listener) {
        assert (LIB.readCodeGenFlag(listener != null));
        assert (LIB.readCodeGenFlag(isAccessible()));
        assert (LIB.readCodeGenFlag(!isDisposed()));
        if (activeListeners == null) {
            activeListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) activeListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ValueChangeDispatcher();
            activeListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    public void removeActiveListener(ValueListener2 listener) {
        assert (LIB.readCodeGenFlag(isAccessible()));
        assert (LIB.readCodeGenFlag(activeListeners != null));
        if (activeListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) activeListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0) {
                    activeListeners.remove(this);
                }
            }
        }
    }

    /**
     * The only property that initialize does not set, so every node starts with false. It is keyed
     * on the maximized preference of the context.
     */
    protected boolean bypassed = false;
    private static HashMap bypassedListeners;

    public BooleanPropertyRef getBypassedRef() {
        assert (LIB.readCodeGenFlag(isAccessible()));
        return new BooleanPropertyRef(this, getContext().getMaximizedPref());
    }

    public boolean getBypassed() {
        assert (LIB.readCodeGenFlag(isAccessible()));
        return bypassed;
    }

    public void setBypassed(boolean value) {
        assert (isAccessible());
        applyBypassed(value);
    }

    /**
     * Runs the same steps as applyActive: ignore a repeat, record under the maximized preference,
     * flip the field, run onBypassedChanged, then notify this node's dispatcher if one exists.
     */
    protected void applyBypassed(boolean value) {
        assert (isAccessible());
        if (value != this.bypassed) {
            recordPropertyChange(getContext().getMaximizedPref(), this, value);
            boolean oldValue = this.bypassed;
            this.bypassed = value;
            onBypassedChanged(oldValue);
            if (bypassedListeners != null) {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) bypassedListeners.get(this);
                if (dispatcher != null) {
                    dispatcher.fireValueChanged(getBypassedRef(), value, oldValue);
                }
            }
        }
    }

    protected void onBypassedChanged(boolean oldValue) {
        assert (LIB.readCodeGenFlag(isAccessible()));
    }

    public void addBypassedListener(ValueListener2 listener) {
        assert (LIB.readCodeGenFlag(listener != null));
        assert (LIB.readCodeGenFlag(isAccessible()));
        assert (LIB.readCodeGenFlag(!isDisposed()));
        if (bypassedListeners == null) {
            bypassedListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) bypassedListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ValueChangeDispatcher();
            bypassedListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    public void removeBypassedListener(ValueListener2 listener) {
        assert (LIB.readCodeGenFlag(isAccessible()));
        assert (LIB.readCodeGenFlag(bypassedListeners != null));
        if (bypassedListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) bypassedListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0) {
                    bypassedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Hands off to copy, so cloning uses NodeCopier rather than Object.clone field copying.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Returns the same result as copy.
     */
    @Override
    public CoreNode getNodeCopy() {
        return this.copy();
    }

    /**
     * Returns the preferences singleton as the setting type. getPropertyType returns that same
     * object.
     */
    @Override
    public ContextSource getSettingType() {
        return this.getContext();
    }

    /**
     * Copying for a document gives the same NodeCopier copy as every other copy path here.
     */
    @Override
    public CoreDataObject copyForDocument() {
        return this.copy();
    }

    /**
     * Returns the same FloatWindowPrefs singleton that getSettingType returns.
     */
    @Override
    public ContextRef getPropertyType() {
        return this.getContext();
    }
}
