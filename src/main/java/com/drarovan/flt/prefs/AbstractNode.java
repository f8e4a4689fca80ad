/*
 * Keeps a node's state in seven observable features: an ordered child list, an ordered auxiliary
 * child list, three single-valued child slots (single, primary and secondary) and two boolean
 * flags (enabled and active). Every mutator follows the same order: it reports the change to the
 * inherited notify methods, updates the field, runs a protected change hook where there is one,
 * and then fires the node's registered dispatcher. Listeners are not stored on the node. They live
 * in static per-feature maps keyed by node, which are created lazily and which dispose clears for
 * this node. Copying, cloning and the inherited event-space accessors all route through copy() and
 * getEventType().
 */
package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.drarovan.ramona.core.CoreContainerItem;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.FlagFeatureRef;
import com.drarovan.ramona.core.NodeCopier;
import com.drarovan.ramona.core.ValueFeatureRef;

import unnamed.ChildChangeDispatcher;
import unnamed.ChildItem;
import unnamed.ChildListener;
import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.ItemBase;
import unnamed.NodeApi;
import unnamed.RefStrength;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;
import unnamed.ValueSink;

/**
 * Abstract base for nodes that expose these features. Subclasses can override the protected
 * replace and apply methods and the empty on...Changed hooks to react to changes.
 */
public abstract class AbstractNode extends com.drarovan.ramona.core.CoreNode implements NodeApi
{
	protected AbstractNode()
	{
		
	}
	
	/**
	 * Final and empty, so calling it has no effect and subclasses cannot give it one.
	 */
	protected final void initDefaults() {}

	@Override
	public void dispose()
	{
		// The node must not already be disposed, because a second dispose would unregister and
		// dispose twice.
		assert(LIB.readCodeGenFlag(!isDisposed()));
		
		// Each static map holds this node as a key until its entry is removed. Removing all seven
		// entries here stops disposed nodes from staying reachable through the shared maps.
		if(childListObservers != null) childListObservers.remove(this);
		if(auxChildListObservers != null) auxChildListObservers.remove(this);
		if(singleChildObservers != null) singleChildObservers.remove(this);
		if(enabledObservers != null) enabledObservers.remove(this);
		if(primaryChildObservers != null) primaryChildObservers.remove(this);
		if(secondaryChildObservers != null) secondaryChildObservers.remove(this);
		if(activeObservers != null) activeObservers.remove(this);
		
		// The superclass runs only after the listener entries are gone, so no dispatcher can fire
		// for this node while it is being torn down.
		super.dispose();
	}
	
	public NodeCopy copy()
	{
		// Delegates to NodeCopier. The cast fails with ClassCastException if the runtime class of
		// this node is not a NodeCopy.
		return (NodeCopy)new NodeCopier().copy((NodeCopy)this);
	}

	public EventType getEventType()
	{
		// Every feature lookup in this class goes through this method, so all of them resolve
		// against the shared EventType.INSTANCE unless a subclass overrides it.
		return EventType.INSTANCE;
	}
	
    //---------------------------------------------------------------
    // Children
    //---------------------------------------------------------------

	protected List children;

	/**
	 * Shared by every instance and maps a node to its ChildChangeDispatcher. It stays null until
	 * the first child listener is added anywhere.
	 */
	private static HashMap childListObservers;
	  	  
    public List getChildren()
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	// Returns a read-only view, so callers cannot bypass insertChild or removeChild. While the
    	// list has never been filled, or after it has been cleared, the shared empty list is
    	// returned.
    	return children == null? Collections.EMPTY_LIST : Collections.unmodifiableList(children);
    }
    
    public CoreContainerItem childListRef()
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	// Builds a new reference object on each call. Listeners are keyed by it in
    	// addChildListener and removeChildListener, so both must produce equal references.
    	return new CoreContainerItem(this, getEventType().childrenFeature());
    }

    public int getChildCount()
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	return children == null? 0 : children.size();
    }
    
    public CopyHolder getChild(int index)
    {
    	assert(LIB.readCodeGenFlag(index >= 0));
    	assert(LIB.readCodeGenFlag(index < getChildCount()));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	
    	// The index must lie in 0..getChildCount()-1. Elements are cast to CopyHolder, which only
    	// holds because insertChild accepts nothing else.
    	return (CopyHolder)children.get(index);
    }
    
    public int indexOfChild(ChildItem item)
    {
    	assert(LIB.readCodeGenFlag(item != null));
    	assert(LIB.readCodeGenFlag(item instanceof CopyHolder));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	
    	// Uses equals, so it returns the first matching element. It returns -1 when the list is
    	// absent or the item is not in it.
    	return children == null? -1 : children.indexOf(item);
    }
    
    public void addChild(CopyHolder child, int index)
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	insertChild(child, index);
    }
    
    public final void appendChild(CopyHolder child)
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	// Appends by passing the current count as the index, through addChild, so a subclass
    	// override of addChild also sees appends. For example, with 3 children the new child goes
    	// to index 3.
    	addChild(child, getChildCount());
    }
    
    public void insertChild(CopyHolder child, int index)
    {
    	// This null check throws even when the assertions below are not evaluated.
    	if(child == null)
    		throw new IllegalArgumentException();
    	
    	// A child may appear only once, and the index may equal the count (an append) but not
    	// exceed it.
    	assert(LIB.readCodeGenFlag(children == null || !children.contains(child)));
    	assert(LIB.readCodeGenFlag(index >= 0 && index <= getChildCount()));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	
    	// The list is created on first insert and set back to null by clearChildren.
    	if(children == null)
    		children = new ArrayList();
    	
    	// The inherited notification runs before the list changes, so it still sees the list as it
    	// was before the insert.
    	notifyAdd(getEventType().childrenFeature(), this, child, index);
    	
    	children.add(index, child);
    	
    	// Dispatcher listeners are told after the insert, with the index and a count of 1. Unlike
    	// insertAuxChild, this path sets no container on the child and does not adopt it.
    	if(childListObservers != null)
    	{
	    	ChildChangeDispatcher dispatcher = (ChildChangeDispatcher)childListObservers.get(this);
	    	if(dispatcher != null)
	    	{
	    		dispatcher.fireAdded(new CoreContainerItem(this, getEventType().childrenFeature()), index, 1);
	    	}
    	}
    }
    
    protected void removeChild(CopyHolder child, int index)
    {
    	assert(LIB.readCodeGenFlag(child != null));
    	assert(LIB.readCodeGenFlag(children != null));
    	assert(LIB.readCodeGenFlag(children.contains(child)));
    	assert(LIB.readCodeGenFlag(index >= 0 && index < children.size()));
    	assert(LIB.readCodeGenFlag(((CopyHolder)children.get(index)).equals(child)));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));

    	// The inherited notification and the dispatcher both fire before the element is taken out,
    	// so both can still read the child at the given index. The final argument is always false
    	// on this path.
    	notifyRemove(getEventType().childrenFeature(), this, child, index, false);
    	
    	if(childListObservers != null)
    	{
	    	ChildChangeDispatcher dispatcher = (ChildChangeDispatcher)childListObservers.get(this);
	    	if(dispatcher != null)
	    	{
	    		dispatcher.fireRemoved(new CoreContainerItem(this, getEventType().childrenFeature()), index, 1);
	    	}
    	}
    	
    	// The element is removed by index, which is why the preconditions require that the child
    	// sits exactly at that index.
    	children.remove(index);
    }
    
    protected void clearChildren()
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	
    	if(children != null && !children.isEmpty())
    	{
    		// One clear notification is sent instead of one removal per child. An absent or empty
    		// list sends nothing.
    		notifyClear(getEventType().childrenFeature(), this);
    		
    		if(childListObservers != null)
    		{
    	    	ChildChangeDispatcher dispatcher = (ChildChangeDispatcher)childListObservers.get(this);
    	    	if(dispatcher != null)
    	    	{
    	    		// Fires a single removal for the whole range before the list is dropped. For
    	    		// example, with 3 children listeners get fireRemoved(ref, 0, 3).
    	    		dispatcher.fireRemoved(new CoreContainerItem(this, getEventType().childrenFeature()), 0, children.size());
    	    	}
    		}
    		
    		// The list is discarded rather than emptied, which returns the node to the
    		// never-filled state that getChildren and getChildCount handle.
    		children = null;
    	}
    }
    
    public void addChildListener(ChildListener listener)
    {
    	assert(LIB.readCodeGenFlag(listener != null));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	assert(LIB.readCodeGenFlag(!isDisposed()));
    	
    	// The shared map is created lazily on the first registration by any node.
    	if(childListObservers == null)
    		childListObservers = new HashMap();
    	
    	// Each node gets one dispatcher, created on demand. Later listeners for the same node join
    	// it.
    	ChildChangeDispatcher dispatcher = (ChildChangeDispatcher)childListObservers.get(this);
    	if(dispatcher == null)
    	{
    		dispatcher = new ChildChangeDispatcher();
    		childListObservers.put(this, dispatcher);
    	}
    	
    	dispatcher.addListener(childListRef(), listener);
    }
    
    public void removeChildListener(ChildListener listener)
    {
    	assert(LIB.readCodeGenFlag(listener != null));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	// Calling this before any listener was ever added breaks the precondition. The guard below
    	// still makes the call do nothing.
    	assert(LIB.readCodeGenFlag(childListObservers != null));
    	
    	if(childListObservers != null)
    	{
	    	ChildChangeDispatcher dispatcher = (ChildChangeDispatcher)childListObservers.get(this);
	    	if(dispatcher != null)
	    	{
	    		dispatcher.removeListener(childListRef(), listener);
	    		
	    		// When the last listener leaves, the node's entry is dropped so the map no longer
	    		// keeps the node.
	    		if(dispatcher.isEmpty())
	    			childListObservers.remove(this);
	    	}
    	}
    }
    
    //---------------------------------------------------------------
    // Aux Children
    //---------------------------------------------------------------

	protected List auxChildren;

	/**
	 * Works the same way as childListObservers but is separate from it, so auxiliary-list
	 * listeners never receive main-list events.
	 */
	private static HashMap auxChildListObservers;
	  	  
    public List getAuxChildren()
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	// Like getChildren, this returns a read-only view, or the shared empty list when no list
    	// exists.
    	return auxChildren == null? Collections.EMPTY_LIST : Collections.unmodifiableList(auxChildren);
    }
    
    public CoreContainerItem auxChildListRef()
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	return new CoreContainerItem(this, getEventType().auxChildrenFeature());
    }

    public int getAuxChildCount()
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	return auxChildren == null? 0 : auxChildren.size();
    }
    
    public CopyHolder getAuxChild(int index)
    {
    	assert(LIB.readCodeGenFlag(index >= 0));
    	assert(LIB.readCodeGenFlag(index < getAuxChildCount()));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	
    	return (CopyHolder)auxChildren.get(index);
    }
    
    public int indexOfAuxChild(ChildItem item)
    {
    	assert(LIB.readCodeGenFlag(item != null));
    	assert(LIB.readCodeGenFlag(item instanceof CopyHolder));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	
    	return auxChildren == null? -1 : auxChildren.indexOf(item);
    }
    
    public void addAuxChild(CopyHolder child, int index)
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	insertAuxChild(child, index);
    }
    
    public final void appendAuxChild(CopyHolder child)
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	addAuxChild(child, getAuxChildCount());
    }
    
    public void insertAuxChild(CopyHolder child, int index)
    {
    	if(child == null)
    		throw new IllegalArgumentException();
    	
    	assert(LIB.readCodeGenFlag(auxChildren == null || !auxChildren.contains(child)));
    	// Besides the main-list rules, the child must not already belong to any container. Each
    	// auxiliary child has exactly one owner.
    	assert(LIB.readCodeGenFlag(child.getContainer() == null));
    	assert(LIB.readCodeGenFlag(index >= 0 && index <= getAuxChildCount()));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	
    	if(auxChildren == null)
    		auxChildren = new ArrayList();
    	
    	// Reported before the list changes, just as in insertChild.
    	notifyAdd(getEventType().auxChildrenFeature(), this, child, index);
    	
    	auxChildren.add(index, child);

    	// After the insert, the child records this node and this feature as its container and is
    	// adopted. This path and the STRONG slot setters are the only places in this class that
    	// call adoptChild.
    	child.setContainer(getEventType().auxChildrenFeature(), this);
    	adoptChild(child);
    	
    	if(auxChildListObservers != null)
    	{
	    	ChildChangeDispatcher dispatcher = (ChildChangeDispatcher)auxChildListObservers.get(this);
	    	if(dispatcher != null)
	    	{
	    		dispatcher.fireAdded(new CoreContainerItem(this, getEventType().auxChildrenFeature()), index, 1);
	    	}
    	}
    }
    
    protected void removeAuxChild(CopyHolder child, int index, boolean remove)
    {
    	assert(LIB.readCodeGenFlag(child != null));
    	assert(LIB.readCodeGenFlag(auxChildren != null));
    	assert(LIB.readCodeGenFlag(auxChildren.contains(child)));
    	assert(LIB.readCodeGenFlag(child.getContainer() == this));
    	assert(LIB.readCodeGenFlag(index >= 0 && index < auxChildren.size()));
    	assert(LIB.readCodeGenFlag(((CopyHolder)auxChildren.get(index)).equals(child)));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));

    	// The caller's remove flag is passed straight to the inherited notification. The container
    	// check in the preconditions ties removal to the owner that inserted the child.
    	notifyRemove(getEventType().auxChildrenFeature(), this, child, index, remove);
    	
    	if(auxChildListObservers != null)
    	{
	    	ChildChangeDispatcher dispatcher = (ChildChangeDispatcher)auxChildListObservers.get(this);
	    	if(dispatcher != null)
	    	{
	    		dispatcher.fireRemoved(new CoreContainerItem(this, getEventType().auxChildrenFeature()), index, 1);
	    	}
    	}
    	
    	auxChildren.remove(index);
    	// The container link is cleared last, so notification handlers and dispatcher listeners
    	// still see the child attached to this node.
    	child.setContainer((ValueSink)null, (CoreNode)null);
    }
    
    protected void clearAuxChildren()
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	
    	if(auxChildren != null && !auxChildren.isEmpty())
    	{
    		notifyClear(getEventType().auxChildrenFeature(), this);
    		
    		if(auxChildListObservers != null)
    		{
    	    	ChildChangeDispatcher dispatcher = (ChildChangeDispatcher)auxChildListObservers.get(this);
    	    	if(dispatcher != null)
    	    	{
    	    		dispatcher.fireRemoved(new CoreContainerItem(this, getEventType().auxChildrenFeature()), 0, auxChildren.size());
    	    	}
    		}

			// Container links are released only after observers are told, which matches the order
			// in removeAuxChild.
			for(Iterator i = auxChildren.iterator(); i.hasNext();)
			{
	    		((CopyHolder)i.next()).setContainer((ValueSink)null, (CoreNode)null);
			}
    		
    		auxChildren = null;
    	}
    }
    
    public void addAuxChildListener(ChildListener listener)
    {
    	assert(LIB.readCodeGenFlag(listener != null));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	assert(LIB.readCodeGenFlag(!isDisposed()));
    	
    	if(auxChildListObservers == null)
    		auxChildListObservers = new HashMap();
    	
    	ChildChangeDispatcher dispatcher = (ChildChangeDispatcher)auxChildListObservers.get(this);
    	if(dispatcher == null)
    	{
    		dispatcher = new ChildChangeDispatcher();
    		auxChildListObservers.put(this, dispatcher);
    	}
    	
    	dispatcher.addListener(auxChildListRef(), listener);
    }
    
    public void removeAuxChildListener(ChildListener listener)
    {
    	assert(LIB.readCodeGenFlag(listener != null));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	assert(LIB.readCodeGenFlag(auxChildListObservers != null));
    	
    	if(auxChildListObservers != null)
    	{
	    	ChildChangeDispatcher dispatcher = (ChildChangeDispatcher)auxChildListObservers.get(this);
	    	if(dispatcher != null)
	    	{
	    		dispatcher.removeListener(auxChildListRef(), listener);
	    		
	    		if(dispatcher.isEmpty())
	    			auxChildListObservers.remove(this);
	    	}
    	}
    }
    
    //---------------------------------------------------------------
    // Single Child
    //---------------------------------------------------------------

    protected CopyHolder singleChild;
    
	/**
	 * Holds ValueChangeDispatchers, because a single slot reports old and new values instead of
	 * index ranges.
	 */
	private static HashMap singleChildObservers;
	    	  
    public CopyHolder getSingleChild()
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	return singleChild;
    }
    
	public ValueFeatureRef singleChildRef()
	{
		assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	return new ValueFeatureRef(this, getEventType().singleChildFeature());
	}

    public void setSingleChild(ChildItem child)
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	// Accepts the general ChildItem type but requires null or a CopyHolder. A different type
    	// fails the cast below.
    	assert(LIB.readCodeGenFlag(child == null || child instanceof CopyHolder));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));

    	replaceSingleChild((CopyHolder)child);
    }
    
    protected void replaceSingleChild(CopyHolder child)
    {
    	assert(child == null || child instanceof CopyHolder);
    	assert(isAccessAllowed());
    	
    	// Ownership depends on the feature's declared strength. Only a STRONG slot sets and clears
    	// the child's container, while other strengths just store the reference.
    	boolean isOwning = (getEventType().singleChildFeature().getStrength() == RefStrength.STRONG);
    	
    	// Null-safe change test. Null to A, A to null and A to B all proceed. Null to null, or A
    	// to a value equal to A, does nothing at all.
    	if(singleChild == null && child != null || singleChild != null && !singleChild.equals(child))
    	{
    		// Reported before the field changes, with false as the final flag.
    		notifySet(getEventType().singleChildFeature(), this, child, false);
    		CopyHolder oldChild = singleChild;
			singleChild = child;

			// The new child is attached before the hook and the listeners run, so both see it
			// already owned by this node.
			if(child != null && isOwning)
			{
				child.setContainer(getEventType().singleChildFeature(), this);
				adoptChild(child);
			}

    		// The subclass hook runs before external listeners and receives the previous value.
    		// The new value is already in the field.
    		onSingleChildChanged(oldChild);
    		
    		if(singleChildObservers != null)
    		{
    			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)singleChildObservers.get(this);
    			if(dispatcher != null)
    				dispatcher.fireValueChanged(new ValueFeatureRef(this, getEventType().singleChildFeature()), child, oldChild);
    		}
    		
			// The previous child is detached only after listeners are told, so they can still
			// inspect it in its owned state.
			if(oldChild != null && isOwning)
			{
				oldChild.setContainer((ValueSink)null, (CoreNode)null);
			}
    	}
    }
    
    /**
     * Empty by default. Override it to react to slot changes. It runs while the change is still
     * being applied.
     */
    protected void onSingleChildChanged(CopyHolder oldChild)
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }
 
    public void addSingleChildObserver(ValueListener2 listener)
    {
    	assert(LIB.readCodeGenFlag(listener != null));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	assert(LIB.readCodeGenFlag(!isDisposed()));
    	
    	if(singleChildObservers == null)
    		singleChildObservers = new HashMap();
    	
    	ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)singleChildObservers.get(this);
    	if(dispatcher == null)
    	{
    		dispatcher = new ValueChangeDispatcher();
    		singleChildObservers.put(this, dispatcher);
    	}
    	
    	dispatcher.addListener(listener);
    }
    
    public void removeSingleChildObserver(ValueListener2 listener)
    {
    	assert(LIB.readCodeGenFlag(listener != null));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	assert(LIB.readCodeGenFlag(singleChildObservers != null));
    	
    	if(singleChildObservers != null)
    	{
	    	ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)singleChildObservers.get(this);
	    	if(dispatcher != null)
	    	{
	    		dispatcher.removeListener(listener);
	    		
	    		// Uses a listener count instead of isEmpty, because this dispatcher type reports
	    		// emptiness that way. An entry with no listeners is removed.
	    		if(dispatcher.getListenerCount() == 0)
	    			singleChildObservers.remove(this);
	    	}
    	}
    }
    
    //---------------------------------------------------------------
    // Enabled
    //---------------------------------------------------------------

    protected boolean enabled = false;
    
	private static HashMap enabledObservers;
    	  
    public FlagFeatureRef enabledRef()
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	return new FlagFeatureRef(this, getEventType().enabledFeature());
    }

    public boolean isEnabled()
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	return enabled;
    }
    
    /**
     * Delegates to applyEnabled, so a subclass can override either the public entry point or the
     * core update.
     */
    protected void setEnabled(boolean enabled)
    {
    	assert(isAccessAllowed());
    	
    	applyEnabled(enabled);
    }
    
    protected void applyEnabled(boolean enabled)
    {
    	assert(isAccessAllowed());
    	
		// Only real transitions do anything. With enabled false, applyEnabled(true) notifies,
		// stores true, calls onEnabledChanged(false) and fires (true, false). A second
		// applyEnabled(true) does nothing.
		if(enabled != this.enabled)
		{
			notifyFlagSet(getEventType().enabledFeature(), this, enabled);
			boolean old = this.enabled;
			this.enabled = enabled;
			onEnabledChanged(old);
			
    		if(enabledObservers != null)
    		{
    			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledObservers.get(this);
    			if(dispatcher != null)
    				dispatcher.fireValueChanged(enabledRef(), enabled, old);
    		}
		}
    }
    
    /**
     * Empty by default. It runs after the field is updated and before dispatcher listeners are
     * told.
     */
    protected void onEnabledChanged(boolean old)
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }
 
    public void addEnabledObserver(ValueListener2 listener)
    {
    	assert(LIB.readCodeGenFlag(listener != null));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	assert(LIB.readCodeGenFlag(!isDisposed()));
    	
    	if(enabledObservers == null)
    		enabledObservers = new HashMap();
    	
    	ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledObservers.get(this);
    	if(dispatcher == null)
    	{
    		dispatcher = new ValueChangeDispatcher();
    		enabledObservers.put(this, dispatcher);
    	}
    	
    	dispatcher.addListener(listener);
    }
    
    public void removeEnabledObserver(ValueListener2 listener)
    {
    	// Unlike the other removers, this one does not assert a non-null listener, and it does
    	// nothing when no map exists.
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	assert(LIB.readCodeGenFlag(enabledObservers != null));
    	
    	if(enabledObservers != null)
    	{
	    	ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledObservers.get(this);
	    	if(dispatcher != null)
	    	{
	    		dispatcher.removeListener(listener);
	    		
	    		if(dispatcher.getListenerCount() == 0)
	    			enabledObservers.remove(this);
	    	}
    	}
    }
    
    //---------------------------------------------------------------
    // Primary Child
    //---------------------------------------------------------------

    protected SecondaryItem primaryChild;
    
	private static HashMap primaryChildObservers;
	    	  
    public SecondaryItem getPrimaryChild()
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	return primaryChild;
    }
    
	/**
	 * Protected, unlike setSingleChild, and it takes any CoreNode. A non-null argument must be a
	 * SecondaryItem or the cast below fails.
	 */
	protected void setPrimaryChild(CoreNode child)
	{
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	assert(LIB.readCodeGenFlag(child == null || child instanceof SecondaryItem));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));

    	replacePrimaryChild((SecondaryItem)child);
	}
	
    protected void replacePrimaryChild(SecondaryItem child)
    {
    	assert(child == null || child instanceof SecondaryItem);
    	assert(isAccessAllowed());
    	
    	// Follows the same ownership, change-test and ordering rules as replaceSingleChild,
    	// applied to the primary slot's own feature and map.
    	boolean isOwning = (getEventType().primaryChildFeature().getStrength() == RefStrength.STRONG);
    	
    	if(primaryChild == null && child != null || primaryChild != null && !primaryChild.equals(child))
    	{
    		notifySet(getEventType().primaryChildFeature(), this, child, false);
    		SecondaryItem oldChild = primaryChild;
    		primaryChild = child;
    		
    		if(child != null && isOwning)
    		{
    			child.setContainer(getEventType().primaryChildFeature(), this);
    			adoptChild(child);
    		}
    		
    		onPrimaryChildChanged(oldChild);
    		
    		if(primaryChildObservers != null)
    		{
    			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)primaryChildObservers.get(this);
    			if(dispatcher != null)
    				dispatcher.fireValueChanged(new ValueFeatureRef(this, getEventType().primaryChildFeature()), child, oldChild);
    		}

    		if(oldChild != null && isOwning)
    		{
    			oldChild.setContainer((ValueSink)null, (CoreNode)null);
    		}
    	}
    }
    
    protected void onPrimaryChildChanged(SecondaryItem oldChild)
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }
 
    public void addPrimaryChildObserver(ValueListener2 listener)
    {
    	assert(LIB.readCodeGenFlag(listener != null));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	assert(LIB.readCodeGenFlag(!isDisposed()));
    	
    	if(primaryChildObservers == null)
    		primaryChildObservers = new HashMap();
    	
    	ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)primaryChildObservers.get(this);
    	if(dispatcher == null)
    	{
    		dispatcher = new ValueChangeDispatcher();
    		primaryChildObservers.put(this, dispatcher);
    	}
    	
    	dispatcher.addListener(listener);
    }
    
    public void removePrimaryChildObserver(ValueListener2 listener)
    {
    	assert(LIB.readCodeGenFlag(listener != null));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	assert(LIB.readCodeGenFlag(primaryChildObservers != null));
    	
    	if(primaryChildObservers != null)
    	{
	    	ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)primaryChildObservers.get(this);
	    	if(dispatcher != null)
	    	{
	    		dispatcher.removeListener(listener);
	    		
	    		if(dispatcher.getListenerCount() == 0)
	    			primaryChildObservers.remove(this);
	    	}
    	}
    }
    
    //---------------------------------------------------------------
    // Secondary Child
    //---------------------------------------------------------------

    protected SecondaryItem secondaryChild;
    
	private static HashMap secondaryChildObservers;
	    	  
    public SecondaryItem getSecondaryChild()
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	return secondaryChild;
    }
    
	public ValueFeatureRef secondaryChildRef()
	{
		assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	return new ValueFeatureRef(this, getEventType().secondaryChildFeature());
	}
	
	/**
	 * Protected, and a non-null argument must be a SecondaryItem, as for the primary slot.
	 */
	protected void setSecondaryChild(CoreNode child)
	{
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	assert(LIB.readCodeGenFlag(child == null || child instanceof SecondaryItem));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));

    	replaceSecondaryChild((SecondaryItem)child);
	}
	
    protected void replaceSecondaryChild(SecondaryItem child)
    {
    	assert(child == null || child instanceof SecondaryItem);
    	assert(isAccessAllowed());
    	
    	// Follows the same rules as replaceSingleChild. Because the strength is read per feature,
    	// this slot can own its child while another slot only refers to its own.
    	boolean isOwning = (getEventType().secondaryChildFeature().getStrength() == RefStrength.STRONG);
    	
    	if(secondaryChild == null && child != null || secondaryChild != null && !secondaryChild.equals(child))
    	{
    		notifySet(getEventType().secondaryChildFeature(), this, child, false);
    		SecondaryItem oldChild = secondaryChild;
    		secondaryChild = child;
    		
    		if(child != null && isOwning)
    		{
    			child.setContainer(getEventType().secondaryChildFeature(), this);
    			adoptChild(child);
    		}
    		
    		onSecondaryChildChanged(oldChild);
    		
    		if(secondaryChildObservers != null)
    		{
    			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)secondaryChildObservers.get(this);
    			if(dispatcher != null)
    				dispatcher.fireValueChanged(new ValueFeatureRef(this, getEventType().secondaryChildFeature()), child, oldChild);
    		}

    		// Detaching last keeps the old child attached while secondary-slot listeners run.
    		if(oldChild != null && isOwning)
    		{
    			oldChild.setContainer((ValueSink)null, (CoreNode)null);
    		}
    	}
    }
    
    protected void onSecondaryChildChanged(SecondaryItem oldChild)
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }
 
    public void addSecondaryChildObserver(ValueListener2 listener)
    {
    	assert(LIB.readCodeGenFlag(listener != null));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	assert(LIB.readCodeGenFlag(!isDisposed()));
    	
    	if(secondaryChildObservers == null)
    		secondaryChildObservers = new HashMap();
    	
    	ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)secondaryChildObservers.get(this);
    	if(dispatcher == null)
    	{
    		dispatcher = new ValueChangeDispatcher();
    		secondaryChildObservers.put(this, dispatcher);
    	}
    	
    	dispatcher.addListener(listener);
    }
    
    public void removeSecondaryChildObserver(ValueListener2 listener)
    {
    	assert(LIB.readCodeGenFlag(listener != null));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	assert(LIB.readCodeGenFlag(secondaryChildObservers != null));
    	
    	if(secondaryChildObservers != null)
    	{
	    	ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)secondaryChildObservers.get(this);
	    	if(dispatcher != null)
	    	{
	    		dispatcher.removeListener(listener);
	    		
	    		if(dispatcher.getListenerCount() == 0)
	    			secondaryChildObservers.remove(this);
	    	}
    	}
    }
    
    //---------------------------------------------------------------
    // Active
    //---------------------------------------------------------------

    protected boolean active = false;
    
	private static HashMap activeObservers;
    	  
    public FlagFeatureRef activeRef()
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	return new FlagFeatureRef(this, getEventType().activeFeature());
    }

    public boolean isActive()
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	return active;
    }
    
    protected void setActive(boolean active)
    {
    	assert(isAccessAllowed());
    	
    	applyActive(active);
    }
    
    protected void applyActive(boolean active)
    {
    	assert(isAccessAllowed());
    	
		// Same transition rule as applyEnabled. Setting the current value again sends no
		// notification and fires no listener.
		if(active != this.active)
		{
			notifyFlagSet(getEventType().activeFeature(), this, active);
			boolean old = this.active;
			this.active = active;
			onActiveChanged(old);
			
    		if(activeObservers != null)
    		{
    			ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)activeObservers.get(this);
    			if(dispatcher != null)
    				dispatcher.fireValueChanged(activeRef(), active, old);
    		}
		}
    }
    
    /**
     * Empty by default. It runs after active is updated and before dispatcher listeners.
     */
    protected void onActiveChanged(boolean old)
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }
 
    public void addActiveObserver(ValueListener2 listener)
    {
    	assert(LIB.readCodeGenFlag(listener != null));
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	assert(LIB.readCodeGenFlag(!isDisposed()));
    	
    	if(activeObservers == null)
    		activeObservers = new HashMap();
    	
    	ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)activeObservers.get(this);
    	if(dispatcher == null)
    	{
    		dispatcher = new ValueChangeDispatcher();
    		activeObservers.put(this, dispatcher);
    	}
    	
    	dispatcher.addListener(listener);
    }
    
    public void removeActiveObserver(ValueListener2 listener)
    {
    	assert(LIB.readCodeGenFlag(isAccessAllowed()));
    	// Like removeEnabledObserver, this has no listener null precondition and does nothing when
    	// no map exists.
    	assert(LIB.readCodeGenFlag(activeObservers != null));
    	
    	if(activeObservers != null)
    	{
	    	ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)activeObservers.get(this);
	    	if(dispatcher != null)
	    	{
	    		dispatcher.removeListener(listener);
	    		
	    		if(dispatcher.getListenerCount() == 0)
	    			activeObservers.remove(this);
	    	}
    	}
    }
    
    //---------------------------------------------------------------
    // Inherited accessors
    //---------------------------------------------------------------
    
	@Override
	public CoreNode copyNode()
	{
		// Every copy entry point (copyNode, copyAsSdc and clone) returns the result of copy(), so
		// changing copy() changes all three.
		return copy();
	}
	
	@Override
	public ContextSource getEventSpace()
	{
		// Both event-space accessors return the same object as getEventType().
		return getEventType();
	}
	
	@Override
	public CoreDataObject copyAsSdc()
	{
		return copy();
	}
	
	@Override
	public ContextRef getActiveEventSpace()
	{
		return getEventType();
	}
	
	@Override
	public Object clone()
	{
		// Does not call super.clone(). It returns the NodeCopier result, so the copy never shares
		// this node's fields by field-wise duplication.
		return copy();
	}
}
