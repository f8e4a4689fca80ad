/*
 * Abstract node holding one ReferenceValue, attached to the shared holder context scope. The value
 * comes from createDefaultValue in initNode, or after read if reading left it null. applyValue
 * swaps in a differing value in a fixed order: record the change, attach and register the new
 * value, run onValueChanged, notify listeners, then detach the old value. Listeners live in a
 * static map keyed by holder, with one dispatcher per holder, and every copy operation goes
 * through a deep copy.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;

import java.util.HashMap;

/**
 * Base class for nodes that hold a single value and notify listeners when it changes.
 */
public abstract class ReferenceHolder extends com.drarovan.ramona.core.CoreNode implements ContextualNode {
  protected ReferenceHolder() {
  }

  // Nothing to set up here; the value is created in initNode() or when read.
  protected final void setUpDefaults() {
  }

  @Override
  protected void initNode() {
    super.initNode();

    value = createDefaultValue();

    value.attachTo(getContext().getScope(), this);
  }

  protected abstract ReferenceValue createDefaultValue();

  @Override
  public void read(final com.drarovan.ramona.serial.DocumentReader stream) throws InvalidDocumentException {
    super.read(stream);

    // Reading may leave the value unset; creating the default here keeps getValue non-null after
    // deserialization.
    if (value == null) {
      value = createDefaultValue();
      value.attachTo(getContext().getScope(), this);
    }
  }

  @Override
  public void dispose() {
    assert Asserts.check(!isDisposed());
    // Drops this holder's dispatcher from the shared static map, so the map no longer keeps a
    // disposed holder reachable.
    if (listeners != null) {
      listeners.remove(this);
    }
    super.dispose();
  }

  public CopyableNode duplicate() {
    // copyNode, copyData and clone all return this deep copy.
    return (CopyableNode)new com.drarovan.ramona.core.DeepCopier().copy((CopyableNode)this);
  }

  public HolderContext getContext() {
    // Every holder returns the same singleton, so all attachTo and recordChange calls here use one
    // scope.
    return HolderContext.INSTANCE;
  }

  public ReferenceValue getValue() {
    assert Asserts.check(isAccessAllowed());

    return value;
  }

  /**
   * Final entry point; subclasses change behaviour through setValueInternal or applyValue, and the
   * argument must be a ReferenceValue.
   */
  public final void setValue(final NodeValue effectValue) {
    assert Asserts.check(isAccessAllowed());

    setValueInternal(effectValue);
  }

  protected void setValueInternal(final NodeValue effectValue) {
    assert Asserts.check(isAccessAllowed());

    assert Asserts.check(effectValue instanceof ReferenceValue);

    assert Asserts.check(isAccessAllowed());

    applyValue((ReferenceValue)effectValue);
  }

  protected void applyValue(final ReferenceValue effectValue) {
    assert Asserts.check(effectValue != null);

    assert Asserts.check(effectValue instanceof ReferenceValue);

    assert Asserts.check(isAccessAllowed());

    // An equal value is a no-op: nothing is recorded, nothing is attached and no listener fires.
    if (!effectValue.equals(value)) {
      recordChange(getContext().getScope(), this, effectValue, true);

      final ReferenceValue previousValue = value;
      value = effectValue;

      if (effectValue != null) {
        effectValue.attachTo(getContext().getScope(), this);
        registerChild(effectValue);
      }

      // The hook finds the new value already in the field and receives the old one, and it runs
      // before listeners are told.
      onValueChanged(previousValue);

      if (listeners != null) {
        final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)listeners.get(this);
        if (dispatcher != null) {
          dispatcher.fireValueChanged(new com.drarovan.ramona.core.ChangeSource(this, getContext().getScope()),
                                      effectValue, previousValue);
        }
      }

      // The old value is detached last, so it is still attached while listeners receive it as
      // previousValue.
      if (previousValue != null) {
        previousValue.attachTo(null, null);
      }
    }
  }

  protected void onValueChanged(final ReferenceValue previousValue) {
    assert Asserts.check(isAccessAllowed());
  }

  /**
   * Adds a value listener which will be notified whenever the value of this holder changed.
   */
  public void addListener(final ValueListener2 listener) {
    assert Asserts.check(listener != null);
    assert Asserts.check(isAccessAllowed());
    assert Asserts.check(!isDisposed());

    if (listeners == null) {
      listeners = new HashMap();
    }
    // At most one dispatcher exists per holder; it is created with the first listener.
    ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)listeners.get(this);
    if (dispatcher == null) {
      dispatcher = new ValueChangeDispatcher();
      listeners.put(this, dispatcher);
    }

    dispatcher.addListener(listener);
  }

  /**
   * Removes a value listener that has been added using addListener
   */
  public void removeListener(final ValueListener2 listener) {
    assert Asserts.check(listener != null);

    assert Asserts.check(isAccessAllowed());
    assert Asserts.check(listeners != null);

    if (listeners != null) {
      final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)listeners.get(this);
      if (dispatcher != null) {
        dispatcher.removeListener(listener);
        // Removing an empty dispatcher keeps the shared map from holding holders that have no
        // listeners.
        if (dispatcher.getListenerCount() == 0) {
          listeners.remove(this);
        }
      }
    }
  }

  /**
   * Shared by every ReferenceHolder instance and keyed by the holder itself.
   */
  private static HashMap listeners;
  protected ReferenceValue value;

  @Override
  public com.drarovan.ramona.core.CoreNode copyNode() {
    return duplicate();
  }

  @Override
  public ContextSource getContextSource() {
    return getContext();
  }

  @Override
  public com.drarovan.ramona.core.CoreDataObject copyData() {
    return duplicate();
  }

  @Override
  public ContextRef getContextRef() {
    return getContext();
  }

  @Override
  public Object clone() {
    return duplicate();
  }
}
