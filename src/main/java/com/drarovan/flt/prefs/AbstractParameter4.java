/*
 * Holds six observable settings for a parameter object: two clamped integers, three non-null
 * strings and a boolean. Each one has a getter, a public or protected setter, an apply step and
 * per-instance change listeners. Each setter funnels into its applyX method, which skips equal
 * values, hands the new value to recordChange, stores it, calls the overridable onXChanged hook
 * with the old value and then notifies this instance's dispatcher. Dispatchers sit in six static
 * HashMaps shared by all instances, keyed by instance, created on first add and pruned when they
 * empty or the node is removed.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.ParameterSettings;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;

public abstract class AbstractParameter4 extends com.drarovan.ramona.core.CoreNode implements ParameterSettings
{
  /**
   * Copies this object through Copier. The cast requires the concrete object to also be a
   * ParameterSnapshot, otherwise a ClassCastException is thrown.
   */
  public ParameterSnapshot snapshot()
  {
    return (ParameterSnapshot) new com.drarovan.ramona.core.Copier().copy((ParameterSnapshot) this);
  }

  /**
   * Every instance shares ParameterKind.INSTANCE, and the field descriptors passed to recordChange
   * and to the property wrappers come from it.
   */
  public ParameterKind getKind()
  {
    return ParameterKind.INSTANCE;
  }

  // Listener dispatchers live in shared static maps, keyed by instance and created on demand.
  private static HashMap attackListeners;

  /**
   * Stored as a short. The 500 to 10000 range enforced by setAttack fits, and applyAttack narrows
   * the int only after its range asserts.
   */
  protected short attack;
  
  /**
   * Each call builds a new IntProperty naming this object and the attack field. The wrapper is not
   * cached.
   */
  public com.drarovan.ramona.core.IntProperty getAttackParameter()
  {
    assert LIB.readCodeGenFlag(isAccessible());
    return new com.drarovan.ramona.core.IntProperty(this, getKind().getAttackField());
  }
  
  public int getAttack()
  {
    assert LIB.readCodeGenFlag(isAccessible());
    return attack;
  }
  
  public void setAttack(final int attack)
  {
    assert isAccessible();
    // Clamps before applying. For example, 20 becomes 500, 12000 becomes 10000, and 3000 passes
    // through unchanged.
    applyAttack(Math.min(Math.max(attack, 500), 10000));
  }
  
  /**
   * Subclasses calling this directly skip the clamping, so they must pass 500 to 10000 themselves.
   * The asserts check this only when assertions are enabled.
   */
  protected void applyAttack(final int attack)
  {
    assert LIB.readCodeGenFlag(attack >= 500);
    assert LIB.readCodeGenFlag(attack <= 10000);
    assert LIB.readCodeGenFlag(isAccessible());
    // An unchanged value returns here, so no change is recorded, the hook does not run and no
    // listener fires.
    if (attack == this.attack) {
      return;
    }
    // recordChange runs before the field is written, so the field still holds the old value while
    // recordChange receives the new one.
    recordChange(getKind().getAttackField(), this, attack);
    final short oldValue = this.attack;
    this.attack = (short)attack;
    // The hook runs before listeners are notified, so a subclass sees the change first. The short
    // old value is widened to int for the hook.
    onAttackChanged(oldValue);

    // Stays null until some instance first adds an attack listener.
    if (attackListeners != null)
    {
      final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)attackListeners.get(this);
      if (dispatcher != null) {
        // Listeners receive the new value first, then the old one.
        dispatcher.fireValueChanged(getAttackParameter(), attack, oldValue);
      }
    }

  }
  
  protected void onAttackChanged(final int oldValue)
  {
    assert LIB.readCodeGenFlag(isAccessible());
  }
  
  /**
   * Creates the shared map and this instance's dispatcher on demand. How a listener added twice is
   * handled is left to ValueChangeDispatcher.
   */
  public void addAttackListener(final ValueListener2 listener)
  {
    assert LIB.readCodeGenFlag(listener != null);
    assert LIB.readCodeGenFlag(isAccessible());
    assert LIB.readCodeGenFlag(!isDisposed());
    if (attackListeners == null) {
      attackListeners = new HashMap();
    }
    ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)attackListeners.get(this);
    if (dispatcher == null) {
      attackListeners.put(this, dispatcher = new ValueChangeDispatcher());
    }
    dispatcher.addListener(listener);
  }
  
  /**
   * With assertions off, removing when no map or no dispatcher exists does nothing. Once the last
   * listener is gone the dispatcher entry is dropped, so the next add creates a fresh one.
   */
  public void removeAttackListener(final ValueListener2 listener)
  {
    assert LIB.readCodeGenFlag(isAccessible());
    assert LIB.readCodeGenFlag(attackListeners != null);
    if (attackListeners != null)
    {
      final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)attackListeners.get(this);
      if (dispatcher != null)
      {
        dispatcher.removeListener(listener);
        if (dispatcher.getListenerCount() == 0) {
          attackListeners.remove(this);
        }
      }
    }
  }

  private static HashMap releaseListeners;

  /**
   * Unlike attack, held as a full int, because its upper bound of 100000 would not fit a short.
   */
  protected int release;

  public com.drarovan.ramona.core.IntProperty getReleaseParameter()
  {
    assert LIB.readCodeGenFlag(isAccessible());
    return new com.drarovan.ramona.core.IntProperty(this, getKind().getReleaseField());
  }

  public int getRelease()
  {
    assert LIB.readCodeGenFlag(isAccessible());
    return release;
  }

  public void setRelease(final int release)
  {
    assert isAccessible();
    // Clamps to 1000 through 100000. For example, 500 becomes 1000 and 250000 becomes 100000.
    applyRelease(Math.min(Math.max(release, 1000), 100000));
  }

  /**
   * Follows the same sequence as applyAttack, but stores the value without narrowing.
   */
  protected void applyRelease(final int release)
  {
    assert LIB.readCodeGenFlag(release >= 1000);
    assert LIB.readCodeGenFlag(release <= 100000);
    assert LIB.readCodeGenFlag(isAccessible());
    if (release == this.release) {
      return;
    }
    recordChange(getKind().getReleaseField(), this, release);
    final int oldValue = this.release;
    this.release = release;
    onReleaseChanged(oldValue);

    if (releaseListeners != null)
    {
      final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)releaseListeners.get(this);
      if (dispatcher != null) {
        dispatcher.fireValueChanged(getReleaseParameter(), release, oldValue);
      }
    }

  }

  protected void onReleaseChanged(final int oldValue)
  {
    assert LIB.readCodeGenFlag(isAccessible());
  }

  public void addReleaseListener(final ValueListener2 listener)
  {
    assert LIB.readCodeGenFlag(listener != null);
    assert LIB.readCodeGenFlag(isAccessible());
    assert LIB.readCodeGenFlag(!isDisposed());
    if (releaseListeners == null) {
      releaseListeners = new HashMap();
    }
    ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)releaseListeners.get(this);
    if (dispatcher == null) {
      releaseListeners.put(this, dispatcher = new ValueChangeDispatcher());
    }
    dispatcher.addListener(listener);
  }

  public void removeReleaseListener(final ValueListener2 listener)
  {
    assert LIB.readCodeGenFlag(isAccessible());
    assert LIB.readCodeGenFlag(releaseListeners != null);
    if (releaseListeners != null)
    {
      final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)releaseListeners.get(this);
      if (dispatcher != null)
      {
        dispatcher.removeListener(listener);
        if (dispatcher.getListenerCount() == 0) {
          releaseListeners.remove(this);
        }
      }
    }
  }

  private static HashMap nameListeners;

  protected String name;

  public com.drarovan.ramona.core.StringProperty getNameParameter()
  {
    assert LIB.readCodeGenFlag(isAccessible());
    return new com.drarovan.ramona.core.StringProperty(this, getKind().getNameField());
  }

  public String getName()
  {
    assert LIB.readCodeGenFlag(isAccessible());
    return name;
  }

  /**
   * Passes the argument through unchanged, with no trimming or range step.
   */
  public void setName(final String name)
  {
    assert isAccessible();
    applyName(name);
  }

  protected void applyName(final String name)
  {
    assert isAccessible();
    // A null name fails this assert. With assertions off it throws NullPointerException at equals
    // instead.
    assert name != null;
    // Compares by content, so an equal but distinct string counts as no change.
    if (name.equals(this.name)) {
      return;
    }
    recordChange(getKind().getNameField(), this, name);
    final String oldValue = this.name;
    this.name = name;
    onNameChanged(oldValue);

    if (nameListeners != null)
    {
      final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)nameListeners.get(this);
      if (dispatcher != null) {
        dispatcher.fireValueChanged(getNameParameter(), name, oldValue);
      }
    }

  }

  protected void onNameChanged(final String oldValue)
  {
    assert LIB.readCodeGenFlag(isAccessible());
  }

  public void addNameListener(final ValueListener2 listener)
  {
    assert LIB.readCodeGenFlag(listener != null);
    assert LIB.readCodeGenFlag(isAccessible());
    assert LIB.readCodeGenFlag(!isDisposed());
    if (nameListeners == null) {
      nameListeners = new HashMap();
    }
    ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)nameListeners.get(this);
    if (dispatcher == null) {
      nameListeners.put(this, dispatcher = new ValueChangeDispatcher());
    }
    dispatcher.addListener(listener);
  }

  public void removeNameListener(final ValueListener2 listener)
  {
    assert LIB.readCodeGenFlag(isAccessible());
    assert LIB.readCodeGenFlag(nameListeners != null);
    if (nameListeners != null)
    {
      final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)nameListeners.get(this);
      if (dispatcher != null)
      {
        dispatcher.removeListener(listener);
        if (dispatcher.getListenerCount() == 0) {
          nameListeners.remove(this);
        }
      }
    }
  }

  private static HashMap labelListeners;

  protected String label;

  public com.drarovan.ramona.core.StringProperty getLabelParameter()
  {
    assert LIB.readCodeGenFlag(isAccessible());
    return new com.drarovan.ramona.core.StringProperty(this, getKind().getLabelField());
  }

  public String getLabel()
  {
    assert LIB.readCodeGenFlag(isAccessible());
    return label;
  }

  /**
   * Protected, so outside code can read the label but only subclasses and this package can change
   * it.
   */
  protected void setLabel(final String label)
  {
    assert isAccessible();
    applyLabel(label);
  }

  /**
   * Same rules as applyName: null is rejected, and equal content is a no-op.
   */
  protected void applyLabel(final String label)
  {
    assert isAccessible();
    assert label != null;
    if (label.equals(this.label)) {
      return;
    }
    recordChange(getKind().getLabelField(), this, label);
    final String oldValue = this.label;
    this.label = label;
    onLabelChanged(oldValue);

    if (labelListeners != null)
    {
      final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)labelListeners.get(this);
      if (dispatcher != null) {
        dispatcher.fireValueChanged(getLabelParameter(), label, oldValue);
      }
    }

  }

  protected void onLabelChanged(final String oldValue)
  {
    assert LIB.readCodeGenFlag(isAccessible());
  }

  public void addLabelListener(final ValueListener2 listener)
  {
    assert LIB.readCodeGenFlag(listener != null);
    assert LIB.readCodeGenFlag(isAccessible());
    assert LIB.readCodeGenFlag(!isDisposed());
    if (labelListeners == null) {
      labelListeners = new HashMap();
    }
    ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)labelListeners.get(this);
    if (dispatcher == null) {
      labelListeners.put(this, dispatcher = new ValueChangeDispatcher());
    }
    dispatcher.addListener(listener);
  }

  public void removeLabelListener(final ValueListener2 listener)
  {
    assert LIB.readCodeGenFlag(isAccessible());
    assert LIB.readCodeGenFlag(labelListeners != null);
    if (labelListeners != null)
    {
      final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)labelListeners.get(this);
      if (dispatcher != null)
      {
        dispatcher.removeListener(listener);
        if (dispatcher.getListenerCount() == 0) {
          labelListeners.remove(this);
        }
      }
    }
  }

  private static HashMap unitListeners;

  protected String unit;

  public com.drarovan.ramona.core.StringProperty getUnitParameter()
  {
    assert LIB.readCodeGenFlag(isAccessible());
    return new com.drarovan.ramona.core.StringProperty(this, getKind().getUnitField());
  }

  public String getUnit()
  {
    assert LIB.readCodeGenFlag(isAccessible());
    return unit;
  }

  public void setUnit(final String unit)
  {
    assert isAccessible();
    applyUnit(unit);
  }

  /**
   * Same rules as applyName: null is rejected, and equal content is a no-op.
   */
  protected void applyUnit(final String unit)
  {
    assert isAccessible();
    assert unit != null;
    if (unit.equals(this.unit)) {
      return;
    }
    recordChange(getKind().getUnitField(), this, unit);
    final String oldValue = this.unit;
    this.unit = unit;
    onUnitChanged(oldValue);

    if (unitListeners != null)
    {
      final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)unitListeners.get(this);
      if (dispatcher != null) {
        dispatcher.fireValueChanged(getUnitParameter(), unit, oldValue);
      }
    }

  }

  protected void onUnitChanged(final String oldValue)
  {
    assert LIB.readCodeGenFlag(isAccessible());
  }

  public void addUnitListener(final ValueListener2 listener)
  {
    assert LIB.readCodeGenFlag(listener != null);
    assert LIB.readCodeGenFlag(isAccessible());
    assert LIB.readCodeGenFlag(!isDisposed());
    if (unitListeners == null) {
      unitListeners = new HashMap();
    }
    ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)unitListeners.get(this);
    if (dispatcher == null) {
      unitListeners.put(this, dispatcher = new ValueChangeDispatcher());
    }
    dispatcher.addListener(listener);
  }

  public void removeUnitListener(final ValueListener2 listener)
  {
    assert LIB.readCodeGenFlag(isAccessible());
    assert LIB.readCodeGenFlag(unitListeners != null);
    if (unitListeners != null)
    {
      final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)unitListeners.get(this);
      if (dispatcher != null)
      {
        dispatcher.removeListener(listener);
        if (dispatcher.getListenerCount() == 0) {
          unitListeners.remove(this);
        }
      }
    }
  }

  private static HashMap enabledListeners;

  protected boolean enabled;

  public com.drarovan.ramona.core.BooleanProperty getEnabledParameter()
  {
    assert LIB.readCodeGenFlag(isAccessible());
    return new com.drarovan.ramona.core.BooleanProperty(this, getKind().getEnabledField());
  }

  public boolean isEnabled()
  {
    assert LIB.readCodeGenFlag(isAccessible());
    return enabled;
  }

  /**
   * Protected like setLabel. Any boolean is accepted, with no range step.
   */
  protected void setEnabled(final boolean enabled)
  {
    assert isAccessible();
    applyEnabled(enabled);
  }

  /**
   * Only a real flip from false to true or back records a change, runs the hook and notifies
   * listeners.
   */
  protected void applyEnabled(final boolean enabled)
  {
    assert isAccessible();
    if (enabled == this.enabled) {
      return;
    }
    recordChange(getKind().getEnabledField(), this, enabled);
    final boolean oldValue = this.enabled;
    this.enabled = enabled;
    onEnabledChanged(oldValue);

    if (enabledListeners != null)
    {
      final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
      if (dispatcher != null) {
        dispatcher.fireValueChanged(getEnabledParameter(), enabled, oldValue);
      }
    }

  }

  protected void onEnabledChanged(final boolean oldValue)
  {
    assert LIB.readCodeGenFlag(isAccessible());
  }

  public void addEnabledListener(final ValueListener2 listener)
  {
    assert LIB.readCodeGenFlag(listener != null);
    assert LIB.readCodeGenFlag(isAccessible());
    assert LIB.readCodeGenFlag(!isDisposed());
    if (enabledListeners == null) {
      enabledListeners = new HashMap();
    }
    ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
    if (dispatcher == null) {
      enabledListeners.put(this, dispatcher = new ValueChangeDispatcher());
    }
    dispatcher.addListener(listener);
  }

  public void removeEnabledListener(final ValueListener2 listener)
  {
    assert LIB.readCodeGenFlag(isAccessible());
    assert LIB.readCodeGenFlag(enabledListeners != null);
    if (enabledListeners != null)
    {
      final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
      if (dispatcher != null)
      {
        dispatcher.removeListener(listener);
        if (dispatcher.getListenerCount() == 0) {
          enabledListeners.remove(this);
        }
      }
    }
  }

  /**
   * Defaults are written straight to the fields, so neither recordChange nor any listener sees
   * them. Attack 5000 and release 10000 lie inside their clamp ranges, and the strings start empty
   * so the getters return non-null values before any set.
   */
  protected AbstractParameter4()
  {
    attack = 5000;
    release = 10000;
    name = "";
    label = "";
    unit = "";
    enabled = false;
  }

  protected final void finishInit()
  {
  }

  /**
   * Drops this instance's dispatcher from each of the six static maps before delegating to super.
   * This keeps the shared maps from holding entries keyed by a removed node.
   */
  @Override
  public void onRemoved()
  {
    assert LIB.readCodeGenFlag(!isDisposed());
    if (attackListeners != null) {
      attackListeners.remove(this);
    }
    if (releaseListeners != null) {
      releaseListeners.remove(this);
    }
    if (nameListeners != null) {
      nameListeners.remove(this);
    }
    if (labelListeners != null) {
      labelListeners.remove(this);
    }
    if (unitListeners != null) {
      unitListeners.remove(this);
    }
    if (enabledListeners != null) {
      enabledListeners.remove(this);
    }
    super.onRemoved();
  }

  /**
   * Reports the same shared kind that getPropertyType returns.
   */
  @Override
  public ContextSource getSettingType()
  {
    return getKind();
  }

  /**
   * Document copies, node copies and clone all go through snapshot, so they produce the same kind
   * of copy.
   */
  @Override
  public com.drarovan.ramona.core.CoreDataObject copyForDocument()
  {
    return snapshot();
  }

  @Override
  public com.drarovan.ramona.core.CoreNode copyNode()
  {
    return snapshot();
  }

  @Override
  public ContextRef getPropertyType()
  {
    return getKind();
  }

  @Override
  public Object clone()
  {
    return snapshot();
  }
}
