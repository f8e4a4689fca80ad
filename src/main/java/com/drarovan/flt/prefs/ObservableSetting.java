/*
 * Base node holding three observable fields, an enabled flag and name and label strings, each with
 * change recording, a subclass hook and per-instance listeners. Each field follows the same path:
 * the public setter calls the protected apply method. That method does nothing on an unchanged
 * value; otherwise it records the change, assigns the field, calls the matching hook and fires
 * this instance's dispatcher. Listeners live in three static maps shared by all instances and
 * keyed by the instance; a map is created on the first registration, and dispose clears this
 * instance from it. copyNode, copyData and clone all copy through toModel.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import unnamed.Duplicable;
import unnamed.ContextSource;
import unnamed.ContextRef;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;
import com.drarovan.ramona.core.BooleanHandle;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.NodeCopier;
import com.drarovan.ramona.core.StringHandle;

public abstract class ObservableSetting extends CoreNode
        implements Duplicable
{
    /**
     * Maps each instance to its ValueChangeDispatcher and stays null until the first enabled
     * listener is added on any instance, so every reader checks for null. An entry holds its
     * instance strongly until dispose runs or the last listener is removed.
     */
    private static HashMap enabledListeners;
    protected boolean enabled = false;
    private static HashMap nameListeners;
    protected String name = "";
    private static HashMap labelListeners;
    protected String label = "";

    protected ObservableSetting()
    {
    }

    protected final void initialize()
    {
    }

    @Override
    public void dispose()
    {
        // Drops this instance's dispatchers from all three shared maps before the superclass
        // disposes it, so the maps no longer reference it and its listeners are discarded.
        assert LIB.readCodeGenFlag(!isDisposed());
        if (enabledListeners != null)
        {
            enabledListeners.remove(this);
        }
        if (nameListeners != null)
        {
            nameListeners.remove(this);
        }
        if (labelListeners != null)
        {
            labelListeners.remove(this);
        }
        super.dispose();
    }

    public FileSetting toModel()
    {
        // Copies through NodeCopier after casting this to FileSetting, so an instance of any other
        // subclass throws ClassCastException here and in every copy method that calls this one.
        return (FileSetting) new NodeCopier().copy((FileSetting) this);
    }

    public ObservableSettingDescriptor getDescriptor()
    {
        return ObservableSettingDescriptor.INSTANCE;
    }

    public BooleanHandle createBooleanHandle()
    {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        // The handle pairs this node with the enabled property and is passed to enabled listeners
        // with each change.
        return new BooleanHandle(this,
                getDescriptor().enabledProperty());
    }

    public boolean isEnabled()
    {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        return enabled;
    }

    public void setEnabled(boolean flag)
    {
        assert isAccessAllowed();
        applyEnabled(flag);
    }

    protected void applyEnabled(boolean flag)
    {
        assert isAccessAllowed();
        // Setting the current value is a no-op: nothing is recorded, no hook runs and no listener
        // fires.
        if (flag != enabled)
        {
            // recordChange receives the new value while the field still holds the old one.
            recordChange(getDescriptor().enabledProperty(), this, flag);
            boolean oldEnabled = enabled;
            enabled = flag;
            // The hook is passed the previous value even though its parameter is named flag, while
            // the new value is already in enabled. It runs before listeners are notified, so they
            // see any state the hook changed.
            onEnabledChanged(oldEnabled);
            if (enabledListeners != null)
            {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) enabledListeners.get(this);
                if (dispatcher != null)
                {
                    // Listeners receive the handle, then the new value, then the old one.
                    dispatcher.fireValueChanged(createBooleanHandle(),
                            flag, oldEnabled);
                }
            }
        }
    }

    protected void onEnabledChanged(boolean flag)
    {
        assert LIB.readCodeGenFlag(isAccessAllowed());
    }

    public void addEnabledListener(ValueListener2 listener)
    {
        assert LIB.readCodeGenFlag(listener != null);
        assert LIB.readCodeGenFlag(isAccessAllowed());
        assert LIB.readCodeGenFlag(!isDisposed());
        // The shared map and this instance's dispatcher are both created on demand; how a listener
        // added twice is handled is left to ValueChangeDispatcher.
        if (enabledListeners == null)
        {
            enabledListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) enabledListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            enabledListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    public void removeEnabledListener(ValueListener2 listener)
    {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        assert LIB.readCodeGenFlag(enabledListeners != null);
        if (enabledListeners != null)
        {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) enabledListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                // Once the last listener is gone the entry is removed, so the map keeps no empty
                // dispatcher and no longer references this instance. With no map or no dispatcher,
                // the call does nothing apart from the assertion.
                if (dispatcher.getListenerCount() == 0)
                {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    /**
     * Despite its general name, this handle is bound to the name property; createLabelHandle
     * serves the label.
     */
    public StringHandle createStringHandle()
    {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        return new StringHandle(this,
                getDescriptor().nameProperty());
    }

    public String getName()
    {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        return name;
    }

    public void setName(String s)
    {
        assert isAccessAllowed();
        applyName(s);
    }

    protected void applyName(String s)
    {
        assert isAccessAllowed();
        // A null name fails the assertion, or with assertions off throws NullPointerException from
        // equals before anything changes. Because the comparison uses equals, an equal string held
        // in a different object does not count as a change.
        assert s != null;
        if (!s.equals(name))
        {
            recordChange(getDescriptor().nameProperty(), this, s);
            String oldName = name;
            name = s;
            // As with enabled, the hook receives the old name.
            onNameChanged(oldName);
            if (nameListeners != null)
            {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) nameListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(createStringHandle(),
                            s, oldName);
                }
            }
        }
    }

    protected void onNameChanged(String s)
    {
        assert LIB.readCodeGenFlag(isAccessAllowed());
    }

    public void addNameListener(ValueListener2 listener)
    {
        assert LIB.readCodeGenFlag(listener != null);
        assert LIB.readCodeGenFlag(isAccessAllowed());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (nameListeners == null)
        {
            nameListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) nameListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            nameListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    public void removeNameListener(ValueListener2 listener)
    {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        assert LIB.readCodeGenFlag(nameListeners != null);
        if (nameListeners != null)
        {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) nameListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    nameListeners.remove(this);
                }
            }
        }
    }

    public StringHandle createLabelHandle()
    {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        return new StringHandle(this,
                getDescriptor().labelProperty());
    }

    public String getLabel()
    {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        return label;
    }

    public void setLabel(String s)
    {
        assert isAccessAllowed();
        applyLabel(s);
    }

    /**
     * Follows applyName step for step, using the label property, onLabelChanged and
     * labelListeners.
     */
    protected void applyLabel(String s)
    {
        assert isAccessAllowed();
        assert s != null;
        if (!s.equals(label))
        {
            recordChange(getDescriptor().labelProperty(), this, s);
            String oldLabel = label;
            label = s;
            onLabelChanged(oldLabel);
            if (labelListeners != null)
            {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) labelListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(createLabelHandle(),
                            s, oldLabel);
                }
            }
        }
    }

    protected void onLabelChanged(String s)
    {
        assert LIB.readCodeGenFlag(isAccessAllowed());
    }

    public void addLabelListener(ValueListener2 listener)
    {
        assert LIB.readCodeGenFlag(listener != null);
        assert LIB.readCodeGenFlag(isAccessAllowed());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (labelListeners == null)
        {
            labelListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) labelListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            labelListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }

    public void removeLabelListener(ValueListener2 listener)
    {
        assert LIB.readCodeGenFlag(isAccessAllowed());
        assert LIB.readCodeGenFlag(labelListeners != null);
        if (labelListeners != null)
        {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) labelListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    labelListeners.remove(this);
                }
            }
        }
    }

    @Override
    public CoreNode copyNode()
    {
        // copyNode, copyData and clone all return the result of toModel, so cloning goes through
        // NodeCopier instead of Object.clone.
        return toModel();
    }

    @Override
    public ContextSource getContextSource()
    {
        // The descriptor singleton serves as both the context source and the context ref.
        return getDescriptor();
    }

    @Override
    public CoreDataObject copyData()
    {
        return toModel();
    }

    @Override
    public ContextRef getContextRef()
    {
        return getDescriptor();
    }

    @Override
    public Object clone()
    {
        return toModel();
    }
}
