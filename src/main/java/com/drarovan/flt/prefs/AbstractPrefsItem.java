package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.Copier;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.Handle;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;
import unnamed.ValueObject;

/**
 * Base class of prefs nodes. It stores a type id, a name, a description
 * and a connection state, and notifies listeners of connection state changes.
 */
public abstract class AbstractPrefsItem extends CoreNode implements ValueObject
{
    /**************************************************************************************************
             INITIALIZATION
    **************************************************************************************************/
    
    protected AbstractPrefsItem() {
        super();
    }
    
    /**
     * This method is used to initialize a prefs object of this or 
     * an inheriting class.
     */
    protected final void init(int pType, String pName, String pDescription) {
    	typeId = pType;
    	this.name = pName;
    	this.description = pDescription;
    }
    
    /**************************************************************************************************
             PUBLIC INTERFACE
    **************************************************************************************************/

    /**
     * This method is used to destroy a prefs object. Its listeners are dropped.
     */
    @Override
    public void destroy() {
        // The static listener map is keyed by item, so destroy removes this item's dispatcher.
        // Otherwise the map would keep a reference to the destroyed item.
        assert LIB.readCodeGenFlag(!isDisposed());
        if (listeners!=null) {
            listeners.remove(this);
        }
        super.destroy();
    }
    
    
    /**
     * This method is used to create a copy of this object.
     */
    public PrefsData copy() {
        // The cast requires this object to be a PrefsData, or it throws ClassCastException.
        return (PrefsData) (new Copier()).copy((PrefsData) this);
    }
    
    /**
     * The getKind method returns the kind of prefs objects.
     */
    public PrefsKind getKind() {
    	// Every item returns the same shared kind. getContextSource and getContextRef both return
    	// it too.
    	return PrefsKind.INSTANCE;
    }

    /**
     * This method returns the integer type id of this prefs object.
     */
    public int getTypeId() {
    	return typeId;
    }
    
    /**
     * This method returns the name of a prefs object.
     */
    public String getName() {
    	return name;
    }
    
    /**
     * This method returns the description of a prefs object.
     */
    public String getDescription() {
    	return description;
    }

    
    /**
     * This method is used to create a new handle for this object,
     * made from the prefs kind.
     */
    public Handle createHandle() {
        // Only live objects may create handles. Change notifications create a new handle on each
        // call.
        assert LIB.readCodeGenFlag(isAlive());
        return new Handle(this, getKind().getHandleType());
    }

    /**
     * This method returns the current connection state of a prefs object.
     */
    public ConnectionState getConnectionState() {
        assert LIB.readCodeGenFlag(isAlive());
    	return connectionState;
    }
    
    /**
     * This method is used to update the current connection state of a prefs
     * object.
     */
    public void setConnectionState(ConnectionState pState) {
        assert isAlive();
        updateConnectionState(pState);
    }
    
    /**
     * This method is used to trigger an internal update of the connection
     * state. Listeners are notified if the state changes.
     */
    protected void updateConnectionState(ConnectionState pState) {
        assert isAlive();
        assert pState!=null;
        // Nothing happens when the new state equals the current one. Order: publish, store the
        // field, run the hook with the old state, then notify listeners.
        if (!pState.equals(connectionState)) {
        	publishChange(getKind().getHandleType(), this, pState);
            ConnectionState oldState = connectionState;
            connectionState = pState;
            onConnectionStateChanged(oldState);
            if (listeners!=null) {
                ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) listeners.get(this);
                if (dispatcher!=null) {
                    // Listeners receive a new handle, the new state and the old state.
                    dispatcher.fireValueChanged(createHandle(), pState, oldState);
                }
            }
        }
    }

    /**
     * This method is invoked when the connection state changes.
     */
    protected void onConnectionStateChanged(ConnectionState pOld) {
        assert LIB.readCodeGenFlag(isAlive());
    }
    
    /**
     * This method is used to add a value listener to this object.
     */
    public void addListener(ValueListener2 pListener) {
        assert LIB.readCodeGenFlag(pListener != null);
        assert LIB.readCodeGenFlag(isAlive());
        assert LIB.readCodeGenFlag(!isDisposed());
        // The map is created on the first addListener. It is shared by all items, with one
        // dispatcher per item.
        if (listeners==null) {
            listeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) listeners.get(this);
        if (dispatcher==null) {
            dispatcher = new ValueChangeDispatcher();
            listeners.put(this, dispatcher);
        }
        dispatcher.addListener(pListener);
    }

    /**
     * This method is used to remove a value listener from this object.
     */
    public void removeListener(ValueListener2 pListener) {
        assert LIB.readCodeGenFlag(isAlive());
        // Removing without a prior add only trips the assert. With assertions off, it returns
        // without effect.
        assert LIB.readCodeGenFlag(listeners != null);
        if (listeners!=null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) listeners.get(this);
            if (dispatcher!=null) {
                dispatcher.removeListener(pListener);
                // The dispatcher is dropped with its last listener. The next addListener creates a
                // new one.
                if (dispatcher.getListenerCount() == 0) {
                    listeners.remove(this);
                }
            }
        }
    }

    /**************************************************************************************************
             OVERRIDDEN METHODS
    **************************************************************************************************/
    
    @Override
    public CoreNode duplicate() {
        // duplicate, getDataObject and clone all return a new copy, never this object, so changes
        // to the result do not reach this item.
        return copy();
    }
    
    @Override
    public ContextSource getContextSource() {
        return getKind();
    }
    
    @Override
    public CoreDataObject getDataObject() {
        return copy();
    }
    
    @Override
    public ContextRef getContextRef() {
        return getKind();
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**************************************************************************************************
             INSTANCE DATA
    **************************************************************************************************/
    
    protected int typeId = 0;
    protected String name = "";
    protected String description = "";
    /**
     * Starts as NOT_CONNECTED. A first update to NOT_CONNECTED notifies no one.
     */
    protected ConnectionState connectionState = ConnectionState.NOT_CONNECTED;
    
    /**
     * Static: one map for all prefs items, keyed by the item itself.
     */
    private static HashMap listeners;
}
