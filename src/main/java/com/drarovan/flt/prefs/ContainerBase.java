/*
 * Keeps a preference container's state (an ordered list and a single slot for each of two child
 * kinds, plus an enabled flag) and announces each change through notify hooks and listener
 * dispatchers. Each mutation follows one pattern: a before-change notice, the state change,
 * ownership updates on the children, a subclass hook or attach notice, then events to the
 * dispatchers registered for this instance. Dispatchers for the lists, slots and flag live in five
 * static HashMaps keyed by the container, created lazily and shared by every instance. A
 * per-instance EventDispatcher carries general change events. Property descriptors, locations and
 * the event queue target all come from getContext(), and the ContextBound accessors delegate to
 * getContext() or self().
 */
package com.drarovan.flt.prefs;

import static com.drarovan.flt.prefs.CodeGenSupport.readCodeGenFlag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.drarovan.ramona.core.AttributeLocation;
import com.drarovan.ramona.core.CoreContainerItem;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.SlotLocation;

import unnamed.ChangeEvent;
import unnamed.ContextBound;
import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.EventDispatcher;
import unnamed.EventSource;
import unnamed.ListChangeDispatcher;
import unnamed.ListListener;
import unnamed.PrimaryElement;
import unnamed.ReferenceStrength;
import unnamed.SecondaryElement;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;
import unnamed.ValueSink;

/**
 * Common base class for containers.
 */
public abstract class ContainerBase extends CopyHolder implements ContextBound {

   /**
    * Per-instance dispatcher for general change events from addListener. It is null until the
    * first listener is added and is never reset to null by this class.
    */
   protected EventDispatcher listeners;
   /**
    * Static map from container instance to its ListChangeDispatcher for primary list events. One
    * map serves every instance; it is created on first registration, and an entry goes away when
    * its dispatcher empties or initialize() runs.
    */
   private static HashMap listObservers;
   /**
    * Static map from container to the ValueChangeDispatcher that setPrimarySlot fires. It is
    * filled by addValueListener.
    */
   private static HashMap childValueListeners;
   /**
    * Static map from container to the ListChangeDispatcher for secondary list events.
    */
   private static HashMap secondaryObservers;
   /**
    * Static map from container to the ValueChangeDispatcher that setSecondarySlot fires.
    */
   private static HashMap secondaryValueListeners;
   /**
    * Static map from container to the ValueChangeDispatcher that setEnabled fires.
    */
   private static HashMap enabledListeners;

   /**
    * Primary children in order. It is null until the first insert and set back to null by
    * clearPrimary(), so every reader treats null as empty.
    */
   protected List primaryItems;
   /**
    * Single primary child held in the slot, where null means empty. Ownership is taken only when
    * the slot property is strong; see setPrimarySlot.
    */
   protected AudioDevicePreference primarySlot;
   protected List secondaryItems;
   protected SecondaryItem secondarySlot;
   /**
    * Starts false, so a first setEnabled(false) changes nothing and fires nothing.
    */
   protected boolean enabled = false;

   protected ContainerBase() {
   }

   /**
    * Empty and final, so subclasses cannot give it a body.
    */
   protected final void finish() {
   }

   /**
    * Removes every list, slot and flag dispatcher registered for this instance from the static
    * maps before the superclass initializes, so no earlier registration keeps receiving events
    * from this container. The instance-level listeners field is left as it is. The not-frozen
    * precondition is checked only when assertions are enabled.
    */
   @Override
   public void initialize() {
      assert readCodeGenFlag(!isFrozen());

      // Clear observer maps.
      if (listObservers != null) {
         listObservers.remove(this);
      }
      if (childValueListeners != null) {
         childValueListeners.remove(this);
      }
      if (secondaryObservers != null) {
         secondaryObservers.remove(this);
      }
      if (secondaryValueListeners != null) {
         secondaryValueListeners.remove(this);
      }
      if (enabledListeners != null) {
         enabledListeners.remove(this);
      }

      // Chain to super implementation.
      super.initialize();
   }

   /**
    * The concrete container this base serves. getDataObject, getCopyHolder, getCoreNode and
    * clone() all return it.
    */
   public abstract AudioDevicePreferences self();

   /**
    * In this class it always throws. Any method below that builds a location, reads a property or
    * queues an event reaches getContext() and fails with IllegalStateException unless a subclass
    * overrides it.
    */
   public ParentContext getContext() {
      throw new IllegalStateException();
   }

   /**
    * Returns a read-only view, or the shared empty list when no list exists. Changes must go
    * through the insert and remove methods so that notifications and events fire. A view taken
    * earlier keeps showing the old list after clearPrimary() replaces the reference with null.
    */
   public List getPrimaryItems() {
      assert readCodeGenFlag(isAccessible());

      return (primaryItems == null)
         ? Collections.EMPTY_LIST
         : Collections.unmodifiableList(primaryItems);
   }

   /**
    * Builds a new location on each call, pairing this container with the primary list property.
    * List listeners are registered, and list events fired, against such locations.
    */
   public CoreContainerItem getPrimaryLocation() {
      assert readCodeGenFlag(isAccessible());

      return new CoreContainerItem(
         this,
         getContext().primaryItemsProperty());
   }

   /**
    * Zero when the list is null, which covers both never-filled and cleared containers.
    */
   public int getPrimaryCount() {
      assert readCodeGenFlag(isAccessible());

      return (primaryItems == null)
         ? 0
         : primaryItems.size();
   }

   /**
    * The index must lie in 0..count-1. With assertions off, an out-of-range index goes straight to
    * ArrayList.get, and a null list makes the call throw NullPointerException.
    */
   public AudioDevicePreference getPrimaryItem(int index) {
      assert readCodeGenFlag(index >= 0);
      assert readCodeGenFlag(index < getPrimaryCount());
      assert readCodeGenFlag(isAccessible());

      return (AudioDevicePreference) primaryItems.get(index);
   }

   /**
    * Returns -1 when the list has never been created or was cleared; otherwise it uses
    * List.indexOf, which matches by equals().
    */
   public int indexOfPrimary(PrimaryElement item) {
      assert readCodeGenFlag(item != null);
      assert readCodeGenFlag(item instanceof AudioDevicePreference);
      assert readCodeGenFlag(isAccessible());

      return (primaryItems == null)
         ? -1
         : primaryItems.indexOf(item);
   }

   /**
    * Public entry that delegates to doInsertPrimary. Index 0 inserts at the front, and an index
    * equal to the count appends.
    */
   public void insertPrimary(
      AudioDevicePreference primaryItem,
      int index) {
      assert readCodeGenFlag(isAccessible());

      doInsertPrimary(
         primaryItem,
         index);
   }

   /**
    * Appends by inserting at the current count: with three items the new one goes to index 3.
    * Being final, it always routes through insertPrimary, so an override of insertPrimary also
    * covers appends.
    */
   public final void addPrimary(AudioDevicePreference primaryItem) {
      assert readCodeGenFlag(isAccessible());

      insertPrimary(
         primaryItem,
         getPrimaryCount());
   }

   /**
    * Insertion operation implementation.
    *
    * @param primaryItem Information about primary preference item
    * @param index       Index at which the new item will be inserted.
    */
   public void doInsertPrimary(
      AudioDevicePreference primaryItem,
      int index) {
      // Validate arguments.
      if (primaryItem == null) {
         // Null is rejected before the list is created or any notification goes out, and this
         // check runs even with assertions disabled.
         throw new IllegalArgumentException();  // Value can't be null.
      }

      // Checked only with assertions enabled: the item must not already be listed, must have no
      // parent, and the index must lie in 0..count.
      assert readCodeGenFlag((primaryItems == null) || (!primaryItems.contains(primaryItem)));
      assert readCodeGenFlag(primaryItem.getParent() == null);
      assert readCodeGenFlag((index >= 0) && (index <= getPrimaryCount()));
      assert readCodeGenFlag(isAccessible());

      // Lazily initialize list.
      if (primaryItems == null) {
         // Created here on the first insert, and again after clearPrimary() has set it to null.
         primaryItems = new ArrayList();
      }

      // Notify pre-insertion operations.
      notifyBeforeInsert(getContext().primaryItemsProperty(), this, primaryItem, index);

      // Add item to list.
      primaryItems.add(index, primaryItem);

      // Notify post-insertion operations.
      primaryItem.setOwner(getContext().primaryItemsProperty(), this);
      // Ownership is set after the add, so the item is both listed and parented before the attach
      // notice and the insertion event. The event reports one item at the given index; inserting
      // at 2 fires (location, 2, 1).
      notifyAttached(primaryItem);

      // Fire insertion event.
      if (listObservers != null) {
         ListChangeDispatcher obs = (ListChangeDispatcher) listObservers.get(this);
         if (obs != null) {
            obs.fireItemsInserted(
               new CoreContainerItem(
                  this,
                  getContext().primaryItemsProperty()),
               index,
               1);
         }
      }
   }

   /**
    * Removal operation implementation.
    */
   protected void doRemovePrimary(
      AudioDevicePreference primaryItem,
      int index,
      boolean move) {
      // The caller supplies both the item and its index, and the asserts require them to agree:
      // the entry at that index must equal the item, and the item's parent must be this container.
      // The move flag is only passed on to notifyBeforeRemove.
      assert readCodeGenFlag(primaryItem != null);
      assert readCodeGenFlag(primaryItems != null);
      assert readCodeGenFlag(primaryItems.contains(primaryItem));
      assert readCodeGenFlag(primaryItem.getParent() == this);
      assert readCodeGenFlag((index >= 0) && (index < primaryItems.size()));
      assert readCodeGenFlag(((AudioDevicePreference) primaryItems.get(index)).equals(primaryItem));
      assert readCodeGenFlag(isAccessible());

      // Notify pre-removal operations.
      notifyBeforeRemove(
         getContext().primaryItemsProperty(),
         this,
         primaryItem,
         index,
         move);

      // Fire removal event.
      if (listObservers != null) {
         // The removal event fires while the item is still in the list, whereas insertion fires
         // after the add. A listener that reads the list therefore sees the pre-removal contents
         // at the reported index.
         ListChangeDispatcher obs = (ListChangeDispatcher) listObservers.get(this);
         if (obs != null) {
            obs.fireItemsRemoved(
               new CoreContainerItem(
                  this,
                  getContext().primaryItemsProperty()),
               index,
               1);
         }
      }

      // Remove item from list.
      primaryItems.remove(index);

      // Notify post-removal operations.
      primaryItem.setOwner((ValueSink) null, (CoreNode) null);
   }

   /**
    * Clear primary list operation
    */
   protected void clearPrimary() {
      assert readCodeGenFlag(isAccessible());

      // Does nothing for a null or empty list, so no notice or event fires then. Otherwise one
      // removal event covers the whole range (five items fire (location, 0, 5)), then every item
      // loses its owner, and the list reference is dropped rather than emptied.
      if ((primaryItems != null) && (!primaryItems.isEmpty())) {
         // Notify pre-removal operations.
         notifyBeforeClear(
            getContext().primaryItemsProperty(),
            this);

         // Fire removal event.
         if (listObservers != null) {
            ListChangeDispatcher obs = (ListChangeDispatcher) listObservers.get(this);
            if (obs != null) {
               obs.fireItemsRemoved(
                  new CoreContainerItem(
                     this,
                     getContext().primaryItemsProperty()),
                  0,
                  primaryItems.size());
            }
         }

         // Release all primary items.
         for (Iterator itr =
                 primaryItems.iterator();
              itr.hasNext(); ) {
            ((AudioDevicePreference) itr.next()).setOwner((ValueSink) null, (CoreNode) null);
         }

         // Forget about them.
         primaryItems = null;
      }
   }

   /**
    * Creates the shared map and this instance's dispatcher on demand, then registers the listener
    * against a freshly built primary location. Registration is not allowed once the container is
    * frozen, which is only asserted.
    */
   public void addPrimaryListener(ListListener l) {
      assert readCodeGenFlag(l != null);
      assert readCodeGenFlag(isAccessible());
      assert readCodeGenFlag(!isFrozen());

      if (listObservers == null) {
         listObservers = new HashMap();
      }
      ListChangeDispatcher obs = (ListChangeDispatcher) listObservers.get(this);
      if (obs == null) {
         obs = new ListChangeDispatcher();
         listObservers.put(this, obs);
      }
      obs.addListener(
         getPrimaryLocation(),
         l);
   }

   /**
    * Once the dispatcher reports empty, this instance's map entry is dropped, so a later add
    * starts a new dispatcher. A missing map or dispatcher makes the call a no-op when assertions
    * are off.
    */
   public void removePrimaryListener(ListListener l) {
      assert readCodeGenFlag(l != null);
      assert readCodeGenFlag(isAccessible());
      assert readCodeGenFlag(listObservers != null);

      if (listObservers != null) {
         ListChangeDispatcher obs = (ListChangeDispatcher) listObservers.get(this);
         if (obs != null) {
            obs.removeListener(
               getPrimaryLocation(),
               l);
            if (obs.isEmpty()) {
               listObservers.remove(this);
            }
         }
      }
   }

   public AudioDevicePreference getPrimarySlot() {
      assert readCodeGenFlag(isAccessible());

      return primarySlot;
   }

   /**
    * New location pairing this container with the primary slot property; setPrimarySlot builds the
    * same kind of location for its value event.
    */
   public SlotLocation getPrimarySlotRef() {
      assert readCodeGenFlag(isAccessible());

      return new SlotLocation(
         this,
         getContext().primarySlotProperty());
   }

   /**
    * Accepts the general element type and narrows it. Any non-null element that is not an
    * AudioDevicePreference makes the cast throw ClassCastException, and null empties the slot.
    */
   public void assignPrimarySlot(PrimaryElement item) {
      assert readCodeGenFlag(isAccessible());
      assert readCodeGenFlag((item == null) || (item instanceof AudioDevicePreference));
      assert readCodeGenFlag(isAccessible());

      setPrimarySlot((AudioDevicePreference) item);
   }

   /**
    * Assign primary child object.
    *
    * @param child The child object to assign.
    */
   protected void setPrimarySlot(AudioDevicePreference child) {
      // These are plain asserts, not routed through readCodeGenFlag like the rest of the class.
      assert (child == null) || (child instanceof AudioDevicePreference);
      assert isAccessible();

      // Ownership follows reference strength: only a strong slot property makes the container set
      // itself as owner of the new child and release the old one.
      final boolean p = (getContext().primarySlotProperty().getStrength() == ReferenceStrength.STRONG);

      // Acts only on a real change. Null to null, or a value equal to the current one, does
      // nothing; null to X, X to null, or X to an unequal Y goes on. The test calls
      // primarySlot.equals, so the stored child decides equality.
      if (((primarySlot == null) && (child != null)) ||
         ((primarySlot != null) && (!primarySlot.equals(child)))) {
         // Notify pre-change operations.
         notifyBeforeChildChange(
            getContext().primarySlotProperty(),
            this,
            child,
            false);

         // Swap objects.
         AudioDevicePreference oldChild = primarySlot;
         primarySlot = child;

         // Notify post-change operations.
         if ((child != null) && (p)) {
            // The new child is owned and attached before the hook and the event run, so both
            // already see it parented.
            child.setOwner(
               getContext().primarySlotProperty(),
               this);
            notifyAttached(child);
         }

         // Notify subclass hook.
         onPrimarySlotChanged(oldChild);

         // Fire value change events.
         if (childValueListeners != null) {
            // Listeners registered through addValueListener receive the slot location, the new
            // child and the old child, in that order.
            ValueChangeDispatcher vd = (ValueChangeDispatcher) childValueListeners.get(this);
            if (vd != null) {
               vd.fireValueChanged(
                  new SlotLocation(
                     this,
                     getContext().primarySlotProperty()),
                  child,
                  oldChild);
            }
         }

         // Clean up.
         if ((oldChild != null) && (p)) {
            // The old child is released last, so it still has this container as owner while the
            // hook and listeners run. With a weak slot property it is not released here, since it
            // was never owned.
            oldChild.setOwner((ValueSink) null, (CoreNode) null);
         }
      }
   }

   /**
    * Hook for subclasses to react to primary slot changes.
    *
    * @param oldChild The object that has been removed from the slot
    */
   protected void onPrimarySlotChanged(AudioDevicePreference oldChild) {
      // Runs after the swap and after any attach of the new child, but before value listeners are
      // told. The default does nothing.
      assert readCodeGenFlag(isAccessible());
   }

   /**
    * Registers for primary slot changes, since setPrimarySlot is the only reader of
    * childValueListeners. Unlike list listeners, the listener is not tied to a location.
    */
   public void addValueListener(ValueListener2 l) {
      assert readCodeGenFlag(l != null);
      assert readCodeGenFlag(isAccessible());
      assert readCodeGenFlag(!isFrozen());

      if (childValueListeners == null) {
         childValueListeners = new HashMap();
      }
      ValueChangeDispatcher vd = (ValueChangeDispatcher) childValueListeners.get(this);
      if (vd == null) {
         vd = new ValueChangeDispatcher();
         childValueListeners.put(this, vd);
      }
      vd.addListener(l);
   }

   /**
    * Drops this instance's map entry when the dispatcher's listener count reaches zero.
    */
   public void removeValueListener(ValueListener2 l) {
      assert readCodeGenFlag(l != null);
      assert readCodeGenFlag(isAccessible());
      assert readCodeGenFlag(childValueListeners != null);

      if (childValueListeners != null) {
         ValueChangeDispatcher vd = (ValueChangeDispatcher) childValueListeners.get(this);
         if (vd != null) {
            vd.removeListener(l);

            if (vd.getListenerCount() == 0) {
               childValueListeners.remove(this);
            }
         }
      }
   }

   /**
    * The secondary list mirrors the primary one: the same lazily created list, read-only view, and
    * -1 or 0 results while no list exists.
    */
   public List getSecondaryItems() {
      assert readCodeGenFlag(isAccessible());

      return (secondaryItems == null)
         ? Collections.EMPTY_LIST
         : Collections.unmodifiableList(secondaryItems);
   }

   public CoreContainerItem getSecondaryLocation() {
      assert readCodeGenFlag(isAccessible());

      return new CoreContainerItem(
         this,
         getContext().secondaryItemsProperty());
   }

   public int getSecondaryCount() {
      assert readCodeGenFlag(isAccessible());

      return (secondaryItems == null)
         ? 0
         : secondaryItems.size();
   }

   /**
    * The index must lie in 0..count-1. With assertions off, a null list throws
    * NullPointerException.
    */
   public SecondaryItem getSecondaryItem(int index) {
      assert readCodeGenFlag(index >= 0);
      assert readCodeGenFlag(index < getSecondaryCount());
      assert readCodeGenFlag(isAccessible());

      return (SecondaryItem) secondaryItems.get(index);
   }

   public int indexOfSecondary(SecondaryElement item) {
      assert readCodeGenFlag(item != null);
      assert readCodeGenFlag(item instanceof SecondaryItem);
      assert readCodeGenFlag(isAccessible());

      return (secondaryItems == null)
         ? -1
         : secondaryItems.indexOf(item);
   }

   public void insertSecondary(
      SecondaryItem secondaryItem,
      int index) {
      assert readCodeGenFlag(isAccessible());

      doInsertSecondary(
         secondaryItem,
         index);
   }

   /**
    * Appends at the current count through insertSecondary, just as addPrimary does.
    */
   public final void addSecondary(SecondaryItem secondaryItem) {
      assert readCodeGenFlag(isAccessible());

      insertSecondary(
         secondaryItem,
         getSecondaryCount());
   }

   /**
    * Insertion operation implementation.
    *
    * @param secondaryItem Information about secondary item
    * @param index         Index at which the new item will be inserted.
    */
   public void doInsertSecondary(
      SecondaryItem secondaryItem,
      int index) {
      // Validate arguments.
      if (secondaryItem == null) {
         // Null is rejected before anything changes. The asserts below require the item to have no
         // owner yet and the index to lie in 0..count.
         throw new IllegalArgumentException();  // Value can't be null.
      }

      assert readCodeGenFlag((secondaryItems == null) || (!secondaryItems.contains(secondaryItem)));
      assert readCodeGenFlag(secondaryItem.getOwner() == null);
      assert readCodeGenFlag((index >= 0) && (index <= getSecondaryCount()));
      assert readCodeGenFlag(isAccessible());

      // Lazily initialize list.
      if (secondaryItems == null) {
         secondaryItems = new ArrayList();
      }

      // Notify pre-insertion operations.
      notifyBeforeInsert(getContext().secondaryItemsProperty(), this, secondaryItem, index);

      // Add item to list.
      secondaryItems.add(index, secondaryItem);

      // Notify post-insertion operations.
      secondaryItem.setOwner(getContext().secondaryItemsProperty(), this);
      // Same order as primary insertion: add, set owner, attach, then a one-item event through
      // secondaryObservers.
      notifyAttached(secondaryItem);

      // Fire insertion event.
      if (secondaryObservers != null) {
         ListChangeDispatcher obs = (ListChangeDispatcher) secondaryObservers.get(this);
         if (obs != null) {
            obs.fireItemsInserted(
               new CoreContainerItem(
                  this,
                  getContext().secondaryItemsProperty()),
               index,
               1);
         }
      }
   }

   /**
    * Removal operation implementation.
    */
   protected void doRemoveSecondary(
      SecondaryItem secondaryItem,
      int index,
      boolean move) {
      // Same contract as doRemovePrimary, except that the precondition checks the item's owner
      // rather than its parent.
      assert readCodeGenFlag(secondaryItem != null);
      assert readCodeGenFlag(secondaryItems != null);
      assert readCodeGenFlag(secondaryItems.contains(secondaryItem));
      assert readCodeGenFlag(secondaryItem.getOwner() == this);
      assert readCodeGenFlag((index >= 0) && (index < secondaryItems.size()));
      assert readCodeGenFlag(((SecondaryItem) secondaryItems.get(index)).equals(secondaryItem));
      assert readCodeGenFlag(isAccessible());

      // Notify pre-removal operations.
      notifyBeforeRemove(
         getContext().secondaryItemsProperty(),
         this,
         secondaryItem,
         index,
         move);

      // Fire removal event.
      if (secondaryObservers != null) {
         // As on the primary side, the removal event fires before the item leaves the list.
         ListChangeDispatcher obs = (ListChangeDispatcher) secondaryObservers.get(this);
         if (obs != null) {
            obs.fireItemsRemoved(
               new CoreContainerItem(
                  this,
                  getContext().secondaryItemsProperty()),
               index,
               1);
         }
      }

      // Remove item from list.
      secondaryItems.remove(index);

      // Notify post-removal operations.
      secondaryItem.setOwner((ValueSink) null, (CoreNode) null);
   }

   /**
    * Clear secondary list operation
    */
   protected void clearSecondary() {
      assert readCodeGenFlag(isAccessible());

      // An empty or null list fires nothing. Otherwise one event covers 0..size, every item is
      // released, and the list reference becomes null.
      if ((secondaryItems != null) && (!secondaryItems.isEmpty())) {
         // Notify pre-removal operations.
         notifyBeforeClear(
            getContext().secondaryItemsProperty(),
            this);

         // Fire removal event.
         if (secondaryObservers != null) {
            ListChangeDispatcher obs = (ListChangeDispatcher) secondaryObservers.get(this);
            if (obs != null) {
               obs.fireItemsRemoved(
                  new CoreContainerItem(
                     this,
                     getContext().secondaryItemsProperty()),
                  0,
                  secondaryItems.size());
            }
         }

         // Release all secondary items.
         for (Iterator itr =
                 secondaryItems.iterator();
              itr.hasNext(); ) {
            ((SecondaryItem) itr.next()).setOwner((ValueSink) null, (CoreNode) null);
         }

         // Forget about them.
         secondaryItems = null;
      }
   }

   /**
    * Same lazy creation as addPrimaryListener, using secondaryObservers and the secondary
    * location.
    */
   public void addSecondaryListener(ListListener l) {
      assert readCodeGenFlag(l != null);
      assert readCodeGenFlag(isAccessible());
      assert readCodeGenFlag(!isFrozen());

      if (secondaryObservers == null) {
         secondaryObservers = new HashMap();
      }
      ListChangeDispatcher obs = (ListChangeDispatcher) secondaryObservers.get(this);
      if (obs == null) {
         obs = new ListChangeDispatcher();
         secondaryObservers.put(this, obs);
      }
      obs.addListener(
         getSecondaryLocation(),
         l);
   }

   /**
    * Drops the map entry once the dispatcher is empty.
    */
   public void removeSecondaryListener(ListListener l) {
      assert readCodeGenFlag(l != null);
      assert readCodeGenFlag(isAccessible());
      assert readCodeGenFlag(secondaryObservers != null);

      if (secondaryObservers != null) {
         ListChangeDispatcher obs = (ListChangeDispatcher) secondaryObservers.get(this);
         if (obs != null) {
            obs.removeListener(
               getSecondaryLocation(),
               l);
            if (obs.isEmpty()) {
               secondaryObservers.remove(this);
            }
         }
      }
   }

   public SecondaryItem getSecondarySlot() {
      assert readCodeGenFlag(isAccessible());

      return secondarySlot;
   }

   public SlotLocation getSecondarySlotRef() {
      assert readCodeGenFlag(isAccessible());

      return new SlotLocation(
         this,
         getContext().secondarySlotProperty());
   }

   /**
    * Any non-null element that is not a SecondaryItem makes the cast throw ClassCastException, and
    * null empties the slot.
    */
   public void assignSecondarySlot(SecondaryElement item) {
      assert readCodeGenFlag(isAccessible());
      assert readCodeGenFlag((item == null) || (item instanceof SecondaryItem));
      assert readCodeGenFlag(isAccessible());

      setSecondarySlot((SecondaryItem) item);
   }

   /**
    * Assign secondary child object.
    *
    * @param child The child object to assign.
    */
   protected void setSecondarySlot(SecondaryItem child) {
      assert (child == null) || (child instanceof SecondaryItem);
      assert isAccessible();

      // As for the primary slot, only a strong property makes this container own and later release
      // the children.
      final boolean p = (getContext().secondarySlotProperty().getStrength() == ReferenceStrength.STRONG);

      // Change test by equals on the stored child: null to null or an equal value is a no-op.
      if (((secondarySlot == null) && (child != null)) ||
         ((secondarySlot != null) && (!secondarySlot.equals(child)))) {
         // Notify pre-change operations.
         notifyBeforeChildChange(
            getContext().secondarySlotProperty(),
            this,
            child,
            false);

         // Swap objects.
         SecondaryItem oldChild = secondarySlot;
         secondarySlot = child;

         // Notify post-change operations.
         if ((child != null) && (p)) {
            child.setOwner(
               getContext().secondarySlotProperty(),
               this);
            notifyAttached(child);
         }

         // Notify subclass hook.
         onSecondarySlotChanged(oldChild);

         // Fire value change events.
         if (secondaryValueListeners != null) {
            ValueChangeDispatcher vd = (ValueChangeDispatcher) secondaryValueListeners.get(this);
            if (vd != null) {
               vd.fireValueChanged(
                  new SlotLocation(
                     this,
                     getContext().secondarySlotProperty()),
                  child,
                  oldChild);
            }
         }

         // Clean up.
         if ((oldChild != null) && (p)) {
            // Released after the hook and the event, and only when the slot is strong.
            oldChild.setOwner((ValueSink) null, (CoreNode) null);
         }
      }
   }

   /**
    * Hook for subclasses to react to secondary slot changes.
    *
    * @param oldChild The object that has been removed from the slot
    */
   protected void onSecondarySlotChanged(SecondaryItem oldChild) {
      // Called after the swap and any attach, before secondaryValueListeners fire. The default
      // does nothing.
      assert readCodeGenFlag(isAccessible());
   }

   /**
    * Registers for secondary slot changes; only setSecondarySlot reads this map.
    */
   public void addSecondaryValueListener(ValueListener2 l) {
      assert readCodeGenFlag(l != null);
      assert readCodeGenFlag(isAccessible());
      assert readCodeGenFlag(!isFrozen());

      if (secondaryValueListeners == null) {
         secondaryValueListeners = new HashMap();
      }
      ValueChangeDispatcher vd = (ValueChangeDispatcher) secondaryValueListeners.get(this);
      if (vd == null) {
         vd = new ValueChangeDispatcher();
         secondaryValueListeners.put(this, vd);
      }
      vd.addListener(l);
   }

   public void removeSecondaryValueListener(ValueListener2 l) {
      assert readCodeGenFlag(l != null);
      assert readCodeGenFlag(isAccessible());
      assert readCodeGenFlag(secondaryValueListeners != null);

      if (secondaryValueListeners != null) {
         ValueChangeDispatcher vd = (ValueChangeDispatcher) secondaryValueListeners.get(this);
         if (vd != null) {
            vd.removeListener(l);

            if (vd.getListenerCount() == 0) {
               secondaryValueListeners.remove(this);
            }
         }
      }
   }

   /**
    * New attribute location for the enabled property; setEnabled passes one with its value event.
    */
   public AttributeLocation getEnabledRef() {
      assert readCodeGenFlag(isAccessible());

      return new AttributeLocation(
         this,
         getContext().enabledProperty());
   }

   public boolean getEnabled() {
      assert readCodeGenFlag(isAccessible());

      return enabled;
   }

   /**
    * Only a differing value triggers anything. The order is a before-change notice with the new
    * value, the swap, the subclass hook with the old value, then an event with new and old; false
    * to true fires (ref, true, false).
    */
   protected void setEnabled(boolean value) {
      assert isAccessible();

      if (value != this.enabled) {
         // Notify pre-change operations.
         notifyBeforeValueChange(
            getContext().enabledProperty(),
            this,
            value);
         boolean oldValue = this.enabled;

         // Swap value.
         this.enabled = value;

         // Notify post-change operations.
         onEnabledChanged(oldValue);

         // Fire value change event.
         if (enabledListeners != null) {
            ValueChangeDispatcher vd = (ValueChangeDispatcher) enabledListeners.get(this);
            if (vd != null) {
               vd.fireValueChanged(
                  getEnabledRef(),
                  value,
                  oldValue);
            }
         }
      }
   }

   /**
    * Notify subclasses about changes to configuration property.
    *
    * @param oldValue The value the property was holding before the change.
    */
   protected void onEnabledChanged(boolean oldValue) {
      // Called after the field already holds the new value, so getEnabled() inside it returns the
      // new one.
      assert readCodeGenFlag(isAccessible());
   }

   /**
    * Same lazy map and dispatcher creation as the slot listeners, using enabledListeners.
    */
   public void addEnabledListener(ValueListener2 l) {
      assert readCodeGenFlag(l != null);
      assert readCodeGenFlag(isAccessible());
      assert readCodeGenFlag(!isFrozen());

      if (enabledListeners == null) {
         enabledListeners = new HashMap();
      }
      ValueChangeDispatcher vd = (ValueChangeDispatcher) enabledListeners.get(this);

      if (vd == null) {
         vd = new ValueChangeDispatcher();
         enabledListeners.put(this, vd);
      }

      vd.addListener(l);
   }

   /**
    * Drops the map entry when no listeners remain.
    */
   public void removeEnabledListener(ValueListener2 l) {
      assert readCodeGenFlag(isAccessible());
      assert readCodeGenFlag(enabledListeners != null);

      if (enabledListeners != null) {
         ValueChangeDispatcher vd = (ValueChangeDispatcher) enabledListeners.get(this);
         if (vd != null) {
            vd.removeListener(l);

            if (vd.getListenerCount() == 0) {
               enabledListeners.remove(this);
            }
         }
      }
   }

   /**
    * Notify listeners that this object has changed.
    */
   protected void notifyChanged() {
      // Wraps this container as the event source and passes the event to dispatchEvent.
      dispatchEvent(
         new ChangeEvent(
            (EventSource) this));
   }

   /**
    * Dispatch event to queue and listeners.
    *
    * @param e The event to dispatch
    */
   protected void dispatchEvent(ChangeEvent e) {
      // Direct listeners run first through the instance dispatcher. The event is then queued
      // against the context's event property whether or not any listener exists, so the queue
      // always sees it.
      if (listeners != null) {
         listeners.fireEvent(e);
      }
      queueEvent(
         getContext().eventProperty(),
         this,
         e);
   }

   /**
    * Lazily creates the instance dispatcher. Unlike the static maps, this registration belongs to
    * the object, and initialize() does not remove it.
    */
   public void addListener(ValueListener2 l) {
      assert readCodeGenFlag(l != null);

      if (listeners == null) {
         listeners = new EventDispatcher();
      }
      listeners.addListener(l);
   }

   public void removeListener(ValueListener2 l) {
      assert readCodeGenFlag(l != null);
      // A no-op when no listener was ever added. The dispatcher is kept even after it empties.
      if (listeners != null) {
         listeners.removeListener(l);
      }
   }

   /**
    * @see ContextBound#getContextSource()
    */
   @Override
   public ContextSource getContextSource() {
      // The getContext() result serves as context source, default holder and context ref, so with
      // the base getContext() these three accessors throw as well.
      return getContext();
   }

   /**
    * @see ContextBound#getDataObject()
    */
   @Override
   public CoreDataObject getDataObject() {
      // self() serves as data object, copy holder and core node.
      return self();
   }

   /**
    * @see ContextBound#getDefaultHolder()
    */
   @Override
   public DefaultHolder getDefaultHolder() {
      return getContext();
   }

   /**
    * @see ContextBound#getCopyHolder()
    */
   @Override
   public CopyHolder getCopyHolder() {
      return self();
   }

   /**
    * @see ContextBound#getCoreNode()
    */
   @Override
   public CoreNode getCoreNode() {
      return self();
   }

   /**
    * @see ContextBound#getContextRef()
    */
   @Override
   public ContextRef getContextRef() {
      return getContext();
   }

   @Override
   public Object clone() {
      // Returns self(), and no new object is made here, so a caller receives the container it
      // already references.
      return self();
   }
}
