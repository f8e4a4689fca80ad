/*
 * Holds a string preference value that starts empty and is changed through setValue. A change
 * counts only when the new text differs by equals. Each change is recorded with recordStringChange
 * against the type's URL descriptor, then the field is written and onValueChanged runs. After
 * that, listeners registered for the instance in a class-wide map are told. Map entries are made
 * on the first add and removed when the last listener leaves or the node is disposed. Every copy
 * method goes through duplicate and NodeCloner.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.CoreStringLocation;
import com.drarovan.ramona.core.NodeCloner;

import unnamed.CoreType;
import unnamed.StringValueNode;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;
import unnamed.ValueType;

public abstract class AbstractStringPref extends CoreNode implements StringValueNode
{
	// Listener dispatchers per instance, created on demand
	private static HashMap listeners;
	/**
	 * The empty-string start means setting "" on a fresh node records nothing and fires nothing.
	 */
	protected String value = "";
	
	protected AbstractStringPref()
	{}
	
	@Override
	public void dispose()
	{
		assert Assertion.check(!isReadOnly());
		
		// Removes this node's dispatcher so the shared map keeps no reference after disposal.
		if (listeners != null)
			listeners.remove(this);
		
		super.dispose();
	}
	
	public FileBrowserLocationState duplicate()
	{
		return (FileBrowserLocationState)new NodeCloner().copy((FileBrowserLocationState)this);
	}
	
	public FileBrowserLocationPref getDataType()
	{
		return FileBrowserLocationPref.INSTANCE;
	}
	
	public CoreStringLocation getLocation()
	{
		assert Assertion.check(isWriteAllowed());
		
		// Listeners get this node paired with the URL descriptor as the changed location.
		return new CoreStringLocation(this, getDataType().getUrlDescriptor());
	}
	
	public String getValue()
	{
		assert Assertion.check(isWriteAllowed());
		
		return value;
	}
	
	public void setValue(final String newValue)
	{
		assert isWriteAllowed();
		
		applyValue(newValue);
	}
	
	protected void applyValue(final String newValue)
	{
		assert isWriteAllowed();
		// Null is rejected only by assertion; with assertions off, a null reaches equals below and
		// throws NullPointerException.
		assert newValue != null;
		
		// The comparison is by content, so "a" and a separately built "a" count as no change.
		if (!newValue.equals(value))
		{
			// The change is recorded before the field changes. The hook and listeners then read
			// the new value from the field and receive the old one as an argument.
			recordStringChange(getDataType().getUrlDescriptor(), this, newValue);
			
			final String oldValue = value;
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
	 * Subclass hook called after the new value is stored and before listeners fire; the default
	 * does nothing beyond its assertion.
	 */
	protected void onValueChanged(final String oldValue)
	{
		assert Assertion.check(isWriteAllowed());
	}
	
	public void addValueListener(final ValueListener2 l)
	{
		assert Assertion.check(l != null);
		assert Assertion.check(isWriteAllowed());
		assert Assertion.check(!isReadOnly());
		
		// The listener map is built on first use.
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
		// With assertions off, removing when no listener exists is a harmless no-op because of the
		// guard below.
		assert Assertion.check(listeners != null);
		
		if (listeners != null)
		{
			final ValueChangeDispatcher listenerList =
				(ValueChangeDispatcher)listeners.get(this);
			
			if (listenerList != null)
			{
				listenerList.removeListener(l);
				
				// Once the dispatcher is empty its entry goes, and applyValue stops looking it up.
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
