/*
 * Holds three boolean settings (enabled, muted, solo) on a PrefNode and tells registered listeners
 * when one changes. Each setter calls an apply method that ignores an unchanged value. Otherwise
 * it records the change against a descriptor from getKind(), stores the value, runs an overridable
 * hook and fires this instance's dispatcher if one exists. The dispatchers live in three static
 * maps keyed by instance, so all instances share the maps, and onRemoved drops this instance's
 * entries. The copy accessors delegate to getSelf() and the type accessors to getKind().
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.HasMuted;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;

public abstract class BooleanPrefBase extends PrefNode
  implements HasMuted
{
  // Listener dispatchers are kept per instance in shared maps, created on first registration.
  private static HashMap enabledListeners;
  protected boolean enabled;
  private static HashMap mutedListeners;
  protected boolean muted;
  private static HashMap soloListeners;
  protected boolean solo;

  /**
   * Starts enabled, unmuted and not soloed; the listener maps stay null until the first add call.
   */
  protected BooleanPrefBase()
  {
    this.enabled = true;

    this.muted = false;

    this.solo = false;
  }

  /**
   * Empty and final, so subclasses cannot put initialization logic here.
   */
  protected final void initialize()
  {
  }

  @Override
  public void onRemoved()
  {
    assert DebugCheck.readCodeGenFlag(!isDisposed());
    // A map is still null if no listener of that kind was ever added, hence the checks. Removing
    // the entry drops the whole dispatcher, so a removed node no longer holds its listeners.
    if (enabledListeners != null)
      enabledListeners.remove(this);
    if (mutedListeners != null)
      mutedListeners.remove(this);
    if (soloListeners != null)
      soloListeners.remove(this);
    super.onRemoved();
  }

  public WasapiAudioHostApiData getSelf()
  {
    // This only works when the runtime type is WasapiAudioHostApiData; otherwise the cast throws
    // ClassCastException. Every copy-style override below goes through here.
    return (WasapiAudioHostApiData)new com.drarovan.ramona.core.NodeCopier().copy((WasapiAudioHostApiData)this);
  }

  /**
   * Returns one shared singleton; the parameter refs, the change records and the type accessors
   * below all take their descriptors from it.
   */
  public WasapiAudioHostApi getKind() {
    return WasapiAudioHostApi.INSTANCE;
  }

  public com.drarovan.ramona.core.BooleanValueRef getEnabledParameter()
  {
    assert DebugCheck.readCodeGenFlag(isAccessible());
    // Builds a new ref on each call, pairing this node with the same descriptor that applyEnabled
    // records changes against.
    return new com.drarovan.ramona.core.BooleanValueRef(this, getKind().getAlwaysUseDefaultDevice());
  }

  public boolean isEnabled()
  {
    assert DebugCheck.readCodeGenFlag(isAccessible());
    return this.enabled;
  }

  public void setEnabled(boolean v)
  {
    assert isAccessible();
    applyEnabled(v);
  }

  protected void applyEnabled(boolean newValue)
  {
    assert isAccessible();
    // Setting the current value again does nothing: no record, no hook, no event. For example, if
    // enabled is true, setEnabled(true) returns at once.
    if (newValue != this.enabled) {
      // The change is recorded before the field is written. The hook runs before the listeners, so
      // by the time listeners get the event the field and any subclass state already hold the new
      // value.
      recordBooleanChange(getKind().getAlwaysUseDefaultDevice(), this, newValue);

      boolean oldValue = this.enabled;
      this.enabled = newValue;
      onEnabledChanged(oldValue);
      if (enabledListeners != null) {
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);

        // Listeners get a fresh parameter ref, then the new value, then the old one.
        if (dispatcher != null)
          dispatcher.fireValueChanged(getEnabledParameter(), newValue, oldValue);
      }
    }
  }

  /**
   * Subclass hook, called after the field has changed and before listeners fire; oldValue is the
   * value before the change.
   */
  protected void onEnabledChanged(boolean oldValue)
  {
    assert DebugCheck.readCodeGenFlag(isAccessible());
  }

  /**
   * Creates the shared map and this instance's dispatcher on first use. A null listener or a
   * disposed node is rejected only when assertions are enabled.
   */
  public void addEnabledListener(ValueListener2 l)
  {
    assert DebugCheck.readCodeGenFlag(l != null);
    assert DebugCheck.readCodeGenFlag(isAccessible());
    assert DebugCheck.readCodeGenFlag(!isDisposed());
    if (enabledListeners == null)
      enabledListeners = new HashMap();
    ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);

    if (dispatcher == null) {
      dispatcher = new ValueChangeDispatcher();
      enabledListeners.put(this, dispatcher);
    }
    dispatcher.addListener(l);
  }

  public void removeEnabledListener(ValueListener2 l)
  {
    assert DebugCheck.readCodeGenFlag(isAccessible());
    assert DebugCheck.readCodeGenFlag(enabledListeners != null);
    if (enabledListeners != null) {
      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);

      if (dispatcher != null) {
        dispatcher.removeListener(l);
        // When the last listener goes, the instance's entry is removed, so the map keeps no empty
        // dispatchers. With assertions off, removing from a map that was never created does
        // nothing.
        if (dispatcher.getListenerCount() == 0)
          enabledListeners.remove(this);
      }
    }
  }

  /**
   * Same pattern as the enabled ref, using the getExclusiveMode() descriptor.
   */
  public com.drarovan.ramona.core.BooleanValueRef getMutedParameter()
  {
    assert DebugCheck.readCodeGenFlag(isAccessible());
    return new com.drarovan.ramona.core.BooleanValueRef(this, getKind().getExclusiveMode());
  }

  @Override
  public boolean isMuted()
  {
    assert DebugCheck.readCodeGenFlag(isAccessible());
    return this.muted;
  }

  public void setMuted(boolean v)
  {
    assert isAccessible();
    applyMuted(v);
  }

  /**
   * Same steps and order as applyEnabled, using the muted field, hook, map and descriptor.
   */
  protected void applyMuted(boolean newValue)
  {
    assert isAccessible();
    if (newValue != this.muted) {
      recordBooleanChange(getKind().getExclusiveMode(), this, newValue);

      boolean oldValue = this.muted;
      this.muted = newValue;
      onMutedChanged(oldValue);
      if (mutedListeners != null) {
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)mutedListeners.get(this);

        if (dispatcher != null)
          dispatcher.fireValueChanged(getMutedParameter(), newValue, oldValue);
      }
    }
  }

  protected void onMutedChanged(boolean oldValue)
  {
    assert DebugCheck.readCodeGenFlag(isAccessible());
  }

  /**
   * Same lazy creation as addEnabledListener, in the muted map.
   */
  public void addMutedListener(ValueListener2 l)
  {
    assert DebugCheck.readCodeGenFlag(l != null);
    assert DebugCheck.readCodeGenFlag(isAccessible());
    assert DebugCheck.readCodeGenFlag(!isDisposed());
    if (mutedListeners == null)
      mutedListeners = new HashMap();
    ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)mutedListeners.get(this);

    if (dispatcher == null) {
      dispatcher = new ValueChangeDispatcher();
      mutedListeners.put(this, dispatcher);
    }
    dispatcher.addListener(l);
  }

  public void removeMutedListener(ValueListener2 l)
  {
    assert DebugCheck.readCodeGenFlag(isAccessible());
    assert DebugCheck.readCodeGenFlag(mutedListeners != null);
    if (mutedListeners != null) {
      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)mutedListeners.get(this);

      if (dispatcher != null) {
        dispatcher.removeListener(l);
        if (dispatcher.getListenerCount() == 0)
          mutedListeners.remove(this);
      }
    }
  }

  /**
   * Same pattern as the enabled ref, using the getHasAudioClient3() descriptor.
   */
  public com.drarovan.ramona.core.BooleanValueRef getSoloParameter()
  {
    assert DebugCheck.readCodeGenFlag(isAccessible());
    return new com.drarovan.ramona.core.BooleanValueRef(this, getKind().getHasAudioClient3());
  }

  public boolean isSolo()
  {
    assert DebugCheck.readCodeGenFlag(isAccessible());
    return this.solo;
  }

  public void setSolo(boolean v)
  {
    assert isAccessible();
    applySolo(v);
  }

  /**
   * Same steps and order as applyEnabled, using the solo field, hook, map and descriptor.
   */
  protected void applySolo(boolean newValue)
  {
    assert isAccessible();
    if (newValue != this.solo) {
      recordBooleanChange(getKind().getHasAudioClient3(), this, newValue);

      boolean oldValue = this.solo;
      this.solo = newValue;
      onSoloChanged(oldValue);
      if (soloListeners != null) {
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)soloListeners.get(this);

        if (dispatcher != null)
          dispatcher.fireValueChanged(getSoloParameter(), newValue, oldValue);
      }
    }
  }

  protected void onSoloChanged(boolean oldValue)
  {
    assert DebugCheck.readCodeGenFlag(isAccessible());
  }

  public void addSoloListener(ValueListener2 l)
  {
    assert DebugCheck.readCodeGenFlag(l != null);
    assert DebugCheck.readCodeGenFlag(isAccessible());
    assert DebugCheck.readCodeGenFlag(!isDisposed());
    if (soloListeners == null)
      soloListeners = new HashMap();
    ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)soloListeners.get(this);

    if (dispatcher == null) {
      dispatcher = new ValueChangeDispatcher();
      soloListeners.put(this, dispatcher);
    }
    dispatcher.addListener(l);
  }

  public void removeSoloListener(ValueListener2 l)
  {
    assert DebugCheck.readCodeGenFlag(isAccessible());
    assert DebugCheck.readCodeGenFlag(soloListeners != null);
    if (soloListeners != null) {
      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)soloListeners.get(this);

      if (dispatcher != null) {
        dispatcher.removeListener(l);
        if (dispatcher.getListenerCount() == 0)
          soloListeners.remove(this);
      }
    }
  }

  /**
   * This accessor, getParameterKind, getTypeEntry and getPropertyType all return the same
   * singleton from getKind().
   */
  @Override
  public ContextSource getSettingType()
  {
    return getKind();
  }

  /**
   * This method, getCopy, getRawCopy, copyNode and clone all return a fresh copy from getSelf(),
   * so they share its cast requirement.
   */
  @Override
  public com.drarovan.ramona.core.CoreDataObject copyForDocument() {
    return getSelf();
  }

  @Override
  public AudioHostApiType getParameterKind()
  {
    return getKind();
  }

  @Override
  public PrefNode getCopy()
  {
    return getSelf();
  }

  @Override
  public DefaultHolder getTypeEntry()
  {
    return getKind();
  }

  @Override
  public CopyHolder getRawCopy()
  {
    return getSelf();
  }

  @Override
  public com.drarovan.ramona.core.CoreNode copyNode()
  {
    return getSelf();
  }

  @Override
  public ContextRef getPropertyType()
  {
    return getKind();
  }

  @Override
  public Object clone() {
    return getSelf();
  }
}
