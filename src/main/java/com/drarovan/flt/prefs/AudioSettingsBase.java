/*
 * Holds five audio settings on a node (a name, an alias, an active flag, a sample rate of 44100.0
 * by default and a buffer size of 256 by default) and reports each change. Every apply method
 * compares the new value with the stored one, records it under a key taken from getDescriptor,
 * stores it, runs an overridable hook with the old value and then fires any per-value listeners
 * registered for this node. Per-value listeners live in static maps from node to dispatcher that
 * all instances share, so dispose must run to drop a node's entries. Change, state and config
 * events use per-instance dispatchers instead. getDescriptor throws here, so a subclass must
 * override it before any setter, parameter getter or event method is used.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.BooleanProperty;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.DoubleProperty;
import com.drarovan.ramona.core.IntProperty;
import com.drarovan.ramona.core.StringProperty;

import unnamed.AudioSettingsNode;
import unnamed.ContextSource;
import unnamed.ContextRef;
import unnamed.ValueChangeDispatcher;
import unnamed.EventSource;
import unnamed.StateEvent;
import unnamed.ConfigEvent;
import unnamed.ValueListener2;
import unnamed.EventDispatcher;
import unnamed.ChangeEvent;

public abstract class AudioSettingsBase extends CoreNode implements AudioSettingsNode
{
	protected String						name				= "";
	// listener dispatchers per instance, created on first registration
	private static HashMap					nameListeners;
	protected String						alias				= "";
	/**
	 * Static like the other listener maps: one map serves every instance, keyed by the node
	 * itself, and is never reset to null once created.
	 */
	private static HashMap					aliasListeners;
	protected boolean						active				= false;
	private static HashMap					activeListeners;
	protected double						sampleRate			= 44100.0;
	private static HashMap					sampleRateListeners;
	protected int							bufferSize			= 256;
	private static HashMap					bufferSizeListeners;
	/**
	 * Per-instance dispatchers for change, state and config events, each null until its first add
	 * call.
	 */
	protected EventDispatcher				changeListeners;
	protected EventDispatcher				stateListeners;
	protected EventDispatcher				configListeners;

	protected AudioSettingsBase()
	{
	}

	/**
	 * Writes the field directly: unlike setName it records nothing, runs no hook and notifies no
	 * listener.
	 */
	protected final void initName(final String name)
	{
		this.name = name;
	}

	@Override
	public void dispose()
	{
		assert CodeGenFlags.readCodeGenFlag(!this.isDisposed());
		// Each listener map that exists drops this node's dispatcher before the base dispose runs,
		// since the static maps would otherwise keep the disposed node and its listeners
		// reachable.
		if ( nameListeners != null )
		{
			nameListeners.remove(this);
		}
		if ( aliasListeners != null )
		{
			aliasListeners.remove(this);
		}
		if ( activeListeners != null )
		{
			activeListeners.remove(this);
		}
		if ( sampleRateListeners != null )
		{
			sampleRateListeners.remove(this);
		}
		if ( bufferSizeListeners != null )
		{
			bufferSizeListeners.remove(this);
		}
		super.dispose();
	}

	abstract public CopyHolder createCopy();

	/**
	 * Throws unconditionally here; every key lookup in this class goes through it, so subclasses
	 * must override it.
	 */
	public DefaultHolder getDescriptor()
	{
		throw new IllegalStateException();
	}

	public StringProperty getNameParameter()
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		// Each call builds a fresh property bound to this node and the descriptor's name key;
		// applyName passes it to listeners as the source of the change.
		return new StringProperty(this, this.getDescriptor().nameKey());
	}

	public String getName()
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		return this.name;
	}

	/**
	 * Public, unlike the active, sample-rate and buffer-size setters, which are protected.
	 */
	public void setName(final String name)
	{
		assert this.isAccessible();
		this.applyName(name);
	}

	protected void applyName(final String s)
	{
		assert this.isAccessible();
		assert s != null;
		// Equal strings are a no-op: nothing is recorded, no hook runs, no listener fires. With
		// assertions off, a null s throws NullPointerException here.
		if ( !s.equals(this.name) )
		{
			// Recording happens before the field changes, and it records the new value.
			recordString(this.getDescriptor().nameKey(), this, s);
			// The old value is kept because both the hook and the listeners receive it; e.g.
			// renaming "A" to "B" records "B", calls onNameChanged("A"), then fires (parameter,
			// "B", "A").
			final String name = this.name;
			this.name = s;
			this.onNameChanged(name);
			// Listeners fire only if both the static map and this node's dispatcher exist.
			if ( nameListeners != null )
			{
				final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) nameListeners.get(this);
				if ( valueChangeDispatcher != null )
				{
					valueChangeDispatcher.fireValueChanged(this.getNameParameter(), s, name);
				}
			}
		}
	}

	/**
	 * Hook for subclasses, called after the field already holds the new value; its argument is the
	 * previous value.
	 */
	protected void onNameChanged(final String s)
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
	}

	public void addNameListener(final ValueListener2 valueListener2)
	{
		assert CodeGenFlags.readCodeGenFlag(valueListener2 != null);
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		assert CodeGenFlags.readCodeGenFlag(!this.isDisposed());
		// The map and this node's dispatcher are created lazily, and later calls reuse them.
		if ( nameListeners == null )
		{
			nameListeners = new HashMap();
		}
		ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) nameListeners.get(this);
		if ( valueChangeDispatcher == null )
		{
			valueChangeDispatcher = new ValueChangeDispatcher();
			nameListeners.put(this, valueChangeDispatcher);
		}
		valueChangeDispatcher.addListener(valueListener2);
	}

	public void removeNameListener(final ValueListener2 valueListener2)
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		// Removing before any add trips this assertion when assertions are on; with them off the
		// call does nothing.
		assert CodeGenFlags.readCodeGenFlag(nameListeners != null);
		if ( nameListeners != null )
		{
			final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) nameListeners.get(this);
			if ( valueChangeDispatcher != null )
			{
				valueChangeDispatcher.removeListener(valueListener2);
				// An emptied dispatcher is removed so the static map stops holding this node.
				if ( valueChangeDispatcher.getListenerCount() == 0 )
				{
					nameListeners.remove(this);
				}
			}
		}
	}

	public StringProperty getAliasParameter()
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		return new StringProperty(this, this.getDescriptor().aliasKey());
	}

	public String getAlias()
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		return this.alias;
	}

	public void setAlias(final String s)
	{
		assert this.isAccessible();
		this.applyAlias(s);
	}

	protected void applyAlias(final String s)
	{
		assert this.isAccessible();
		assert s != null;
		// Same sequence as applyName: compare, record the new value, store it, run the hook with
		// the old value, then fire.
		if ( !s.equals(this.alias) )
		{
			recordString(this.getDescriptor().aliasKey(), this, s);
			final String alias = this.alias;
			this.alias = s;
			this.onAliasChanged(alias);
			if ( aliasListeners != null )
			{
				final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) aliasListeners.get(this);
				if ( valueChangeDispatcher != null )
				{
					valueChangeDispatcher.fireValueChanged(this.getAliasParameter(), s, alias);
				}
			}
		}
	}

	protected void onAliasChanged(final String s)
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
	}

	public void addAliasListener(final ValueListener2 valueListener2)
	{
		assert CodeGenFlags.readCodeGenFlag(valueListener2 != null);
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		assert CodeGenFlags.readCodeGenFlag(!this.isDisposed());
		if ( aliasListeners == null )
		{
			aliasListeners = new HashMap();
		}
		ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) aliasListeners.get(this);
		if ( valueChangeDispatcher == null )
		{
			valueChangeDispatcher = new ValueChangeDispatcher();
			aliasListeners.put(this, valueChangeDispatcher);
		}
		valueChangeDispatcher.addListener(valueListener2);
	}

	public void removeAliasListener(final ValueListener2 valueListener2)
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		assert CodeGenFlags.readCodeGenFlag(aliasListeners != null);
		if ( aliasListeners != null )
		{
			final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) aliasListeners.get(this);
			if ( valueChangeDispatcher != null )
			{
				valueChangeDispatcher.removeListener(valueListener2);
				if ( valueChangeDispatcher.getListenerCount() == 0 )
				{
					aliasListeners.remove(this);
				}
			}
		}
	}

	public BooleanProperty getActiveParameter()
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		return new BooleanProperty(this, this.getDescriptor().activeKey());
	}

	public boolean isActive()
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		return this.active;
	}

	/**
	 * Protected, so outside code can read the flag but only subclasses change it.
	 */
	protected void setActive(final boolean b)
	{
		assert this.isAccessible();
		this.applyActive(b);
	}

	protected void applyActive(final boolean b)
	{
		assert this.isAccessible();
		// Primitive comparison; setting the current value does nothing.
		if ( b != this.active )
		{
			recordBoolean(this.getDescriptor().activeKey(), this, b);
			final boolean active = this.active;
			this.active = b;
			this.onActiveChanged(active);
			if ( activeListeners != null )
			{
				final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) activeListeners.get(this);
				if ( valueChangeDispatcher != null )
				{
					valueChangeDispatcher.fireValueChanged(this.getActiveParameter(), b, active);
				}
			}
		}
	}

	protected void onActiveChanged(final boolean b)
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
	}

	public void addActiveListener(final ValueListener2 valueListener2)
	{
		assert CodeGenFlags.readCodeGenFlag(valueListener2 != null);
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		assert CodeGenFlags.readCodeGenFlag(!this.isDisposed());
		if ( activeListeners == null )
		{
			activeListeners = new HashMap();
		}
		ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) activeListeners.get(this);
		if ( valueChangeDispatcher == null )
		{
			valueChangeDispatcher = new ValueChangeDispatcher();
			activeListeners.put(this, valueChangeDispatcher);
		}
		valueChangeDispatcher.addListener(valueListener2);
	}

	public void removeActiveListener(final ValueListener2 valueListener2)
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		assert CodeGenFlags.readCodeGenFlag(activeListeners != null);
		if ( activeListeners != null )
		{
			final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) activeListeners.get(this);
			if ( valueChangeDispatcher != null )
			{
				valueChangeDispatcher.removeListener(valueListener2);
				if ( valueChangeDispatcher.getListenerCount() == 0 )
				{
					activeListeners.remove(this);
				}
			}
		}
	}

	public DoubleProperty getSampleRateParameter()
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		return new DoubleProperty(this, this.getDescriptor().sampleRateKey());
	}

	public double getSampleRate()
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		return this.sampleRate;
	}

	protected void setSampleRate(final double n)
	{
		assert this.isAccessible();
		this.applySampleRate(n);
	}

	protected void applySampleRate(final double n)
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		// Compared with !=, so a NaN argument counts as a change every time, while 0.0 and -0.0
		// count as equal and leave the value untouched.
		if ( n != this.sampleRate )
		{
			recordDouble(this.getDescriptor().sampleRateKey(), this, n);
			final double sampleRate = this.sampleRate;
			this.sampleRate = n;
			this.onSampleRateChanged(sampleRate);
			if ( sampleRateListeners != null )
			{
				final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) sampleRateListeners.get(this);
				if ( valueChangeDispatcher != null )
				{
					valueChangeDispatcher.fireValueChanged(this.getSampleRateParameter(), n, sampleRate);
				}
			}
		}
	}

	protected void onSampleRateChanged(final double n)
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
	}

	public void addSampleRateListener(final ValueListener2 valueListener2)
	{
		assert CodeGenFlags.readCodeGenFlag(valueListener2 != null);
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		assert CodeGenFlags.readCodeGenFlag(!this.isDisposed());
		if ( sampleRateListeners == null )
		{
			sampleRateListeners = new HashMap();
		}
		ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) sampleRateListeners.get(this);
		if ( valueChangeDispatcher == null )
		{
			valueChangeDispatcher = new ValueChangeDispatcher();
			sampleRateListeners.put(this, valueChangeDispatcher);
		}
		valueChangeDispatcher.addListener(valueListener2);
	}

	public void removeSampleRateListener(final ValueListener2 valueListener2)
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		assert CodeGenFlags.readCodeGenFlag(sampleRateListeners != null);
		if ( sampleRateListeners != null )
		{
			final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) sampleRateListeners.get(this);
			if ( valueChangeDispatcher != null )
			{
				valueChangeDispatcher.removeListener(valueListener2);
				if ( valueChangeDispatcher.getListenerCount() == 0 )
				{
					sampleRateListeners.remove(this);
				}
			}
		}
	}

	public IntProperty getBufferSizeParameter()
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		return new IntProperty(this, this.getDescriptor().bufferSizeKey());
	}

	public int getBufferSize()
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		return this.bufferSize;
	}

	protected void setBufferSize(final int n)
	{
		assert this.isAccessible();
		this.applyBufferSize(Math.min(Math.max(n, Integer.MIN_VALUE), Integer.MAX_VALUE));
	}

	protected void applyBufferSize(final int bufferSize)
	{
		assert CodeGenFlags.readCodeGenFlag(bufferSize >= Integer.MIN_VALUE);
		assert CodeGenFlags.readCodeGenFlag(bufferSize <= Integer.MAX_VALUE);
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		if ( bufferSize != this.bufferSize )
		{
			recordInt(this.getDescriptor().bufferSizeKey(), this, bufferSize);
			// The old value goes into bufferSize2 because the parameter shadows the field.
			final int bufferSize2 = this.bufferSize;
			this.bufferSize = bufferSize;
			this.onBufferSizeChanged(bufferSize2);
			if ( bufferSizeListeners != null )
			{
				final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) bufferSizeListeners.get(this);
				if ( valueChangeDispatcher != null )
				{
					// Listeners get the new value first and the old one second, e.g. 256 to 512
					// fires (parameter, 512, 256).
					valueChangeDispatcher.fireValueChanged(this.getBufferSizeParameter(), bufferSize, bufferSize2);
				}
			}
		}
	}

	protected void onBufferSizeChanged(final int n)
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
	}

	public void addBufferSizeListener(final ValueListener2 valueListener2)
	{
		assert CodeGenFlags.readCodeGenFlag(valueListener2 != null);
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		assert CodeGenFlags.readCodeGenFlag(!this.isDisposed());
		if ( bufferSizeListeners == null )
		{
			bufferSizeListeners = new HashMap();
		}
		ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) bufferSizeListeners.get(this);
		if ( valueChangeDispatcher == null )
		{
			valueChangeDispatcher = new ValueChangeDispatcher();
			bufferSizeListeners.put(this, valueChangeDispatcher);
		}
		valueChangeDispatcher.addListener(valueListener2);
	}

	public void removeBufferSizeListener(final ValueListener2 valueListener2)
	{
		assert CodeGenFlags.readCodeGenFlag(this.isAccessible());
		assert CodeGenFlags.readCodeGenFlag(bufferSizeListeners != null);
		if ( bufferSizeListeners != null )
		{
			final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) bufferSizeListeners.get(this);
			if ( valueChangeDispatcher != null )
			{
				valueChangeDispatcher.removeListener(valueListener2);
				if ( valueChangeDispatcher.getListenerCount() == 0 )
				{
					bufferSizeListeners.remove(this);
				}
			}
		}
	}

	protected void notifyChange(final ChangeEvent changeEvent)
	{
		// Listeners, if any, are notified first; the event is recorded afterwards whether or not
		// anyone is listening.
		if ( this.changeListeners != null )
		{
			this.changeListeners.fireEvent(changeEvent);
		}
		recordChangeEvent(this.getDescriptor().changeEventKey(), this, changeEvent);
	}

	public void addChangeListener(final ValueListener2 valueListener2)
	{
		assert CodeGenFlags.readCodeGenFlag(valueListener2 != null);
		if ( this.changeListeners == null )
		{
			this.changeListeners = new EventDispatcher();
		}
		this.changeListeners.addListener(valueListener2);
	}

	/**
	 * Must follow an addChangeListener call: the dispatcher is created only there, so calling this
	 * first throws NullPointerException.
	 */
	public void removeChangeListener(final ValueListener2 valueListener2)
	{
		assert CodeGenFlags.readCodeGenFlag(valueListener2 != null);
		this.changeListeners.removeListener(valueListener2);
	}

	abstract public void connect(final String s, final ConnectionTarget connectionTarget);

	abstract protected void onAttach(final SecondaryItem secondaryItem);

	abstract protected void onDetach(final SecondaryItem secondaryItem);

	protected void notifyState()
	{
		// Builds a state event with this node as its source and passes it through dispatchState,
		// which both fires and records it.
		this.dispatchState(new StateEvent((EventSource) this));
	}

	protected void dispatchState(final StateEvent stateEvent)
	{
		if ( this.stateListeners != null )
		{
			this.stateListeners.fireEvent(stateEvent);
		}
		recordStateEvent(this.getDescriptor().stateEventKey(), this, stateEvent);
	}

	public void addStateListener(final ValueListener2 valueListener2)
	{
		assert CodeGenFlags.readCodeGenFlag(valueListener2 != null);
		if ( this.stateListeners == null )
		{
			this.stateListeners = new EventDispatcher();
		}
		this.stateListeners.addListener(valueListener2);
	}

	public void removeStateListener(final ValueListener2 valueListener2)
	{
		assert CodeGenFlags.readCodeGenFlag(valueListener2 != null);
		// Same precondition as removeChangeListener: addStateListener must have run first.
		this.stateListeners.removeListener(valueListener2);
	}

	protected void notifyConfig()
	{
		// Builds a config event with this node as source; dispatchConfig fires it to any listeners
		// and then records it.
		this.dispatchConfig(new ConfigEvent((EventSource) this));
	}

	protected void dispatchConfig(final ConfigEvent configEvent)
	{
		if ( this.configListeners != null )
		{
			this.configListeners.fireEvent(configEvent);
		}
		recordConfigEvent(this.getDescriptor().configEventKey(), this, configEvent);
	}

	public void addConfigListener(final ValueListener2 valueListener2)
	{
		assert CodeGenFlags.readCodeGenFlag(valueListener2 != null);
		if ( this.configListeners == null )
		{
			this.configListeners = new EventDispatcher();
		}
		this.configListeners.addListener(valueListener2);
	}

	public void removeConfigListener(final ValueListener2 valueListener2)
	{
		assert CodeGenFlags.readCodeGenFlag(valueListener2 != null);
		// Same precondition as removeChangeListener: addConfigListener must have run first.
		this.configListeners.removeListener(valueListener2);
	}

	@Override
	public CoreNode copy()
	{
		// copy, copyAsSettings and clone all return a new object from createCopy; clone does not
		// go through Object.clone.
		return this.createCopy();
	}

	@Override
	public ContextSource getOwnerRef()
	{
		// Returns getDescriptor(), so this throws too unless a subclass overrides getDescriptor.
		return this.getDescriptor();
	}

	@Override
	public CoreDataObject copyAsSettings()
	{
		return this.createCopy();
	}

	@Override
	public ContextRef getOwnerAccess()
	{
		// Same descriptor object as getOwnerRef, seen through the ContextRef type.
		return this.getDescriptor();
	}

	@Override
	public Object clone()
	{
		return this.createCopy();
	}
}
