/*
 * Holds four observable parameter fields: three integers (value, offset, step) and a name string.
 * Each field has a getter, a setter that acts only on a real change, an empty change hook and
 * per-instance listeners. On a change, the setter records it against the matching field of the
 * type singleton, stores the new value, calls the hook with the old value and fires the instance's
 * dispatcher with a fresh field reference. Dispatchers live in four static maps shared by all
 * instances and keyed by the instance, and dispose drops this instance from each. initValues seeds
 * the integers without recording or notifying, and every copy path goes through copy.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.MultiValueParameterModel;

public abstract class MultiValueParameter extends ParameterBase implements MultiValueParameterModel
{
    protected MultiValueParameter()
    {
    }

    /**
     * Writes value, offset and step straight into the fields, bypassing the setters, so nothing is
     * recorded, no hook runs and no listener fires. The name keeps its empty default. Example:
     * initValues(10, 0, 2) leaves getValue 10, getOffset 0 and getStep 2.
     */
    protected final void initValues(int val, int ofs, int step)
    {
        this.value = val;
        this.offset = ofs;
        this.step = step;
    }

    @Override
    public void dispose()
    {
        // A second dispose fails this assertion. Each of the four maps loses this instance's
        // dispatcher before the parent dispose, so a disposed node is not kept reachable from the
        // static maps.
        assert LIB.readCodeGenFlag(!(isDisposed()));
        if(valueListeners != null)
        {
            valueListeners.remove(this);
        }
        if(offsetListeners != null)
        {
            offsetListeners.remove(this);
        }
        if(nameListeners != null)
        {
            nameListeners.remove(this);
        }
        if(stepListeners != null)
        {
            stepListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * Copies through ObjectCopier and casts to ResolvedPrefs; copyDataObject, copyParameter,
     * copyNode and clone all return this result.
     */
    public ResolvedPrefs copy()
    {
        return (ResolvedPrefs) new com.drarovan.ramona.core.ObjectCopier().copy((ResolvedPrefs)this);
    }

    public MultiValueParameterType getType()
    {
        return MultiValueParameterType.INSTANCE;
    }

    public com.drarovan.ramona.core.IntFieldRef getValueDescriptor()
    {
        assert LIB.readCodeGenFlag(isAccessible());
        // A fresh reference per call ties this node to the type's value field and is what the
        // value dispatcher is fired with.
        return new com.drarovan.ramona.core.IntFieldRef(this, this.getType().valueField());
    }

    public int getValue()
    {
        assert LIB.readCodeGenFlag(isAccessible());
        return this.value;
    }
    /**
     * Has no initializer, so it is 0 until initValues or a setter writes it; the same holds for
     * offset and step.
     */
    protected int value;

    // listener dispatchers of all instances, keyed by instance
    private static HashMap valueListeners;

    public void setValue(final int value)
    {
        assert isAccessible();
        this.setValueInternal(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void setValueInternal(int value)
    {
        assert LIB.readCodeGenFlag(value >= Integer.MIN_VALUE);
        assert LIB.readCodeGenFlag(value <= Integer.MAX_VALUE);
        assert LIB.readCodeGenFlag(isAccessible());
        // Equal values return at once with no record, hook or event. Example: with value 5,
        // setValue(7) records 7, stores it, calls onValueChanged(5) and fires the dispatcher with
        // (7, 5); calling setValue(7) again does nothing.
        if(value != this.value)
        {
            // Recorded before the field is written. The hook runs before listeners, so listeners
            // see any state the hook changes.
            recordIntChange(this.getType().valueField(), this, value);
            final int oldvalue = this.value;
            this.value = value;
            this.onValueChanged(oldvalue);
            if(valueListeners != null)
            {
                unnamed.ValueChangeDispatcher selector;
                if((selector = (unnamed.ValueChangeDispatcher) valueListeners.get(this)) != null)
                {
                    selector.fireValueChanged(this.getValueDescriptor(), value, oldvalue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses, called with the previous value after the field already holds the
     * new one.
     */
    protected void onValueChanged(int oldvalue)
    {
        assert LIB.readCodeGenFlag(isAccessible());
    }

    public void addValueListener(unnamed.ValueListener2 callback)
    {
        assert LIB.readCodeGenFlag(callback != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!(isDisposed()));
        // Because the map is static, it is created on the first value listener added to any
        // instance.
        if(valueListeners == null)
        {
            valueListeners = new HashMap();
        }
        unnamed.ValueChangeDispatcher dispatcher;
        // Each node gets one dispatcher; later adds only append the callback to it.
        if((dispatcher = (unnamed.ValueChangeDispatcher) valueListeners.get(this)) == null)
        {
            valueListeners.put(this, dispatcher = new unnamed.ValueChangeDispatcher());
        }
        dispatcher.addListener(callback);
    }

    public void removeValueListener(unnamed.ValueListener2 callback)
    {
        assert LIB.readCodeGenFlag(isAccessible());
        // Removing when no value listener was ever added fails this assertion when assertions are
        // enabled, and otherwise does nothing.
        assert LIB.readCodeGenFlag(valueListeners != null);
        if(valueListeners != null)
        {
            unnamed.ValueChangeDispatcher selector;
            if((selector = (unnamed.ValueChangeDispatcher) valueListeners.get(this)) != null)
            {
                selector.removeListener(callback);
                // An emptied dispatcher is dropped, so the map holds only nodes that still have
                // value listeners.
                if(selector.getListenerCount() == 0)
                {
                    valueListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.IntFieldRef getOffsetDescriptor()
    {
        assert LIB.readCodeGenFlag(isAccessible());
        return new com.drarovan.ramona.core.IntFieldRef(this, this.getType().offsetField());
    }

    public int getOffset()
    {
        assert LIB.readCodeGenFlag(isAccessible());
        return this.offset;
    }
    protected int offset;

    /**
     * Offset dispatchers, separate from value dispatchers, so a listener on one field is not fired
     * for changes to the other.
     */
    private static HashMap offsetListeners;

    public void setOffset(final int value)
    {
        assert isAccessible();
        this.setOffsetInternal(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void setOffsetInternal(int value)
    {
        assert LIB.readCodeGenFlag(value >= Integer.MIN_VALUE);
        assert LIB.readCodeGenFlag(value <= Integer.MAX_VALUE);
        assert LIB.readCodeGenFlag(isAccessible());
        // Same rule as value: only a change is recorded, passed to onOffsetChanged with the
        // previous offset, and fired with getOffsetDescriptor.
        if(value != this.offset)
        {
            recordIntChange(this.getType().offsetField(), this, value);
            final int oldvalue = this.offset;
            this.offset = value;
            this.onOffsetChanged(oldvalue);
            if(offsetListeners != null)
            {
                unnamed.ValueChangeDispatcher selector;
                if((selector = (unnamed.ValueChangeDispatcher) offsetListeners.get(this)) != null)
                {
                    selector.fireValueChanged(this.getOffsetDescriptor(), value, oldvalue);
                }
            }
        }
    }

    /**
     * Receives the previous offset as live; empty here apart from the accessibility assertion.
     */
    protected void onOffsetChanged(int live)
    {
        assert LIB.readCodeGenFlag(isAccessible());
    }

    public void addOffsetListener(final unnamed.ValueListener2 callback)
    {
        assert LIB.readCodeGenFlag(callback != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!(isDisposed()));
        if(offsetListeners == null)
        {
            offsetListeners = new HashMap();
        }
        unnamed.ValueChangeDispatcher dispatcher;
        if((dispatcher = (unnamed.ValueChangeDispatcher) offsetListeners.get(this)) == null)
        {
            offsetListeners.put(this, dispatcher = new unnamed.ValueChangeDispatcher());
        }
        dispatcher.addListener(callback);
    }

    public void removeOffsetListener(final unnamed.ValueListener2 callback)
    {
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(offsetListeners != null);
        if(offsetListeners != null)
        {
            unnamed.ValueChangeDispatcher selector;
            if((selector = (unnamed.ValueChangeDispatcher) offsetListeners.get(this)) != null)
            {
                selector.removeListener(callback);
                if(selector.getListenerCount() == 0)
                {
                    offsetListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.StringFieldRef getNameDescriptor()
    {
        assert LIB.readCodeGenFlag(isAccessible());
        return new com.drarovan.ramona.core.StringFieldRef(this, this.getType().nameField());
    }

    public String getName()
    {
        assert LIB.readCodeGenFlag(isAccessible());
        return this.name;
    }
    /**
     * Starts as the empty string, which initValues leaves untouched.
     */
    protected String name = "";

    private static HashMap nameListeners;

    public void setName(String name)
    {
        assert isAccessible();
        setNameInternal(name);
    }

    protected void setNameInternal(final String value)
    {
        assert isAccessible();
        // A null name fails this assertion; with assertions off, value.equals throws
        // NullPointerException before any record is made.
        assert value != null;
        // Compared with equals, so setting an equal but distinct string records and fires nothing.
        if(!value.equals(this.name))
        {
            this.recordStringChange(this.getType().nameField(), this, value);
            final String oldvalue = this.name;
            this.name = value;
            this.onNameChanged(oldvalue);
            if(nameListeners != null)
            {
                unnamed.ValueChangeDispatcher selector;
                if((selector = (unnamed.ValueChangeDispatcher) nameListeners.get(this)) != null)
                {
                    // The dispatcher gets the name field reference with the new and old names,
                    // e.g. ("b", "a") after a change from "a".
                    selector.fireValueChanged(this.getNameDescriptor(), value, oldvalue);
                }
            }
        }
    }

    protected void onNameChanged(final String oldvalue)
    {
        assert LIB.readCodeGenFlag(isAccessible());
    }

    public void addNameListener(final unnamed.ValueListener2 callback)
    {
        assert LIB.readCodeGenFlag(callback != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!(isDisposed()));
        if(nameListeners == null)
        {
            nameListeners = new HashMap();
        }
        unnamed.ValueChangeDispatcher dispatcher;
        if((dispatcher = (unnamed.ValueChangeDispatcher) nameListeners.get(this)) == null)
        {
            nameListeners.put(this, dispatcher = new unnamed.ValueChangeDispatcher());
        }
        dispatcher.addListener(callback);
    }

    public void removeNameListener(final unnamed.ValueListener2 callback)
    {
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(nameListeners != null);
        if(nameListeners != null)
        {
            unnamed.ValueChangeDispatcher selector;
            if((selector = (unnamed.ValueChangeDispatcher) nameListeners.get(this)) != null)
            {
                selector.removeListener(callback);
                if(selector.getListenerCount() == 0)
                {
                    nameListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.IntFieldRef getStepDescriptor()
    {
        assert LIB.readCodeGenFlag(isAccessible());
        return new com.drarovan.ramona.core.IntFieldRef(this, this.getType().stepField());
    }

    public int getStep()
    {
        assert LIB.readCodeGenFlag(isAccessible());
        return this.step;
    }
    protected int step;

    private static HashMap stepListeners;

    public void setStep(final int value)
    {
        assert isAccessible();
        this.setStepInternal(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void setStepInternal(final int value)
    {
        assert LIB.readCodeGenFlag(value >= Integer.MIN_VALUE);
        assert LIB.readCodeGenFlag(value <= Integer.MAX_VALUE);
        assert LIB.readCodeGenFlag(isAccessible());
        // Same gate as value: after initValues(0, 0, 1), setStep(1) is a no-op, while setStep(4)
        // records 4, calls onStepChanged(1) and fires (4, 1).
        if(value != this.step)
        {
            recordIntChange(this.getType().stepField(), this, value);
            final int oldvalue = this.step;
            this.step = value;
            this.onStepChanged(oldvalue);
            if(stepListeners != null)
            {
                unnamed.ValueChangeDispatcher selector;
                if((selector = (unnamed.ValueChangeDispatcher) stepListeners.get(this)) != null)
                {
                    selector.fireValueChanged(this.getStepDescriptor(), value, oldvalue);
                }
            }
        }
    }

    protected void onStepChanged(int oldvalue)
    {
        assert LIB.readCodeGenFlag(isAccessible());
    }

    public void addStepListener(unnamed.ValueListener2 callback)
    {
        assert LIB.readCodeGenFlag(callback != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!(isDisposed()));
        if(stepListeners == null)
        {
            stepListeners = new HashMap();
        }
        unnamed.ValueChangeDispatcher dispatcher;
        if((dispatcher = (unnamed.ValueChangeDispatcher) stepListeners.get(this)) == null)
        {
            stepListeners.put(this, dispatcher = new unnamed.ValueChangeDispatcher());
        }
        dispatcher.addListener(callback);
    }

    public void removeStepListener(unnamed.ValueListener2 callback)
    {
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(stepListeners != null);
        if(stepListeners != null)
        {
            unnamed.ValueChangeDispatcher selector;
            if((selector = (unnamed.ValueChangeDispatcher) stepListeners.get(this)) != null)
            {
                selector.removeListener(callback);
                if(selector.getListenerCount() == 0)
                {
                    // Drops the step entry once its last listener is gone; a later addStepListener
                    // builds a new dispatcher.
                    stepListeners.remove(this);
                }
            }
        }
    }

    @Override
    public ContextSource getContextSource()
    {
        // Context source, context ref and base type all return getType, which here is the one
        // MultiValueParameterType instance.
        return this.getType();
    }

    @Override
    public com.drarovan.ramona.core.CoreDataObject copyDataObject()
    {
        return this.copy();
    }

    @Override
    public SelectedHardwareDeviceInfo getBaseType()
    {
        return this.getType();
    }

    @Override
    public ParameterBase copyParameter()
    {
        return this.copy();
    }

    @Override
    public com.drarovan.ramona.core.CoreNode copyNode()
    {
        return this.copy();
    }

    @Override
    public ContextRef getContextRef()
    {
        return this.getType();
    }

    @Override
    public Object clone()
    {
        return this.copy();
    }
}
