/*
 * Holds one string setting and its default on a CoreNode and tells listeners when the value
 * changes. setValue calls applyValue, which ignores equal strings. Otherwise it records the change
 * against the name descriptor from getKind(), stores the value, calls onValueChanged and then
 * fires this instance's dispatcher. The dispatchers live in a static map shared by all instances,
 * and onRemoved drops this instance's entry. Every copy override returns createCopy().
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.TextPref;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;

public abstract class StringPrefBase extends com.drarovan.ramona.core.CoreNode
  implements TextPref
{
  // Listener dispatchers are kept per instance in a shared map, created on first registration.
  private static HashMap listeners;
  protected String value;
  protected String defaultValue;

  /**
   * Both fields stay empty strings until initValues replaces them.
   */
  protected StringPrefBase()
  {
    this.value = "";

    this.defaultValue = "";
  }

  /**
   * Writes the fields directly, so unlike setValue it records no change and tells no listener.
   */
  protected final void initValues(String v, String dv)
  {
    this.value = v;
    this.defaultValue = dv;
  }

  @Override
  public void onRemoved()
  {
    assert DebugCheck.readCodeGenFlag(!isDisposed());
    if (listeners != null)
      listeners.remove(this);
    super.onRemoved();
  }

  public BookmarkItem createCopy()
  {
    // Works only when the runtime type is BookmarkItem; any other subclass gets a
    // ClassCastException.
    return (BookmarkItem)new com.drarovan.ramona.core.NodeCopier().copy((BookmarkItem)this);
  }

  public FileBrowserBookmarkSetting getKind() {
    return FileBrowserBookmarkSetting.INSTANCE;
  }

  public com.drarovan.ramona.core.StringValueRef createValueRef()
  {
    assert DebugCheck.readCodeGenFlag(isAccessible());
    return new com.drarovan.ramona.core.StringValueRef(this, getKind().getNameDescriptor());
  }

  public String getValue()
  {
    assert DebugCheck.readCodeGenFlag(isAccessible());
    return this.value;
  }

  public void setValue(String v)
  {
    assert isAccessible();
    applyValue(v);
  }

  protected void applyValue(String newValue)
  {
    assert isAccessible();
    // Null is rejected only when assertions are on; with them off, the equals call below throws
    // NullPointerException.
    assert newValue != null;
    // Strings are compared by content, so setting an equal but distinct string records nothing and
    // fires no event.
    if (!newValue.equals(this.value)) {
      // Recorded before the field changes; the hook then runs before listeners, as in the boolean
      // settings.
      recordStringChange(getKind().getNameDescriptor(), this, newValue);

      String oldValue = this.value;
      this.value = newValue;
      onValueChanged(oldValue);
      if (listeners != null) {
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)listeners.get(this);

        // Listeners get a fresh value ref, then the new string, then the old one.
        if (dispatcher != null)
          dispatcher.fireValueChanged(createValueRef(), newValue, oldValue);
      }
    }
  }

  protected void onValueChanged(String oldValue)
  {
    assert DebugCheck.readCodeGenFlag(isAccessible());
  }

  public void addListener(ValueListener2 l)
  {
    assert DebugCheck.readCodeGenFlag(l != null);
    assert DebugCheck.readCodeGenFlag(isAccessible());
    assert DebugCheck.readCodeGenFlag(!isDisposed());
    // The map and this instance's dispatcher are created on first use.
    if (listeners == null)
      listeners = new HashMap();
    ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)listeners.get(this);

    if (dispatcher == null) {
      dispatcher = new ValueChangeDispatcher();
      listeners.put(this, dispatcher);
    }
    dispatcher.addListener(l);
  }

  public void removeListener(ValueListener2 l)
  {
    assert DebugCheck.readCodeGenFlag(isAccessible());
    assert DebugCheck.readCodeGenFlag(listeners != null);
    if (listeners != null) {
      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)listeners.get(this);

      if (dispatcher != null) {
        dispatcher.removeListener(l);
        // The entry is dropped when its last listener leaves, so the map keeps no empty
        // dispatchers.
        if (dispatcher.getListenerCount() == 0)
          listeners.remove(this);
      }
    }
  }

  /**
   * setValue never changes this; only initValues sets it.
   */
  public String getDefaultValue() {
    return this.defaultValue;
  }

  @Override
  public com.drarovan.ramona.core.CoreNode copyNode() {
    return createCopy();
  }

  @Override
  public ContextSource getSettingType()
  {
    return getKind();
  }

  @Override
  public com.drarovan.ramona.core.CoreDataObject copyForDocument() {
    return createCopy();
  }

  @Override
  public ContextRef getPropertyType() {
    return getKind();
  }

  @Override
  public Object clone() {
    return createCopy();
  }
}
