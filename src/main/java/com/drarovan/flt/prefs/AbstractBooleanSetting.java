/*
 * Holds two independent boolean settings on a core node, each with its own change path and
 * listener set. A write goes through setValue or setSecondaryValue to the matching apply method.
 * That method does nothing when the value is unchanged; otherwise it records the change, stores
 * the new value, runs the overridable hook, then notifies this instance's dispatcher. Dispatchers
 * live in two static maps shared by every instance and keyed by the instance, so dispose must run
 * to drop them. Copying, cloning and both context lookups all funnel through copy and getType.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreValueId;
import com.drarovan.ramona.core.ObjectCopier;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueHost;
import unnamed.ValueListener2;

public abstract class AbstractBooleanSetting extends CoreNode
implements ValueHost
{
  // Listener dispatchers are kept per instance in shared maps, created on demand.
  private static HashMap valueListeners = null;

  protected boolean value = false;

  /**
   * Same layout as valueListeners but for secondaryValue, and the two maps are never mixed, so a
   * primary listener hears no secondary changes.
   */
  private static HashMap secondaryValueListeners = null;
  protected boolean secondaryValue = false;

  protected AbstractBooleanSetting()
  {
  }

  protected final void initialize()
  {
  }

  public void dispose()
  {
    // Dropping both dispatchers here keeps the static maps from holding this instance after
    // disposal. It runs before super.dispose, so the assertion still sees the node as live.
    assert (DebugChecks.check(! isDisposed()));
    if (valueListeners != null)
      valueListeners.remove(this);

    if (secondaryValueListeners != null)
      secondaryValueListeners.remove(this);

    super.dispose();
  }

  public DefaultParameterFactory copy()
  {
    // copyNode, copyData and clone all end here, so any change to copying affects each of them.
    return (DefaultParameterFactory) new ObjectCopier().copy((DefaultParameterFactory) this);
  }

  public SettingType getType()
  {
    return SettingType.INSTANCE;
  }

  public CoreValueId getValueId()
  {
    assert (DebugChecks.check(isValid()));
    // A new id is built on each call, pairing this node with the type's value id.
    return new CoreValueId(this, getType().getValueId());
  }

  public boolean getValue()
  {
    assert (DebugChecks.check(isValid()));
    return this.value;
  }

  public void setValue(boolean paramBoolean)
  {
    // The plain assert runs only with assertions enabled; the real work is in applyValue, which
    // subclasses can override.
    assert (isValid());
    applyValue(paramBoolean);
  }

  protected void applyValue(boolean paramBoolean)
  {
    assert (isValid());

    // Setting the same value again is a no-op: nothing is recorded and no listener fires. Example:
    // with value false, applyValue(true) records true, saves false as the old value, stores true,
    // calls onValueChanged(false), then fires (id, true, false).
    if (paramBoolean != this.value)
    {
      // recordChange gets the new value before the field changes. The old value is saved next so
      // the hook and listeners can be given both.
      recordChange(getType().getValueId(), this, paramBoolean);
      boolean bool = this.value;
      this.value = paramBoolean;
      // The hook runs before listeners, so any subclass state it updates is already current when
      // they are notified.
      onValueChanged(bool);
      if (valueListeners != null)
      {
        ValueChangeDispatcher localValueChangeDispatcher = (ValueChangeDispatcher)valueListeners.get(this);
        if (localValueChangeDispatcher != null)
          localValueChangeDispatcher.fireValueChanged(getValueId(), paramBoolean, bool);
      }
    }
  }

  protected void onValueChanged(boolean oldValue)
  {
    // The default hook only checks validity. An override runs after the field already holds the
    // new value and receives the old one.
    assert (DebugChecks.check(isValid()));
  }

  public void addValueListener(ValueListener2 paramValueListener)
  {
    assert (DebugChecks.check(paramValueListener != null));
    assert (DebugChecks.check(isValid()));
    assert (DebugChecks.check(! isDisposed()));
    // The map is created with the first listener of any instance, and a dispatcher is created with
    // each instance's first listener.
    if (valueListeners == null)
      valueListeners = new HashMap();

    ValueChangeDispatcher localValueChangeDispatcher = (ValueChangeDispatcher)valueListeners.get(this);
    if (localValueChangeDispatcher == null)
    {
      localValueChangeDispatcher = new ValueChangeDispatcher();

      valueListeners.put(this, localValueChangeDispatcher);
    }
    localValueChangeDispatcher.addListener(paramValueListener);
  }

  public void removeValueListener(ValueListener2 paramValueListener)
  {
    assert (DebugChecks.check(isValid()));
    assert (DebugChecks.check(valueListeners != null));
    // Removing from an instance that never had listeners does nothing. Once a dispatcher's count
    // reaches zero its entry is dropped, so the next add starts a fresh dispatcher.
    if (valueListeners != null)
    {
      ValueChangeDispatcher localValueChangeDispatcher = (ValueChangeDispatcher)valueListeners.get(this);
      if (localValueChangeDispatcher != null)
      {
        localValueChangeDispatcher.removeListener(paramValueListener);
        if (localValueChangeDispatcher.getListenerCount() == 0)
          valueListeners.remove(this);
      }
    }
  }

  public CoreValueId getSecondaryValueId()
  {
    assert (DebugChecks.check(isValid()));
    return new CoreValueId(this, getType().getSecondaryValueId());
  }

  public boolean getSecondaryValue()
  {
    assert (DebugChecks.check(isValid()));
    return this.secondaryValue;
  }

  public void setSecondaryValue(boolean paramBoolean)
  {
    assert (isValid());
    applySecondaryValue(paramBoolean);
  }

  protected void applySecondaryValue(boolean paramBoolean)
  {
    assert (isValid());

    // Mirrors applyValue with its own id, field, hook and map, following the same order as the
    // example there.
    if (paramBoolean != this.secondaryValue)
    {
      recordChange(getType().getSecondaryValueId(), this, paramBoolean);
      boolean bool = this.secondaryValue;
      this.secondaryValue = paramBoolean;
      onSecondaryValueChanged(bool);
      if (secondaryValueListeners != null)
      {
        ValueChangeDispatcher localValueChangeDispatcher = (ValueChangeDispatcher)secondaryValueListeners.get(this);
        if (localValueChangeDispatcher != null)
          localValueChangeDispatcher.fireValueChanged(getSecondaryValueId(), paramBoolean, bool);
      }
    }
  }

  protected void onSecondaryValueChanged(boolean oldValue)
  {
    assert (DebugChecks.check(isValid()));
  }

  public void addSecondaryValueListener(ValueListener2 paramValueListener)
  {
    assert (DebugChecks.check(paramValueListener != null));
    assert (DebugChecks.check(isValid()));
    assert (DebugChecks.check(! isDisposed()));
    if (secondaryValueListeners == null)
      secondaryValueListeners = new HashMap();

    ValueChangeDispatcher localValueChangeDispatcher = (ValueChangeDispatcher)secondaryValueListeners.get(this);
    if (localValueChangeDispatcher == null)
    {
      localValueChangeDispatcher = new ValueChangeDispatcher();

      secondaryValueListeners.put(this, localValueChangeDispatcher);
    }
    localValueChangeDispatcher.addListener(paramValueListener);
  }

  public void removeSecondaryValueListener(ValueListener2 paramValueListener)
  {
    assert (DebugChecks.check(isValid()));
    assert (DebugChecks.check(secondaryValueListeners != null));
    if (secondaryValueListeners != null)
    {
      ValueChangeDispatcher localValueChangeDispatcher = (ValueChangeDispatcher)secondaryValueListeners.get(this);
      if (localValueChangeDispatcher != null)
      {
        localValueChangeDispatcher.removeListener(paramValueListener);
        if (localValueChangeDispatcher.getListenerCount() == 0)
          secondaryValueListeners.remove(this);
      }
    }
  }

  public CoreNode copyNode()
  {
    return copy();
  }

  /**
   * Both context lookups return the same SettingType singleton as getType.
   */
  public ContextSource getContextSource()
  {
    return getType();
  }

  public CoreDataObject copyData()
  {
    return copy();
  }

  public ContextRef getContextRef()
  {
    return getType();
  }

  /**
   * Returns the result of copy rather than calling Object.clone, so no CloneNotSupportedException
   * can arise here.
   */
  public Object clone()
  {
    return copy();
  }
}
