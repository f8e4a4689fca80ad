/*
 * Holds four integer fields of a node (value, display value, modulation and automation), each with
 * the same get, set, change-recording and listener logic. A setter hands its argument to the
 * matching apply method, which acts only when the number differs. It records the change against a
 * field descriptor from the shared context, stores the new number, calls an overridable hook with
 * the old one, then notifies this instance's listeners. Listeners live in four static maps, keyed
 * by instance and shared by all instances, each created on first registration; dispose removes
 * this instance's entries. Copies come from a NodeCopier, and every copy or clone entry point
 * returns copy().
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import unnamed.ContextDescriptor;
import unnamed.ContextSource;
import unnamed.IntParameterNode;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;

public abstract class IntParameter extends com.drarovan.ramona.core.CoreNode implements IntParameterNode {
    protected int value;
    /**
     * Maps each instance to its dispatcher for value changes. It is static, so one map serves all
     * instances, and it stays null until the first addValueListener; the other three maps follow
     * the same rule for their own fields.
     */
    private static HashMap valueListeners;
    protected int displayValue;
    private static HashMap displayListeners;
    protected int modulation;
    private static HashMap modulationListeners;
    protected int automation;
    private static HashMap automationListeners;


    /**
     * All four fields start at zero. initValues assigns them directly, with no change record, hook
     * or listener call.
     */
    protected IntParameter() {
        super();
        this.value = 0;
        this.displayValue = 0;
        this.modulation = 0;
        this.automation = 0;
    }

    protected final void initValues(int value, int displayValue, int modulation, int automation) {
        this.value = value;
        this.displayValue = displayValue;
        this.modulation = modulation;
        this.automation = automation;
    }

    @Override
    public void dispose() {
        assert LIB.readCodeGenFlag(!isDisposed());
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if (displayListeners != null) {
            displayListeners.remove(this);
        }
        if (modulationListeners != null) {
            modulationListeners.remove(this);
        }
        if (automationListeners != null) {
            automationListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * The result of the (ItemEntry) cast means a subclass that is not an ItemEntry throws
     * ClassCastException here.
     */
    public ItemEntry copy() {
        return (ItemEntry) new com.drarovan.ramona.core.NodeCopier().copyOf((ItemEntry) this);
    }

    /**
     * Every instance shares one context object, which supplies the field descriptors used for refs
     * and change records.
     */
    public IntParameterContext getUnit() {
        return IntParameterContext.INSTANCE;
    }

    /**
     * Builds a new reference pairing this node with the value field on each call; that reference
     * is what listeners receive as the changed field.
     */
    public com.drarovan.ramona.core.FieldRef valueRef() {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        return new com.drarovan.ramona.core.FieldRef(this, getUnit().valueField());
    }

    public int getValue() {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        return value;
    }

    public void setValue(final int value) {
        assert isAccessAllowed();
        applyValue(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Acts only on a real change. If value is 5, applyValue(5) does nothing, while applyValue(7)
     * records the change, stores 7, calls onValueChanged(5) and fires listeners with 7 and 5. The
     * change is recorded while the field still holds the old number, and the hook runs before the
     * listeners, so a subclass reacts first.
     */
    protected void applyValue(int value) {
        assert LIB.readCodeGenFlag(value >= Integer.MIN_VALUE);
        assert LIB.readCodeGenFlag(value <= Integer.MAX_VALUE);
        assert LIB.readCodeGenFlag(isAccessAllowed());
        if (value != this.value) {
            recordChange(getUnit().valueField(), this, value);
            int oldValue = this.value;
            this.value = value;
            onValueChanged(oldValue);
            if (valueListeners != null) {
                ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) valueListeners.get(this);
                if (valueChangeDispatcher != null) {
                    valueChangeDispatcher.fireValueChanged(valueRef(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; it runs after the field is updated and receives the previous
     * number.
     */
    protected void onValueChanged(int oldValue) {
        assert LIB.readCodeGenFlag(isAccessAllowed());
    }

    /**
     * Creates the shared map and this instance's dispatcher on demand, so each instance has at
     * most one dispatcher per field.
     */
    public void addValueListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(listener != null);
        assert LIB.readCodeGenFlag(isAccessAllowed());
        assert LIB.readCodeGenFlag(!isDisposed());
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
     * Removing the last listener also removes this instance's map entry, so a later add starts a
     * new dispatcher; the null checks mean a missing map or entry changes nothing.
     */
    public void removeValueListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        assert LIB.readCodeGenFlag(valueListeners != null);
        if (valueListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) valueListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }

    /**
     * Same reference scheme as valueRef, for the display value field.
     */
    public com.drarovan.ramona.core.FieldRef displayRef() {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        return new com.drarovan.ramona.core.FieldRef(this, getUnit().displayValueField());
    }

    public int getDisplayValue() {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        return displayValue;
    }

    public void setDisplayValue(final int displayValue) {
        assert isAccessAllowed();
        applyDisplayValue(Math.min(Math.max(displayValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Mirrors applyValue for the display value: an equal number means no record, hook or
     * notification.
     */
    protected void applyDisplayValue(int displayValue) {
        assert LIB.readCodeGenFlag(displayValue >= Integer.MIN_VALUE);
        assert LIB.readCodeGenFlag(displayValue <= Integer.MAX_VALUE);
        assert LIB.readCodeGenFlag(isAccessAllowed());
        if (displayValue != this.displayValue) {
            recordChange(getUnit().displayValueField(), this, displayValue);
            int oldDisplayValue = this.displayValue;
            this.displayValue = displayValue;
            onDisplayValueChanged(oldDisplayValue);
            if (displayListeners != null) {
                ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) displayListeners.get(this);
                if (valueChangeDispatcher != null) {
                    valueChangeDispatcher.fireValueChanged(displayRef(), displayValue, oldDisplayValue);
                }
            }
        }
    }

    protected void onDisplayValueChanged(int oldValue) {
        assert LIB.readCodeGenFlag(isAccessAllowed());
    }

    /**
     * Same on-demand creation as addValueListener, using the display map.
     */
    public void addDisplayListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(listener != null);
        assert LIB.readCodeGenFlag(isAccessAllowed());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (displayListeners == null) {
            displayListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) displayListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ValueChangeDispatcher();
            displayListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    /**
     * Clears this instance's display entry once its last listener is gone.
     */
    public void removeDisplayListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        assert LIB.readCodeGenFlag(displayListeners != null);
        if (displayListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) displayListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0) {
                    displayListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.FieldRef modulationRef() {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        return new com.drarovan.ramona.core.FieldRef(this, getUnit().modulationField());
    }

    public int getModulation() {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        return modulation;
    }

    public void setModulation(final int modulation) {
        assert isAccessAllowed();
        applyModulation(Math.min(Math.max(modulation, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Mirrors applyValue for modulation, passing modulationRef, the new number and the old number
     * to listeners.
     */
    protected void applyModulation(int modulation) {
        assert LIB.readCodeGenFlag(modulation >= Integer.MIN_VALUE);
        assert LIB.readCodeGenFlag(modulation <= Integer.MAX_VALUE);
        assert LIB.readCodeGenFlag(isAccessAllowed());
        if (modulation != this.modulation) {
            recordChange(getUnit().modulationField(), this, modulation);
            int oldModulation = this.modulation;
            this.modulation = modulation;
            onModulationChanged(oldModulation);
            if (modulationListeners != null) {
                ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) modulationListeners.get(this);
                if (valueChangeDispatcher != null) {
                    valueChangeDispatcher.fireValueChanged(modulationRef(), modulation, oldModulation);
                }
            }
        }
    }

    protected void onModulationChanged(int oldValue) {
        assert LIB.readCodeGenFlag(isAccessAllowed());
    }

    /**
     * Registers into the modulation map, which is created on first use.
     */
    public void addModulationListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(listener != null);
        assert LIB.readCodeGenFlag(isAccessAllowed());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (modulationListeners == null) {
            modulationListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) modulationListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ValueChangeDispatcher();
            modulationListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    /**
     * Removes the modulation entry once its dispatcher has no listeners.
     */
    public void removeModulationListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        assert LIB.readCodeGenFlag(modulationListeners != null);
        if (modulationListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) modulationListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0) {
                    modulationListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.FieldRef automationRef() {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        return new com.drarovan.ramona.core.FieldRef(this, getUnit().automationField());
    }

    public int getAutomation() {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        return automation;
    }

    public void setAutomation(final int automation) {
        assert isAccessAllowed();
        applyAutomation(Math.min(Math.max(automation, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Mirrors applyValue for automation; an equal input leaves the state, the change record and
     * listeners untouched.
     */
    protected void applyAutomation(int automation) {
        assert LIB.readCodeGenFlag(automation >= Integer.MIN_VALUE);
        assert LIB.readCodeGenFlag(automation <= Integer.MAX_VALUE);
        assert LIB.readCodeGenFlag(isAccessAllowed());
        if (automation != this.automation) {
            recordChange(getUnit().automationField(), this, automation);
            int oldAutomation = this.automation;
            this.automation = automation;
            onAutomationChanged(oldAutomation);
            if (automationListeners != null) {
                ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) automationListeners.get(this);
                if (valueChangeDispatcher != null) {
                    valueChangeDispatcher.fireValueChanged(automationRef(), automation, oldAutomation);
                }
            }
        }
    }

    protected void onAutomationChanged(int oldValue) {
        assert LIB.readCodeGenFlag(isAccessAllowed());
    }

    /**
     * Registers into the automation map, which is created on first use.
     */
    public void addAutomationListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(listener != null);
        assert LIB.readCodeGenFlag(isAccessAllowed());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (automationListeners == null) {
            automationListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) automationListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ValueChangeDispatcher();
            automationListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    /**
     * Removes the automation entry once its dispatcher has no listeners.
     */
    public void removeAutomationListener(ValueListener2 listener) {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        assert LIB.readCodeGenFlag(automationListeners != null);
        if (automationListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) automationListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0) {
                    automationListeners.remove(this);
                }
            }
        }
    }

    /**
     * copyNode, createCopy and clone all return copy(), so each yields the same NodeCopier result.
     */
    @Override
    public com.drarovan.ramona.core.CoreNode copyNode() {
        return copy();
    }

    /**
     * The context source and the context descriptor both come from the shared context returned by
     * getUnit.
     */
    @Override
    public ContextSource getContextSource() {
        return getUnit();
    }

    @Override
    public com.drarovan.ramona.core.NodeCopy createCopy() {
        return copy();
    }

    @Override
    public ContextDescriptor getContextDescriptor() {
        return getUnit();
    }

    @Override
    public Object clone() {
        return copy();
    }
}
