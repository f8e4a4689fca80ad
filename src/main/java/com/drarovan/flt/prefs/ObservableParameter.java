/*
 * Base for a node that holds a name, a label and an enabled flag. Each value has a getter, a
 * public setter, a protected internal setter, an overridable on...Changed hook, and add and remove
 * listener methods. Every internal setter ignores an equal value; otherwise it records the change
 * against a property from getTypeInfo(), stores the value, runs the hook, and then fires this
 * instance's dispatcher with a fresh property reference and the new and old values. Dispatchers
 * live in three static maps keyed by the instance; each is created on first add and dropped when
 * its last listener is removed or on dispose.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import unnamed.NamedItem;
import unnamed.ContextSource;
import unnamed.ContextRef;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;

public abstract class ObservableParameter extends com.drarovan.ramona.core.CoreNode implements NamedItem
{
	/**
	 * Starts with empty name and label and enabled true; these are assigned directly, so they are
	 * never recorded or reported as changes.
	 */
	protected ObservableParameter() {
		super();
		this.name = "";
		this.label = "";
		this.enabled = true;
	}

	/**
	 * Assigns both fields directly, without recording a change, calling onNameChanged or
	 * onLabelChanged, or notifying listeners; being final, subclasses cannot add behaviour to it.
	 */
	protected final void initNameAndLabel(String name, String label) {
		this.name = name;
		this.label = label;
	}

	/**
	 * Removes only this instance's entries from the three shared maps before the superclass
	 * disposal; because the maps are static, skipping this would keep the instance and its
	 * listeners reachable after disposal. A map is still null if no listener of that kind was ever
	 * added, hence the checks.
	 */
	@Override
	public void dispose() {
		assert CodeGenSupport.readCodeGenFlag(!this.isDisposed());

		if (nameListeners != null) {
			nameListeners.remove(this);
		}
		if (labelListeners != null) {
			labelListeners.remove(this);
		}
		if (enabledListeners != null) {
			enabledListeners.remove(this);
		}
		super.dispose();
	}


	/**
	 * Delegates to NodeCopier, casting this instance and the result to LibraryLocationData;
	 * duplicateNode, duplicateData and clone all return this method's result, so changing it
	 * changes all three.
	 */
	public LibraryLocationData copy() {
		return (LibraryLocationData)new com.drarovan.ramona.core.NodeCopier().copy((LibraryLocationData) this);
	}

	/**
	 * Every instance reports the same LibraryLocationConfig singleton, whose property descriptors
	 * key the change records and property references below.
	 */
	public LibraryLocationConfig getTypeInfo() {
		return LibraryLocationConfig.INSTANCE;
	}

	/**
	 * Builds a new reference on each call rather than caching one, pairing this instance with a
	 * property descriptor taken from getTypeInfo().
	 */
	public com.drarovan.ramona.core.StringPropertyRef getNameParameter() {
		assert CodeGenSupport.readCodeGenFlag(this.isAccessible());
	 	return new com.drarovan.ramona.core.StringPropertyRef(this, getTypeInfo().getLabelProperty());
	}

	public String getName() {
		assert CodeGenSupport.readCodeGenFlag(this.isAccessible());
		return this.name;
	}
	public void setName(String name) {
		assert this.isAccessible();
		setNameInternal(name);
	}
	/**
	 * Null is rejected by assertion; with assertions disabled, a null name throws
	 * NullPointerException at equals before anything changes. Example: a name of "a" set to "a"
	 * does nothing; set to "b" it records the change, stores "b", calls onNameChanged("a"), then
	 * fires the dispatcher with ("b", "a").
	 */
	protected void setNameInternal(String name) {
		assert this.isAccessible();
		assert name != null;
		if (!name.equals(this.name)) {
			// The change is recorded while the old value is still in the field, before the
			// assignment below.
			recordStringChange(getTypeInfo().getLabelProperty(), this, name);
			String oldName = this.name;
			this.name = name;
			// The hook runs before listeners are told, so an override sees the new value already
			// stored and can react first.
			onNameChanged(oldName);
			if (nameListeners != null) {
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)nameListeners.get(this);
				if (dispatcher != null) {
					dispatcher.fireValueChanged(getNameParameter(), name, oldName);
			 	}
			}
		}
	}
	/**
	 * Empty by default; a subclass override runs after the field is updated and before listeners
	 * are notified.
	 */
	protected void onNameChanged(String oldName) {
		assert CodeGenSupport.readCodeGenFlag(this.isAccessible());
	}
	/**
	 * Creates the shared map and this instance's dispatcher on first use, so instances that never
	 * get a listener add no map entry.
	 */
	public void addNameListener(ValueListener2 listener) {
		assert CodeGenSupport.readCodeGenFlag(listener != null);
		assert CodeGenSupport.readCodeGenFlag(this.isAccessible());
		assert CodeGenSupport.readCodeGenFlag(!this.isDisposed());
		if (nameListeners == null) {
			nameListeners = new HashMap();
		}
		ValueChangeDispatcher<NamedItem,com.drarovan.ramona.core.StringPropertyRef,String> dispatcher = (ValueChangeDispatcher<NamedItem,com.drarovan.ramona.core.StringPropertyRef,String>)nameListeners.get(this);
	 	if (dispatcher == null) {
			dispatcher = new ValueChangeDispatcher();
			nameListeners.put(this, dispatcher);
		}
		dispatcher.addListener(listener);
	}
	/**
	 * Does nothing if this instance has no dispatcher; when the last listener goes, the entry is
	 * removed so the static map stops holding this instance.
	 */
	public void removeNameListener(ValueListener2 listener) {
		assert CodeGenSupport.readCodeGenFlag(this.isAccessible());
		assert CodeGenSupport.readCodeGenFlag(nameListeners != null);
		if (nameListeners != null) {
		 	ValueChangeDispatcher<NamedItem,com.drarovan.ramona.core.StringPropertyRef,String> dispatcher = (ValueChangeDispatcher<NamedItem,com.drarovan.ramona.core.StringPropertyRef,String>)nameListeners.get(this);
		 	if (dispatcher != null) {
				dispatcher.removeListener(listener);
				if (dispatcher.getListenerCount() == 0) {
					nameListeners.remove(this);
				}
			}
		}
	}

	public com.drarovan.ramona.core.StringPropertyRef getLabelParameter() {
		assert CodeGenSupport.readCodeGenFlag(this.isAccessible());
 		return new com.drarovan.ramona.core.StringPropertyRef(this, getTypeInfo().getLibraryPathProperty());
	}
	public String getLabel() {
		assert CodeGenSupport.readCodeGenFlag(this.isAccessible());
 		return this.label;
	}
	public void setLabel(String label) {
		assert this.isAccessible();
		setLabelInternal(label);
	}
	/**
	 * Same sequence as setNameInternal: an equal label is ignored; otherwise the change is
	 * recorded, stored, passed to onLabelChanged and then fired with the new and old values.
	 */
	protected void setLabelInternal(String label) {
		assert this.isAccessible();
		assert label != null;
		if (!label.equals(this.label)) {
			recordStringChange(getTypeInfo().getLibraryPathProperty(), this, label);
			String oldLabel = this.label;
			this.label = label;
			onLabelChanged(oldLabel);
			if (labelListeners != null) {
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)labelListeners.get(this);
				if (dispatcher != null) {
					dispatcher.fireValueChanged(getLabelParameter(), label, oldLabel);
			 	}
			}
		}
	}
	protected void onLabelChanged(String oldLabel) {
		assert CodeGenSupport.readCodeGenFlag(this.isAccessible());
	}
	public void addLabelListener(ValueListener2 listener) {
		assert CodeGenSupport.readCodeGenFlag(listener != null);
		assert CodeGenSupport.readCodeGenFlag(this.isAccessible());
		assert CodeGenSupport.readCodeGenFlag(!this.isDisposed());
		if (labelListeners == null) {
			labelListeners = new HashMap();
		}
		ValueChangeDispatcher<NamedItem,com.drarovan.ramona.core.StringPropertyRef,String> dispatcher = (ValueChangeDispatcher<NamedItem,com.drarovan.ramona.core.StringPropertyRef,String>)labelListeners.get(this);
	 	if (dispatcher == null) {
			dispatcher = new ValueChangeDispatcher();
			labelListeners.put(this, dispatcher);
		}
		dispatcher.addListener(listener);
	}
	public void removeLabelListener(ValueListener2 listener) {
		assert CodeGenSupport.readCodeGenFlag(this.isAccessible());
		assert CodeGenSupport.readCodeGenFlag(labelListeners != null);
		if (labelListeners != null) {
		 	ValueChangeDispatcher<NamedItem,com.drarovan.ramona.core.StringPropertyRef,String> dispatcher = (ValueChangeDispatcher<NamedItem,com.drarovan.ramona.core.StringPropertyRef,String>)labelListeners.get(this);
		 	if (dispatcher != null) {
				dispatcher.removeListener(listener);
				if (dispatcher.getListenerCount() == 0) {
					labelListeners.remove(this);
				}
			}
		}
	}


	public com.drarovan.ramona.core.BooleanPropertyRef getEnabledParameter() {
		assert CodeGenSupport.readCodeGenFlag(this.isAccessible());
 		return new com.drarovan.ramona.core.BooleanPropertyRef(this, getTypeInfo().getUpdateAutomaticallyProperty());
	}
	public boolean isEnabled() {
		assert CodeGenSupport.readCodeGenFlag(this.isAccessible());
 		return this.enabled;
	}
	public void setEnabled(boolean enabled) {
		assert this.isAccessible();
		setEnabledInternal(enabled);
	}
	/**
	 * Compares with ==, so only a real flip of the flag records and fires; both booleans are boxed
	 * when passed to the dispatcher.
	 */
	protected void setEnabledInternal(boolean enabled) {
		assert this.isAccessible();
		if (!(enabled == this.enabled)) {
			recordBooleanChange(getTypeInfo().getUpdateAutomaticallyProperty(), this, enabled);
			boolean oldEnabled = this.enabled;
			this.enabled = enabled;
			onEnabledChanged(oldEnabled);
			if (enabledListeners != null) {
				ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
				if (dispatcher != null) {
					dispatcher.fireValueChanged(getEnabledParameter(), enabled, oldEnabled);
			 	}
			}
		}
	}
	protected void onEnabledChanged(boolean oldEnabled) {
		assert CodeGenSupport.readCodeGenFlag(this.isAccessible());
	}
	/**
	 * Same lazy creation as addNameListener, with the dispatcher typed for Boolean values.
	 */
	public void addEnabledListener(ValueListener2 listener) {
		assert CodeGenSupport.readCodeGenFlag(listener != null);
		assert CodeGenSupport.readCodeGenFlag(this.isAccessible());
		assert CodeGenSupport.readCodeGenFlag(!this.isDisposed());
		if (enabledListeners == null) {
			enabledListeners = new HashMap();
		}
		ValueChangeDispatcher<NamedItem,com.drarovan.ramona.core.BooleanPropertyRef,Boolean> dispatcher = (ValueChangeDispatcher<NamedItem,com.drarovan.ramona.core.BooleanPropertyRef,Boolean>)enabledListeners.get(this);
	 	if (dispatcher == null) {
			dispatcher = new ValueChangeDispatcher();
			enabledListeners.put(this, dispatcher);
		}
		dispatcher.addListener(listener);
	}
	public void removeEnabledListener(ValueListener2 listener) {
		assert CodeGenSupport.readCodeGenFlag(this.isAccessible());
		assert CodeGenSupport.readCodeGenFlag(enabledListeners != null);
		if (enabledListeners != null) {
		 	ValueChangeDispatcher<NamedItem,com.drarovan.ramona.core.BooleanPropertyRef,Boolean> dispatcher = (ValueChangeDispatcher<NamedItem,com.drarovan.ramona.core.BooleanPropertyRef,Boolean>)enabledListeners.get(this);
		 	if (dispatcher != null) {
				dispatcher.removeListener(listener);
				if (dispatcher.getListenerCount() == 0) {
					enabledListeners.remove(this);
				}
			}
		}
	}




	/**
	 * The three duplication overrides all return copy(); clone() never calls Object.clone, so no
	 * Cloneable check applies.
	 */
	@Override
	public com.drarovan.ramona.core.CoreNode duplicateNode() {
		return copy();
	}
	/**
	 * Both context accessors return the same type info singleton.
	 */
	@Override
	public ContextSource getContextSource() {
		return getTypeInfo();
	}
	@Override
	public com.drarovan.ramona.core.CoreDataObject duplicateData() {
		return copy();
	}
	@Override
	public ContextRef getContextRef() {
		return getTypeInfo();
	}
	@Override
	public Object clone() {
		return copy();
	}

	// Listener registries are shared by all instances and keyed by the owning instance.
	protected String name;
	private static HashMap nameListeners;
	protected String label;
	private static HashMap labelListeners;
	protected boolean enabled;
	private static HashMap enabledListeners;
}
