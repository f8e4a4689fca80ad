/*
 * Holds a boolean preference value that starts as true and is changed through setValue. Each real
 * change is recorded with recordBooleanChange, then the field is written, the onValueChanged hook
 * runs, and any listeners registered for that instance are told. Listeners live in one class-wide
 * map keyed by node instance. An entry is created on the first add and dropped when its last
 * listener goes or the node is disposed. All the copy methods route through duplicate.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.CoreDataTypeLocation;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.NodeCloner;

import unnamed.BooleanValueNode;
import unnamed.CoreType;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;
import unnamed.ValueType;

public abstract class AbstractBoolPref extends CoreNode implements BooleanValueNode
{
	// Listener dispatchers per instance, created on demand
	private static HashMap listeners;
	/**
	 * Because the node starts as true, setting true on a fresh node records nothing and notifies
	 * no one.
	 */
	protected boolean value = true;
	
	protected AbstractBoolPref()
	{}
	
	protected final void onAttach()
	{
	}

	@Override
	public void dispose()
	{
		// Dropping this node's entry stops the class-wide map from holding a reference to a
		// disposed node.
		assert Assertion.check(!isReadOnly());
		
		if (listeners != null)
			listeners.remove(this);
		
		super.dispose();
	}
	
	public BoolPreference duplicate()
	{
		// copyNode, copyObject and clone all return this copy made by NodeCloner.
		return (BoolPreference)new NodeCloner().copy((BoolPreference)this);
	}
	
	public BooleanPrefType getDataType()
	{
		return BooleanPrefType.INSTANCE;
	}
	
	public CoreDataTypeLocation getLocation()
	{
		assert Assertion.check(isWriteAllowed());
		
		// Listeners receive this pairing of the node with its type's value descriptor as the place
		// that changed.
		return new CoreDataTypeLocation(this, getDataType().getValueDescriptor());
	}
	
	public boolean getValue()
	{
		assert Assertion.check(isWriteAllowed());
		
		return value;
	}
	
	public void setValue(final boolean newValue)
	{
		assert isWriteAllowed();
		
		applyValue(newValue);
	}
	
	protected void applyValue(final boolean newValue)
	{
		assert isWriteAllowed();
		
		// An equal value returns here with no change record, no hook call and no event.
		if (newValue != value)
		{
			// The change is recorded before the field is written. The hook and listeners then see
			// the new value in the field and get the old one as an argument.
			recordBooleanChange(getDataType().getValueDescriptor(), this, newValue);
			
			final boolean oldValue = value;
			value = newValue;
			onValueChanged(oldValue);
			
			if (listeners != null)
			{
				final ValueChangeDispatcher listenerList =
					(ValueChangeDispatcher)listeners.get(this);
				
				if (listenerList != null)
					listenerList.fireValueChanged(getLocation(), newValue, oldValue);
			}
		}
	}
	
	/**
	 * Subclass hook that runs after the field is set and before listeners fire; the default only
	 * checks the write assertion.
	 */
	protected void onValueChanged(final boolean oldValue)
	{
		assert Assertion.check(isWriteAllowed());
	}
	
	public void addValueListener(final ValueListener2 l)
	{
		assert Assertion.check(l != null);
		assert Assertion.check(isWriteAllowed());
		assert Assertion.check(!isReadOnly());
		
		// The map is created lazily, so nodes that never get a listener cost no map entry.
		if (listeners == null)
			listeners = new HashMap();
		
		ValueChangeDispatcher listenerList =
			(ValueChangeDispatcher)listeners.get(this);
			
		if (listenerList == null)
		{
			listenerList = new ValueChangeDispatcher();
			listeners.put(this, listenerList);
		}
		
		listenerList.addListener(l);
	}
	
	public void removeValueListener(final ValueListener2 l)
	{
		assert Assertion.check(isWriteAllowed());
		// Removing from a node that never had a listener fails this assertion when assertions are
		// on; with them off the guard below makes it a no-op.
		assert Assertion.check(listeners != null);
		
		if (listeners != null)
		{
			final ValueChangeDispatcher listenerList =
				(ValueChangeDispatcher)listeners.get(this);
			
			if (listenerList != null)
			{
				listenerList.removeListener(l);
				
				// The empty dispatcher is dropped, so later changes find no entry and skip firing.
				if (listenerList.getListenerCount() == 0)
					listeners.remove(this);
			}
		}
	}
	
	@Override
	public CoreNode copyNode()
	{
		return duplicate();
	}
	
	@Override
	public CoreType getCoreType()
	{
		return getDataType();
	}
	
	@Override
	public CoreObject copyObject()
	{
		return duplicate();
	}
	
	@Override
	public ValueType getValueType()
	{
		return getDataType();
	}
	
	@Override
	public Object clone()
	{
		return duplicate();
	}
}
