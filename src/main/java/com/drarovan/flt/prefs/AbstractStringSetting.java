/*
 * Base for a node that holds one string value. When the value changes, the change is recorded,
 * passed to an overridable hook and then announced to value listeners. Listeners sit in a static
 * map shared by every instance and keyed by node, with one dispatcher for each node that has
 * listeners; dispose removes the node's entry.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import unnamed.StringValueNode;
import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;

public abstract class AbstractStringSetting extends com.drarovan.ramona.core.CoreNode implements StringValueNode
{
    /**
     * The starting value is the empty string, so the first change is compared against "".
     */
    protected String value = "";
    
    protected AbstractStringSetting()
    {
    }
    
    protected final void initialize()
    {
    }
    
    
    @Override
    public void dispose()
    {
        assert Check.that(isSealed() == false);

        if(listeners != null)
            listeners.remove(this);

        super.dispose();
    }
    
    
    public StringSettingCopy createCopy()
    {
        return (StringSettingCopy)new com.drarovan.ramona.core.NodeCopier().copy((StringSettingCopy)(this));
    }
    
    
    public StringSettingType getType()
    {
        return StringSettingType.INSTANCE;
    }
       
    
    public com.drarovan.ramona.core.CoreFieldItem getBinding()
    {
        assert Check.that(isUpdateThread());

        return new com.drarovan.ramona.core.CoreFieldItem(this, getType().getValueField());
    }
    
    
    public String getValue()
    {
        assert Check.that(isUpdateThread());

        return value;
    }
    
    
    /**
     * Delegates straight to applyValue, so both paths share the same change check, recording and
     * notification.
     */
    protected void setValue(final String value)
    {
        assert isUpdateThread();

        applyValue(value);
    }
    
    
    /**
     * Only a different value has any effect. With the value at "a", applying "a" returns at once.
     * Applying "b" records the change, stores "b", calls onValueChanged("a") and then fires with
     * new "b" and old "a". A null value fails the assertion, or throws NullPointerException at
     * equals when assertions are off.
     */
    protected void applyValue(final String value)
    {
        assert isUpdateThread();
        assert value != null;

        if(value.equals(this.value) == false)
        {
            recordValueChange(getType().getValueField(), this, value);
            // The old value is kept before it is overwritten, so both the hook and the listeners
            // receive it.
            final String oldValue = this.value;
            this.value = value;
            onValueChanged(oldValue);

            if(listeners != null)
            {
                final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)listeners.get(this);

                if(dispatcher != null)
                    dispatcher.fireValueChanged(getBinding(), value, oldValue);
            }
        }
    }
    
    
    /**
     * Hook for subclasses. It runs after the new value is stored and before listeners are
     * notified; the default does nothing.
     */
    protected void onValueChanged(final String oldValue)
    {
        assert Check.that(isUpdateThread());
    }
    
    
    /**
     * Shared by all instances; null until the first listener is added.
     */
    private static HashMap listeners = null;

    
    public void addListener(final ValueListener2 listener)
    {
        assert Check.that(listener != null);
        assert Check.that(isUpdateThread());
        assert Check.that(isSealed() == false);

        if(listeners == null)
            listeners = new HashMap();
        
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)listeners.get(this);
        
        if(dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            listeners.put(this, dispatcher);
        }

        dispatcher.addListener(listener);
    }
    
    
    public void removeListener(final ValueListener2 listener)
    {
        assert Check.that(isUpdateThread());
        assert Check.that(listeners != null);
    
        if(listeners != null)
        {
            final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)listeners.get(this);
            
            if(dispatcher != null)
            {
                dispatcher.removeListener(listener);

                // Drops this node's entry when its last listener is removed, so the map only holds
                // nodes that still have listeners.
                if(dispatcher.getListenerCount() == 0)
                    listeners.remove(this);
            }
        }
    }

    
    @Override
    public com.drarovan.ramona.core.CoreNode copyNode()
    {
        return createCopy();
    }
    

    @Override
    public ContextSource getContextSource()
    {
        return getType();
    }

    
    @Override
    public com.drarovan.ramona.core.CoreDataObject copyDataObject()
    {
        return createCopy();
    }

    
    @Override
    public ContextRef getContextRef()
    {
        return getType();
    }

    
    @Override
    public Object clone()
    {
        return createCopy();
    }
}
