/*
 * Holds a boolean setting, true at start, and notifies listeners when it changes. Listeners live
 * in one static map keyed by the setting, each entry a ValueChangeDispatcher. The first listener
 * creates the entry, and removing the last listener or disposing the setting drops it. setValue
 * goes through updateValue, which records the change, stores it, runs the onValueChanged hook,
 * then fires a ValueEvent carrying the kind's id. Every copy and clone method returns duplicate,
 * and the context and descriptor getters return getKind.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.DeepCopier;
import com.drarovan.ramona.core.ValueEvent;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.ToggleValue;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;

public abstract class ToggleSetting extends AudioBusData implements ToggleValue
{
	// Listener dispatchers per instance, shared and created on first use
	private static HashMap	valueListeners;
	protected boolean		value				= true;

	static final boolean	assertionsDisabled	= !ToggleSetting.class.desiredAssertionStatus();

	protected ToggleSetting()
	{
	}

	protected final void onInit()
	{
	}

	@Override
	public void dispose()
	{
		if (!assertionsDisabled && !LIB.readCodeGenFlag(!this.isDisposed()))
		{
			throw new AssertionError();
		}
		else
		{
			if (valueListeners != null)
			{
				// Dropping the entry stops the static map from holding this disposed setting and
				// its listeners.
				valueListeners.remove(this);
			}

			super.dispose();
		}
	}

	public BooleanPref duplicate()
	{
		// Whatever DeepCopier produces for this object is cast to BooleanPref.
		return (BooleanPref) new DeepCopier().copy((BooleanPref) this);
	}

	public ToggleDescriptor getKind()
	{
		return ToggleDescriptor.DEFAULT;
	}

	public ValueEvent valueEvent()
	{
		if (!assertionsDisabled && !LIB.readCodeGenFlag(this.isValid()))
		{
			throw new AssertionError();
		}
		else
		{
			return new ValueEvent(this, this.getKind().getId());
		}
	}

	public boolean getValue()
	{
		if (!assertionsDisabled && !LIB.readCodeGenFlag(this.isValid()))
		{
			throw new AssertionError();
		}
		else
		{
			return this.value;
		}
	}

	public void setValue(boolean value)
	{
		if (!assertionsDisabled && !this.isValid())
		{
			throw new AssertionError();
		}
		else
		{
			this.updateValue(value);
		}
	}

	protected void updateValue(boolean value)
	{
		if (!assertionsDisabled && !this.isValid())
		{
			throw new AssertionError();
		}
		else
		{
			// Writing the current value again does nothing, so no change is recorded and no
			// listener fires.
			if (value != this.value)
			{
				// The change is recorded before the field is written. The old value is kept so the
				// hook and listeners both see it, e.g. old true, new false.
				this.recordValueChange(this.getKind().getId(), this, value);
				boolean old = this.value;
				this.value = value;
				this.onValueChanged(old);
				if (valueListeners != null)
				{
					final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) valueListeners
							.get(this);

					if (dispatcher != null)
					{
						dispatcher.fireValueChanged(this.valueEvent(), value, old);
					}
				}
			}

		}
	}

	/**
	 * An override runs after the field holds the new value and before listeners are notified.
	 */
	protected void onValueChanged(boolean old)
	{
		if (!assertionsDisabled && !LIB.readCodeGenFlag(this.isValid()))
		{
			throw new AssertionError();
		}
	}

	public void addValueListener(ValueListener2 listener)
	{
		if (!assertionsDisabled && !LIB.readCodeGenFlag(listener != null))
		{
			throw new AssertionError();
		}
		else if (!assertionsDisabled && !LIB.readCodeGenFlag(this.isValid()))
		{
			throw new AssertionError();
		}
		else if (!assertionsDisabled && !LIB.readCodeGenFlag(!this.isDisposed()))
		{
			throw new AssertionError();
		}
		else
		{
			if (valueListeners == null)
			{
				valueListeners = new HashMap();
			}

			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) valueListeners
					.get(this);

			if (dispatcher == null)
			{
				dispatcher = new ValueChangeDispatcher();
				valueListeners.put(this, dispatcher);
			}

			dispatcher.addListener(listener);
		}

	}

	public void removeValueListener(ValueListener2 listener)
	{
		if (!assertionsDisabled && !LIB.readCodeGenFlag(this.isValid()))
		{
			throw new AssertionError();
		}
		else if (!assertionsDisabled && !LIB.readCodeGenFlag(valueListeners != null))
		{
			throw new AssertionError();
		}
		else
		{
			// With assertions off, a call made before any listener was added finds no map and
			// returns quietly.
			if (valueListeners != null)
			{
				final ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) valueListeners
						.get(this);

				if (dispatcher != null)
				{
					dispatcher.removeListener(listener);
					// Dropping an empty dispatcher means a later addValueListener creates a fresh
					// one.
					if (dispatcher.getListenerCount() == 0)
					{
						valueListeners.remove(this);
					}
				}
			}

		}
	}

	@Override
	public ContextSource getContextSource()
	{
		return this.getKind();
	}

	@Override
	public CoreDataObject copyDataObject()
	{
		return this.duplicate();
	}

	@Override
	public AudioBusDescriptor getDescriptor()
	{
		return this.getKind();
	}

	@Override
	public AudioBusData copyData()
	{
		return this.duplicate();
	}

	@Override
	public CoreNode copyNode()
	{
		return this.duplicate();
	}

	@Override
	public ContextRef getContextRef()
	{
		return this.getKind();
	}

	@Override
	public Object clone()
	{
		return this.duplicate();
	}
}
