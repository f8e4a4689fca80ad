/*
 * Holds a text value and a boolean flag as observable fields, each with a getter, a setter, an
 * empty change hook and per-instance listeners. A setter acts only when the new value differs. It
 * then records the change against the matching field of getType, stores it and calls the hook with
 * the old value. Last, it fires the instance's dispatcher with a fresh field reference, the new
 * value and the old one. Dispatchers live in two static maps shared by all instances and keyed by
 * the instance; an entry is created on first add, dropped when its last listener goes, and removed
 * by dispose.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.TextFlagSettingModel;

public abstract class AbstractTextFlagSetting extends com.drarovan.ramona.core.CoreNode implements TextFlagSettingModel
{
    protected AbstractTextFlagSetting()
    {
    }

    protected final void init()
    {
    }

    @Override
    public void dispose()
    {
        // A second dispose fails this assertion. This instance's dispatchers leave both static
        // maps before the parent dispose, so neither map keeps a reference to the node.
        assert LIB.readCodeGenFlag(!(isDisposed()));
        if(textListeners != null)
        {
            textListeners.remove(this);
        }
        if(flagListeners != null)
        {
            flagListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * Delegates to ObjectCopier and casts the result. copyNode, copyDataObject and clone all
     * return this, so a change here changes every copy path.
     */
    public PanelPreference copy()
    {
        return (PanelPreference) new com.drarovan.ramona.core.ObjectCopier().copy((PanelPreference)this);
    }

    public TextFlagSettingType getType()
    {
        return TextFlagSettingType.INSTANCE;
    }

    public com.drarovan.ramona.core.StringFieldRef getParameter()
    {
        assert LIB.readCodeGenFlag(isAccessible());
        // Builds a new reference on each call, pairing this node with the type's text field;
        // setTextInternal passes it to the dispatcher as the changed field.
        return new com.drarovan.ramona.core.StringFieldRef(this, this.getType().textField());
    }

    public String getText()
    {
        assert LIB.readCodeGenFlag(isAccessible());
        return this.text;
    }
    /**
     * Starts as the empty string rather than null, so a fresh setting returns "" from getText.
     */
    protected String text = "";

    // listener dispatchers of all instances, keyed by instance
    private static HashMap textListeners;

    public void setText(final String value)
    {
        assert isAccessible();
        setTextInternal(value);
    }

    protected void setTextInternal(final String value)
    {
        assert isAccessible();
        // A null value fails this assertion; with assertions off, value.equals throws
        // NullPointerException before anything is recorded.
        assert value != null;
        if(!value.equals(this.text))
        {
            // The change is recorded before the field is written, the hook sees the new text, and
            // listeners fire last. Example: with text "a", setText("b") records "b", stores it,
            // calls onTextChanged("a") and fires ("b", "a"); repeating setText("b") does nothing.
            recordStringChange(this.getType().textField(), this, value);
            final String oldvalue = this.text;
            this.text = value;
            this.onTextChanged(oldvalue);
            if(textListeners != null)
            {
                unnamed.ValueChangeDispatcher selector;
                if((selector = (unnamed.ValueChangeDispatcher) textListeners.get(this)) != null)
                {
                    selector.fireValueChanged(this.getParameter(), value, oldvalue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses, run after the field holds the new text and before listeners fire.
     */
    protected void onTextChanged(final String oldvalue)
    {
        assert LIB.readCodeGenFlag(isAccessible());
    }

    public void addTextListener(final unnamed.ValueListener2 callback)
    {
        assert LIB.readCodeGenFlag(callback != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!(isDisposed()));
        if(textListeners == null)
        {
            textListeners = new HashMap();
        }
        unnamed.ValueChangeDispatcher dispatcher;
        // Reuses this instance's dispatcher when one exists, so all text listeners of one node
        // share a single dispatcher.
        if((dispatcher = (unnamed.ValueChangeDispatcher) textListeners.get(this)) == null)
        {
            textListeners.put(this, dispatcher = new unnamed.ValueChangeDispatcher());
        }
        dispatcher.addListener(callback);
    }

    public void removeTextListener(final unnamed.ValueListener2 callback)
    {
        assert LIB.readCodeGenFlag(isAccessible());
        // If no text listener was ever added, this assertion fails when assertions are enabled;
        // otherwise the call returns without effect.
        assert LIB.readCodeGenFlag(textListeners != null);
        if(textListeners != null)
        {
            unnamed.ValueChangeDispatcher selector;
            if((selector = (unnamed.ValueChangeDispatcher) textListeners.get(this)) != null)
            {
                selector.removeListener(callback);
                // The entry is dropped once the dispatcher is empty, so the next add starts a new
                // dispatcher.
                if(selector.getListenerCount() == 0)
                {
                    textListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.BooleanFieldRef getFlagDescriptor()
    {
        assert LIB.readCodeGenFlag(isAccessible());
        return new com.drarovan.ramona.core.BooleanFieldRef(this, this.getType().flagField());
    }

    public boolean isFlag()
    {
        assert LIB.readCodeGenFlag(isAccessible());
        return this.flag;
    }
    /**
     * Defaults to false, so setFlag(false) on a fresh setting records and fires nothing.
     * setFlag(true) records true, calls onFlagChanged(false) and fires (true, false).
     */
    protected boolean flag = false;

    private static HashMap flagListeners;

    public void setFlag(final boolean value)
    {
        assert isAccessible();
        setFlagInternal(value);
    }

    protected void setFlagInternal(final boolean value)
    {
        assert isAccessible();
        if(value != this.flag)
        {
            recordBooleanChange(this.getType().flagField(), this, value);
            final boolean oldvalue = this.flag;
            this.flag = value;
            this.onFlagChanged(oldvalue);
            if(flagListeners != null)
            {
                unnamed.ValueChangeDispatcher selector;
                if((selector = (unnamed.ValueChangeDispatcher) flagListeners.get(this)) != null)
                {
                    selector.fireValueChanged(this.getFlagDescriptor(), value, oldvalue);
                }
            }
        }
    }

    protected void onFlagChanged(final boolean oldvalue)
    {
        assert LIB.readCodeGenFlag(isAccessible());
    }

    public void addFlagListener(final unnamed.ValueListener2 callback)
    {
        assert LIB.readCodeGenFlag(callback != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!(isDisposed()));
        if(flagListeners == null)
        {
            flagListeners = new HashMap();
        }
        unnamed.ValueChangeDispatcher dispatcher;
        if((dispatcher = (unnamed.ValueChangeDispatcher) flagListeners.get(this)) == null)
        {
            flagListeners.put(this, dispatcher = new unnamed.ValueChangeDispatcher());
        }
        dispatcher.addListener(callback);
    }

    public void removeFlagListener(final unnamed.ValueListener2 callback)
    {
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(flagListeners != null);
        if(flagListeners != null)
        {
            unnamed.ValueChangeDispatcher selector;
            if((selector = (unnamed.ValueChangeDispatcher) flagListeners.get(this)) != null)
            {
                selector.removeListener(callback);
                if(selector.getListenerCount() == 0)
                {
                    flagListeners.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.CoreNode copyNode()
    {
        return this.copy();
    }

    @Override
    public ContextSource getContextSource()
    {
        return this.getType();
    }

    @Override
    public com.drarovan.ramona.core.CoreDataObject copyDataObject()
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
