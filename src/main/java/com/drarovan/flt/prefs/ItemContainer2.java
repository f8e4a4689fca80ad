/*
 * Keeps two ordered lists of child items for one container, a main list and an aux list, and keeps
 * each child's owner and each list's observers in step with them. Every insert or removal in
 * either list goes through insertMain/insertAux or removeAt/removeAuxAt. These announce the change
 * through notifyInsert or notifyRemove, update the list, set or clear the child's owner, and tell
 * the container's observer list. Observer lists live in two static maps shared by all containers
 * and keyed by the container itself, which is why dispose must remove this container's entries.
 * Both list ids come from getContext, which throws in this class, so those paths work only in a
 * subclass that overrides it. The class also stores input and output counts for port groups.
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

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.ItemObserver;
import unnamed.ItemOwner;
import unnamed.ListEntry;
import unnamed.ObserverList;
import unnamed.ValueSink;

/**
 * Implements ItemOwner, and passes itself as the owner to each child it lists; the owner is
 * cleared again whenever the child leaves a list.
 */
public abstract class ItemContainer2 extends SecondaryItem implements ItemOwner
{
    /**
     * True when the class's assertion status is off; every check written as !assertionsDisabled &&
     * ... then short-circuits, so readCodeGenFlag is not called and no AssertionError can be
     * thrown.
     */
    static final boolean assertionsDisabled;

    // Observer lists are kept in static maps keyed by container, created on first use
    private static HashMap mainObservers;
    /**
     * Null until the first insert and set back to null by clearMainItems; every reader treats null
     * as an empty list.
     */
    protected List mainItems;
    /**
     * Same per-container keying as mainObservers, but for changes to the aux list.
     */
    private static HashMap auxObservers;
    /**
     * Aux counterpart of mainItems, with the same null-means-empty rule.
     */
    protected List auxItems;

    protected ItemContainer2()
    {
    }

    protected final void resetState()
    {
    }

    @Override
    public void dispose()
    {
        // When checks run, disposal requires an unfrozen container, the same condition
        // addMainObserver and addAuxObserver require.
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(!isFrozen()))
            throw new AssertionError();
        // The static maps would otherwise keep a reference to this container and its observers
        // after disposal; both entries are dropped before super.dispose().
        if(mainObservers != null)
            mainObservers.remove(this);
        if(auxObservers != null)
            auxObservers.remove(this);
        super.dispose();
    }

    public ContextNode getContext()
    {
        // Always throws here. Every method that needs the main or aux id reaches this call: the
        // key getters, the insert, remove and clear paths, and the context getters near the end of
        // the class.
        throw new IllegalStateException();
    }

    public List getItems()
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        // The view is read-only, so callers cannot change the list without going through the owner
        // and observer updates of insertMain and removeAt; a null list yields the shared empty
        // list.
        return mainItems != null ? Collections.unmodifiableList(mainItems) : Collections.EMPTY_LIST;
    }

    public CoreContainerItem getMainKey()
    {
        // Builds a fresh key on each call, pairing this container with the context's main id;
        // addMainObserver and removeMainObserver hand it to the observer list.
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        else
            return new CoreContainerItem(this, getContext().getMainId());
    }

    public int getItemCount()
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        return mainItems != null ? mainItems.size() : 0;
    }

    public ChildItem getItem(int index)
    {
        // Valid indices run from 0 to getItemCount() - 1. With checks off, a bad index makes the
        // ArrayList throw IndexOutOfBoundsException, and a list that was never created throws
        // NullPointerException.
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(index >= 0))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(index < getItemCount()))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        else
            return (ChildItem) mainItems.get(index);
    }

    /**
     * Returns -1 both when the entry is absent and when the main list has never been created.
     */
    public int indexOf(ListEntry entry)
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(entry != null))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(entry instanceof ChildItem))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        else
            return mainItems != null ? mainItems.indexOf(entry) : -1;
    }

    /**
     * Not final, so a subclass can intercept main-list inserts here; the work itself is done in
     * insertMain.
     */
    public void insert(ChildItem item, int index)
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        else
            insertMain(item, index);
    }

    /**
     * Final, so appending always means insert at index getItemCount(): with three items, the new
     * one lands at index 3.
     */
    public final void append(ChildItem item)
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        else
            insert(item, getItemCount());
    }

    public void remove(ChildItem item, boolean flag)
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        // The index is looked up before removeAt runs. mainItems must exist here, or indexOf
        // throws NullPointerException. An item not in the list gives -1, which removeAt's range
        // check rejects when checks run.
        removeAt(item, mainItems.indexOf(item), flag);
    }

    public void insertMain(ChildItem item, int index)
    {
        // A null item is refused even with checks off, unlike the other preconditions.
        if(item == null)
            throw new IllegalArgumentException();
        // The item must not already be in this list and must have no owner; setOwner here and in
        // removeAt keeps an owner set only while the item is listed.
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(mainItems == null || !mainItems.contains(item)))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(item.getOwner() == null))
            throw new AssertionError();
        // index equal to getItemCount() is allowed and means append.
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(index >= 0 && index <= getItemCount()))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        if(mainItems == null)
            mainItems = new ArrayList();
        // notifyInsert runs before the list changes, so it sees the list without the new item and
        // gets the index the item is about to take.
        notifyInsert(getContext().getMainId(), this, item, index);
        mainItems.add(index, item);
        // Records the main id with this container as the item's owner; insertAux passes the aux id
        // instead.
        item.setOwner(getContext().getMainId(), this);
        attachChild(item);
        // Observers are told last, once the item is in the list and owned, with one inserted
        // element at index.
        if(mainObservers != null)
        {
            ObserverList observerList = (ObserverList) mainObservers.get(this);
            if(observerList != null)
                observerList.notifyInserted(new CoreContainerItem(this, getContext().getMainId()), index, 1);
        }
    }

    /**
     * The flag is not read here; it is passed unchanged to notifyRemove.
     */
    protected void removeAt(ChildItem item, int index, boolean flag)
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(item != null))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(mainItems != null))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(mainItems.contains(item)))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(item.getOwner() == this))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(index >= 0 && index < mainItems.size()))
            throw new AssertionError();
        // Guards against a stale index: the element at index must equal the item being removed.
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(((ChildItem) mainItems.get(index)).equals(item)))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        // Unlike insertion, both notifications come before the list changes, so listeners can
        // still find the item at index.
        notifyRemove(getContext().getMainId(), this, item, index, flag);
        if(mainObservers != null)
        {
            ObserverList observerList = (ObserverList) mainObservers.get(this);
            if(observerList != null)
                observerList.notifyRemoved(new CoreContainerItem(this, getContext().getMainId()), index, 1);
        }
        mainItems.remove(index);
        // Clearing the owner lets the item be inserted again, since insertMain and insertAux
        // require an unowned item.
        item.setOwner((ValueSink) null, (CoreNode) null);
    }

    protected void clearMainItems()
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        // An absent or empty list means nothing to do and no notification.
        if(mainItems != null && !mainItems.isEmpty())
        {
            // detachAll and the observer notice both run while the items are still in the list and
            // still owned.
            detachAll(getContext().getMainId(), this);
            if(mainObservers != null)
            {
                ObserverList observerList = (ObserverList) mainObservers.get(this);
                // One notification covers the whole range: with five items, observers get start 0
                // and count 5.
                if(observerList != null)
                    observerList.notifyRemoved(new CoreContainerItem(this, getContext().getMainId()), 0, mainItems.size());
            }
            for(Iterator iterator = mainItems.iterator(); iterator.hasNext(); )
            {
                ChildItem childItem = (ChildItem) iterator.next();
                childItem.setOwner((ValueSink) null, (CoreNode) null);
            }

            // Dropping the list instead of emptying it returns the container to its never-filled
            // state, which getItems and getItemCount treat as empty.
            mainItems = null;
        }
    }

    public void addMainObserver(ItemObserver observer)
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(observer != null))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        // Observers may only be added while the container is not frozen.
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(!isFrozen()))
            throw new AssertionError();
        if(mainObservers == null)
            mainObservers = new HashMap();
        // Each container gets at most one ObserverList in the map, created with its first
        // observer.
        ObserverList observerList = (ObserverList) mainObservers.get(this);
        if(observerList == null)
        {
            observerList = new ObserverList();
            mainObservers.put(this, observerList);
        }
        observerList.addObserver(getMainKey(), observer);
    }

    public void removeMainObserver(ItemObserver observer)
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(observer != null))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        // When checks run, an observer must have been added to some container before. With checks
        // off, a missing map or list is simply ignored.
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(mainObservers != null))
            throw new AssertionError();
        if(mainObservers != null)
        {
            ObserverList observerList = (ObserverList) mainObservers.get(this);
            if(observerList != null)
            {
                observerList.removeObserver(getMainKey(), observer);
                // Removing the emptied list keeps the static map from holding containers that no
                // longer have observers.
                if(observerList.isEmpty())
                    mainObservers.remove(this);
            }
        }
    }

    /**
     * The aux accessors and mutators from here on mirror the main ones step for step, using
     * getAuxId, auxItems and auxObservers.
     */
    public List getAuxItems()
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        return auxItems != null ? Collections.unmodifiableList(auxItems) : Collections.EMPTY_LIST;
    }

    public CoreContainerItem getAuxKey()
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        else
            return new CoreContainerItem(this, getContext().getAuxId());
    }

    public int getAuxCount()
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        return auxItems != null ? auxItems.size() : 0;
    }

    public ChildItem getAuxItem(int index)
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(index >= 0))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(index < getAuxCount()))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        else
            return (ChildItem) auxItems.get(index);
    }

    public int indexOfAux(ListEntry entry)
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(entry != null))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(entry instanceof ChildItem))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        else
            return auxItems != null ? auxItems.indexOf(entry) : -1;
    }

    /**
     * Overridable entry point for aux inserts, the counterpart of insert.
     */
    public void attachAux(ChildItem item, int index)
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        else
            insertAux(item, index);
    }

    public final void appendAux(ChildItem item)
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        else
            attachAux(item, getAuxCount());
    }

    public void removeAux(ChildItem item, boolean flag)
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        // Same precondition as remove: auxItems must exist, or indexOf throws
        // NullPointerException.
        removeAuxAt(item, auxItems.indexOf(item), flag);
    }

    public void insertAux(ChildItem item, int index)
    {
        if(item == null)
            throw new IllegalArgumentException();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(auxItems == null || !auxItems.contains(item)))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(item.getOwner() == null))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(index >= 0 && index <= getAuxCount()))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        if(auxItems == null)
            auxItems = new ArrayList();
        // Same order as insertMain: notify, add, set owner with the aux id, attach, then tell the
        // observers.
        notifyInsert(getContext().getAuxId(), this, item, index);
        auxItems.add(index, item);
        item.setOwner(getContext().getAuxId(), this);
        attachChild(item);
        if(auxObservers != null)
        {
            ObserverList observerList = (ObserverList) auxObservers.get(this);
            if(observerList != null)
                observerList.notifyInserted(new CoreContainerItem(this, getContext().getAuxId()), index, 1);
        }
    }

    protected void removeAuxAt(ChildItem item, int index, boolean flag)
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(item != null))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(auxItems != null))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(auxItems.contains(item)))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(item.getOwner() == this))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(index >= 0 && index < auxItems.size()))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(((ChildItem) auxItems.get(index)).equals(item)))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        // Both notifications come before the item leaves the aux list, as in removeAt.
        notifyRemove(getContext().getAuxId(), this, item, index, flag);
        if(auxObservers != null)
        {
            ObserverList observerList = (ObserverList) auxObservers.get(this);
            if(observerList != null)
                observerList.notifyRemoved(new CoreContainerItem(this, getContext().getAuxId()), index, 1);
        }
        auxItems.remove(index);
        item.setOwner((ValueSink) null, (CoreNode) null);
    }

    protected void clearAuxItems()
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        if(auxItems != null && !auxItems.isEmpty())
        {
            // Same sequence as clearMainItems: detach and notify first, then clear owners, then
            // drop the list.
            detachAll(getContext().getAuxId(), this);
            if(auxObservers != null)
            {
                ObserverList observerList = (ObserverList) auxObservers.get(this);
                if(observerList != null)
                    observerList.notifyRemoved(new CoreContainerItem(this, getContext().getAuxId()), 0, auxItems.size());
            }
            for(Iterator iterator = auxItems.iterator(); iterator.hasNext(); )
            {
                ChildItem childItem = (ChildItem) iterator.next();
                childItem.setOwner((ValueSink) null, (CoreNode) null);
            }

            auxItems = null;
        }
    }

    public void addAuxObserver(ItemObserver observer)
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(observer != null))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(!isFrozen()))
            throw new AssertionError();
        if(auxObservers == null)
            auxObservers = new HashMap();
        ObserverList observerList = (ObserverList) auxObservers.get(this);
        if(observerList == null)
        {
            observerList = new ObserverList();
            auxObservers.put(this, observerList);
        }
        // Registers the observer under the aux key, so it is told about aux changes only.
        observerList.addObserver(getAuxKey(), observer);
    }

    public void removeAuxObserver(ItemObserver observer)
    {
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(observer != null))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(isValid()))
            throw new AssertionError();
        if(!assertionsDisabled && !PreferencesManager.readCodeGenFlag(auxObservers != null))
            throw new AssertionError();
        if(auxObservers != null)
        {
            ObserverList observerList = (ObserverList) auxObservers.get(this);
            if(observerList != null)
            {
                observerList.removeObserver(getAuxKey(), observer);
                if(observerList.isEmpty())
                    auxObservers.remove(this);
            }
        }
    }

    /**
     * Each context getter returns getContext(), so for this to compile, ContextNode must be a
     * subtype of every context return type used here.
     */
    @Override
    public ContextSource getContextView()
    {
        return getContext();
    }

    /**
     * Each copy getter returns duplicate(), so MidiMappingBase must be a subtype of every copy
     * return type used here.
     */
    @Override
    public CoreDataObject getDevice()
    {
        return duplicate();
    }

    @Override
    public ContextProxy getContextProxy()
    {
        return getContext();
    }

    @Override
    public SecondaryItem copyNode()
    {
        return duplicate();
    }

    @Override
    public IoDeviceSetting getLocation()
    {
        return getContext();
    }

    @Override
    public AbstractKeyValue copyAsTrack()
    {
        return duplicate();
    }

    @Override
    public CoreNode getCopyTarget()
    {
        return duplicate();
    }

    @Override
    public ContextRef getOwnerContext()
    {
        return getContext();
    }

    public abstract MidiMappingBase duplicate();

    /**
     * clone does not call super.clone; every copy comes from the subclass's duplicate.
     */
    @Override
    public Object clone()
    {
        return duplicate();
    }

    static
    {
        // desiredAssertionStatus reflects the assertion settings when the class is initialised, so
        // the flag is fixed from then on.
        assertionsDisabled = !(com.drarovan.flt.prefs.ItemContainer2.class).desiredAssertionStatus();
    }

    // ---- the port groups of a mapping: their sizes, and the hooks a mapping extends ----

    protected int inputCount;

    protected int outputCount;

    /**
     * Sets up the input and output port groups with their sizes.
     */
    protected void initGroups(String inputGroupName, String outputGroupName, int inputs, int outputs)
    {
        // With inputs 2 and outputs 4, getInputCount then returns 2 and getOutputCount returns 4.
        inputCount = inputs;
        outputCount = outputs;
    }

    public int getInputCount()
    {
        return inputCount;
    }

    public int getOutputCount()
    {
        return outputCount;
    }

    /**
     * Called when the port groups were set up.
     */
    protected void updateLayout()
    {
    }

    /**
     * Takes the port group sizes of another container.
     */
    public void copyFrom(CoreNode source)
    {
        // source must be an ItemContainer2, or the cast throws ClassCastException; only the two
        // counts are copied, not the item lists.
        inputCount = ((ItemContainer2) source).inputCount;
        outputCount = ((ItemContainer2) source).outputCount;
    }

    public void loadFrom(com.drarovan.ramona.serial.DocumentReader reader) throws com.drarovan.base.serial.InvalidDocumentException
    {
        // Loading is handed entirely to read with the same reader, and its
        // InvalidDocumentException passes through.
        read(reader);
    }

    /**
     * The element this container stands for: its target.
     */
    public CopyHolder asSummary()
    {
        return getTarget();
    }

    /**
     * Called when the ports of a layout leave the mapping.
     */
    protected void removeMappings(PortLayout layout, int flags, boolean active)
    {
    }

    /**
     * Called when the ports of a layout join the mapping.
     */
    protected void addMappings(PortLayout layout, int flags, boolean active)
    {
    }

    /**
     * Called to fill the main list from the ports of a layout.
     */
    public void syncInputs(PortLayout layout, int flags)
    {
    }

    /**
     * Called to fill the aux list from the ports of a layout.
     */
    public void syncOutputs(PortLayout layout, int flags)
    {
    }

    /**
     * The port indices of the main list's items, one byte each.
     */
    protected byte[] serializeEntry(AudioBusType busType, boolean active)
    {
        // A main list that was never created gives an empty array.
        return indicesOf(mainItems);
    }

    /**
     * The port indices of the aux list's items, one byte each.
     */
    protected byte[] serializeAuxEntry(AudioBusType busType, boolean active)
    {
        // Works the same way over the aux list, with an empty array when that list is null.
        return indicesOf(auxItems);
    }

    private static byte[] indicesOf(List items)
    {
        // The array has one slot per item, in list order.
        byte[] indices = new byte[items == null ? 0 : items.size()];
        // Each type id is narrowed to a byte, so values outside -128 to 127 wrap: a type id of 300
        // is stored as 44.
        for(int i = 0; i < indices.length; i++)
            indices[i] = (byte) ((ChildItem) items.get(i)).getTypeId();
        return indices;
    }

    /**
     * Every item of both lists is held by this container.
     */
    public void checkInvariants() throws com.drarovan.ramona.core.InvariantFailedException
    {
        // These assert statements run only with assertions enabled. getItems and getAuxItems hand
        // back read-only views, so walking them cannot change the lists.
        for(Iterator iterator = getItems().iterator(); iterator.hasNext(); )
            assert unnamed.InvariantCheck.check(((ChildItem) iterator.next()).getOwner() == this);
        for(Iterator iterator = getAuxItems().iterator(); iterator.hasNext(); )
            assert unnamed.InvariantCheck.check(((ChildItem) iterator.next()).getOwner() == this);
    }
}
