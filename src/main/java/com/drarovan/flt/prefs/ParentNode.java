/*
 * Keeps a node's five ordered child lists (slots, clips, tracks, devices, modulators) and five
 * single-valued properties (enabled, frame rate, catch mode, visible, locked), and tells
 * registered observers about each change. An insert runs a will-hook on the base node, adds the
 * child, links its parent, calls childAdded and then fires a one-item insert event. A removal
 * fires its event before the list shrinks and the child is unparented. Child lists are null until
 * the first insert and go back to null after a clear. Observers sit in static maps keyed by the
 * owning node, and every key comes from idScope().
 */
package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.drarovan.ramona.core.BooleanPropertyRef;
import com.drarovan.ramona.core.Copier;
import com.drarovan.ramona.core.CoreContainerItem;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.ValuePropertyRef;

import unnamed.SlotItem;
import unnamed.ParentNodeModel;
import unnamed.PreferenceCopyItem;
import unnamed.ContextSource;
import unnamed.ValueSink;
import unnamed.ContextRef;
import unnamed.ListChangeDispatcher;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;
import unnamed.NamedPortItem;
import unnamed.ListObserver;
import unnamed.UuidEntityItem;

/**
 * Abstract with a protected constructor, so instances come only from subclasses; its ten listener
 * maps are static and so are shared by every instance of every subclass.
 */
public abstract class ParentNode extends CoreNode implements ParentNodeModel
{
  protected ParentNode()
  {
  }

  /**
   * Final with an empty body, so subclasses cannot attach creation logic through this hook.
   */
  protected final void afterCreate() {}

  /**
   * Drops this node's entry from each of the ten static maps before the base disposal; a HashMap
   * holds its keys strongly, so a skipped removal would keep the node and its dispatcher reachable
   * and still notified.
   */
  @Override
  public void dispose() {
    assert (LIB.readCodeGenFlag(!isDisposed()));
    // observers of every instance live in shared static maps keyed by their owner
    if (slotObservers != null) {
      slotObservers.remove(this);
    }
    if (clipObservers != null) {
      clipObservers.remove(this);
    }
    if (trackObservers != null) {
      trackObservers.remove(this);
    }
    if (deviceObservers != null) {
      deviceObservers.remove(this);
    }
    if (enabledListeners != null) {
      enabledListeners.remove(this);
    }
    if (modulatorObservers != null) {
      modulatorObservers.remove(this);
    }
    if (frameRateListeners != null) {
      frameRateListeners.remove(this);
    }
    if (catchModeListeners != null) {
      catchModeListeners.remove(this);
    }
    if (visibleListeners != null) {
      visibleListeners.remove(this);
    }
    if (lockedListeners != null) {
      lockedListeners.remove(this);
    }
    // Runs last, so the base class disposes only after no listener entry for this node remains.
    super.dispose();
  }

  /**
   * Builds a new Copier for each call and casts its result back to Duplicable; copyGeneric,
   * copyAsSDC and clone all route through this method.
   */
  public Duplicable copy() {
    return (Duplicable)new Copier().copy((Duplicable)this);
  }

  /**
   * Source of every key used below; a subclass that overrides it changes the keys in refs,
   * will-hooks, setParent calls and events together.
   */
  public IdScope idScope() {
    return IdScope.DEFAULT;
  }

  /**
   * Null until the first insertSlot and set back to null by clearSlots; every reader treats null
   * as an empty list.
   */
  protected List slots;
  /**
   * Maps an owning node to its ListChangeDispatcher; created by the first addSlotObserver on any
   * instance.
   */
  private static HashMap slotObservers;

  /**
   * Hands out a read-only view, so callers must go through insertSlot and removeSlot to change
   * slots and trigger notifications; a clear swaps the field to null, leaving an earlier view on
   * the old list.
   */
  public List getSlots() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    return this.slots == null ? Collections.emptyList() : Collections.unmodifiableList(this.slots);
  }

  /**
   * Builds a fresh reference on each call; observers are registered and events are fired with
   * references built the same way from this node and slotsKey.
   */
  public CoreContainerItem slotsRef() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return new CoreContainerItem(this, idScope().slotsKey());
  }

  /**
   * A null list counts as zero, so the count is valid before any insert and after a clear.
   */
  public int slotCount() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return this.slots == null ? 0 : this.slots.size();
  }

  /**
   * Precondition is 0 <= index < slotCount(); with no slots the list field is null, so this must
   * not be called on an empty node.
   */
  public Slot getSlot(int index) {
    assert (LIB.readCodeGenFlag(index >= 0));
    assert (LIB.readCodeGenFlag(index < slotCount()));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return (Slot)this.slots.get(index);
  }

  /**
   * Returns -1 both when no list exists yet and when the slot is absent; List.indexOf matches by
   * equals.
   */
  public int indexOfSlot(SlotItem slot) {
    assert (LIB.readCodeGenFlag(slot != null));
    assert (LIB.readCodeGenFlag(slot instanceof Slot));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return this.slots == null ? -1 : this.slots.indexOf(slot);
  }

  /**
   * Goes straight to insertSlot; index may equal slotCount() to append, so index 3 on a three-slot
   * list adds at the end.
   */
  public void addSlot(Slot slot, int index) {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    insertSlot(slot, index);
  }

  /**
   * Looks up the slot's position with indexOf and passes it with flag unchanged to removeSlotAt,
   * whose assertions require the slot to be present.
   */
  public void removeSlot(Slot slot, boolean flag) {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    removeSlotAt(slot, this.slots.indexOf(slot), flag);
  }

  /**
   * The null check throws an exception outright; the other rules are stated as assertions: the
   * slot is not already listed, has no parent, and 0 <= index <= slotCount().
   */
  public void insertSlot(Slot slot, int index) {
    if (slot == null) {
      throw new IllegalArgumentException();
    }
    assert (LIB.readCodeGenFlag((this.slots == null) || (!this.slots.contains(slot))));
    assert (LIB.readCodeGenFlag(slot.getParent() == null));
    assert (LIB.readCodeGenFlag((index >= 0) && (index <= slotCount())));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    // Lazy allocation: the list exists only from the first insert onward.
    if (this.slots == null) {
      this.slots = new ArrayList();
    }
    // Called before the add, so the hook sees the old contents; inserting at 1 into [a, b] yields
    // [a, slot, b] only after this returns.
    willInsert(idScope().slotsKey(), this, slot, index);
    this.slots.add(index, slot);
    // Links the child back under the slots key; childAdded then runs once the child is both listed
    // and parented.
    slot.setParent(idScope().slotsKey(), this);
    childAdded(slot);
    // Observers hear last, as one item at index; with no map or no dispatcher for this node
    // nothing is sent.
    if (slotObservers != null) {
      ListChangeDispatcher c = (ListChangeDispatcher)slotObservers.get(this);
      if (c != null)
        c.fireInserted(new CoreContainerItem(this, idScope().slotsKey()), index, 1);
    }
  }

  /**
   * The caller supplies the index, and it must point at this very slot, which must also name this
   * node as its parent.
   */
  protected void removeSlotAt(Slot slot, int index, boolean flag)
  {
    assert (LIB.readCodeGenFlag(slot != null));
    assert (LIB.readCodeGenFlag(this.slots != null));
    assert (LIB.readCodeGenFlag(this.slots.contains(slot)));
    assert (LIB.readCodeGenFlag(slot.getParent() == this));
    assert (LIB.readCodeGenFlag((index >= 0) && (index < this.slots.size())));
    assert (LIB.readCodeGenFlag(((Slot)this.slots.get(index)).equals(slot)));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    // Hook and observers both run while the slot is still at index, so they can still read it;
    // only afterwards is it removed and unparented.
    willRemove(idScope().slotsKey(), this, slot, index, flag);
    if (slotObservers != null) {
      ListChangeDispatcher c = (ListChangeDispatcher)slotObservers.get(this);
      if (c != null)
        c.fireRemoved(new CoreContainerItem(this, idScope().slotsKey()), index, 1);
    }
    this.slots.remove(index);
    // A null key and null parent restore the unattached state that insertSlot asserts, so the slot
    // can be inserted again elsewhere.
    slot.setParent((ValueSink)null, (CoreNode)null);
  }

  /**
   * A null or empty list returns before any hook or event, so observers never see a zero-length
   * removal.
   */
  protected void clearSlots() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    if ((this.slots == null) || (this.slots.isEmpty()))
      return;
    willClear(idScope().slotsKey(), this);
    // One ranged event covers the whole list: four slots give fireRemoved(ref, 0, 4), sent while
    // they are still listed.
    if (slotObservers != null) {
      ListChangeDispatcher c = (ListChangeDispatcher)slotObservers.get(this);
      if (c != null)
        c.fireRemoved(new CoreContainerItem(this, idScope().slotsKey()), 0, this.slots.size());
    }
    // Each former child is unparented; the field then drops to null, so the next insert allocates
    // a new list.
    for (Slot o: (List<Slot>)this.slots) {
      o.setParent((ValueSink)null, (CoreNode)null);
    }
    this.slots = null;
  }

  /**
   * Creates the static map and this node's dispatcher on demand; several observers share one
   * dispatcher per node.
   */
  public void addSlotObserver(ListObserver observer) {
    assert (LIB.readCodeGenFlag(observer != null));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(!isDisposed()));
    if (slotObservers == null)
      slotObservers = new HashMap();
    ListChangeDispatcher c = (ListChangeDispatcher)slotObservers.get(this);
    if (c == null) {
      c = new ListChangeDispatcher();
      slotObservers.put(this, c);
    }
    // Registers with a fresh slotsRef, the same kind of reference the fire calls pass.
    c.addObserver(slotsRef(), observer);
  }

  /**
   * When the last observer leaves, the node's dispatcher is dropped, so later slot changes skip
   * notification and the map no longer holds this node.
   */
  public void removeSlotObserver(ListObserver observer) {
    assert (LIB.readCodeGenFlag(observer != null));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(slotObservers != null));
    // Returns quietly when no observer was ever added on any node.
    if (slotObservers == null)
      return;
    ListChangeDispatcher c = (ListChangeDispatcher)slotObservers.get(this);
    if (c != null) {
      c.removeObserver(slotsRef(), observer);
      if (c.isEmpty()) {
        slotObservers.remove(this);
      }
    }
  }

  /**
   * Same lazy-null protocol as slots, holding UuidEntity children under clipsKey.
   */
  protected List clips;
  /**
   * Kept apart from the slot map, so clip observers hear only clip changes.
   */
  private static HashMap clipObservers;

  /**
   * Read-only view; null reads as an empty list.
   */
  public List getClips() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    return this.clips == null ? Collections.emptyList() : Collections.unmodifiableList(this.clips);
  }

  /**
   * Fresh reference per call from this node and clipsKey.
   */
  public CoreContainerItem clipsRef() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return new CoreContainerItem(this, idScope().clipsKey());
  }

  public int clipCount() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return this.clips == null ? 0 : this.clips.size();
  }

  /**
   * Requires 0 <= index < clipCount(); the cast assumes only UuidEntity objects were inserted,
   * which insertClip's signature ensures.
   */
  public UuidEntity getClip(int index) {
    assert (LIB.readCodeGenFlag(index >= 0));
    assert (LIB.readCodeGenFlag(index < clipCount()));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return (UuidEntity)this.clips.get(index);
  }

  /**
   * Returns -1 when the list is null or the clip is not in it.
   */
  public int indexOfClip(UuidEntityItem clip) {
    assert (LIB.readCodeGenFlag(clip != null));
    assert (LIB.readCodeGenFlag(clip instanceof UuidEntity));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return this.clips == null ? -1 : this.clips.indexOf(clip);
  }

  /**
   * Index may run from 0 to clipCount() inclusive; the top value appends.
   */
  public void addClipAt(UuidEntity clip, int index) {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    insertClip(clip, index);
  }

  /**
   * Appends by passing clipCount() as the index, so with two clips the new one lands at index 2.
   */
  public final void addClip(UuidEntity clip) {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    addClipAt(clip, clipCount());
  }

  /**
   * Public route to removeAllClips, which sends nothing when there are no clips.
   */
  public void clearClips() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    removeAllClips();
  }

  /**
   * Finds the clip with indexOf and passes the index and flag to removeClipAt.
   */
  public void removeClip(UuidEntity clip, boolean flag) {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    removeClipAt(clip, this.clips.indexOf(clip), flag);
  }

  /**
   * Same sequence as insertSlot keyed by clipsKey: will-hook, add, parent link, childAdded, then a
   * one-item insert event.
   */
  public void insertClip(UuidEntity clip, int index) {
    if (clip == null) {
      throw new IllegalArgumentException();
    }
    assert (LIB.readCodeGenFlag((this.clips == null) || (!this.clips.contains(clip))));
    assert (LIB.readCodeGenFlag(clip.getParent() == null));
    assert (LIB.readCodeGenFlag((index >= 0) && (index <= clipCount())));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    // The first insert creates the list.
    if (this.clips == null) {
      this.clips = new ArrayList();
    }
    willInsert(idScope().clipsKey(), this, clip, index);
    this.clips.add(index, clip);
    clip.setParent(idScope().clipsKey(), this);
    childAdded(clip);
    // Event fires after childAdded, so observers see the clip already listed and parented.
    if (clipObservers != null) {
      ListChangeDispatcher c = (ListChangeDispatcher)clipObservers.get(this);
      if (c != null)
        c.fireInserted(new CoreContainerItem(this, idScope().clipsKey()), index, 1);
    }
  }

  /**
   * The clip must sit at index and be parented to this node; observers hear of the removal before
   * the list and parent link change.
   */
  protected void removeClipAt(UuidEntity clip, int index, boolean flag)
  {
    assert (LIB.readCodeGenFlag(clip != null));
    assert (LIB.readCodeGenFlag(this.clips != null));
    assert (LIB.readCodeGenFlag(this.clips.contains(clip)));
    assert (LIB.readCodeGenFlag(clip.getParent() == this));
    assert (LIB.readCodeGenFlag((index >= 0) && (index < this.clips.size())));
    assert (LIB.readCodeGenFlag(((UuidEntity)this.clips.get(index)).equals(clip)));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    // Hook first, then observers, then the list change, keeping the removed clip readable during
    // both notifications.
    willRemove(idScope().clipsKey(), this, clip, index, flag);
    if (clipObservers != null) {
      ListChangeDispatcher c = (ListChangeDispatcher)clipObservers.get(this);
      if (c != null)
        c.fireRemoved(new CoreContainerItem(this, idScope().clipsKey()), index, 1);
    }
    this.clips.remove(index);
    clip.setParent((ValueSink)null, (CoreNode)null);
  }

  /**
   * Three clips produce willClear, then fireRemoved(ref, 0, 3), then three unparenting calls
   * before the field becomes null.
   */
  protected void removeAllClips() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    if ((this.clips == null) || (this.clips.isEmpty()))
      return;
    // Runs only for a non-empty list, because of the early return above.
    willClear(idScope().clipsKey(), this);
    if (clipObservers != null) {
      ListChangeDispatcher c = (ListChangeDispatcher)clipObservers.get(this);
      if (c != null)
        c.fireRemoved(new CoreContainerItem(this, idScope().clipsKey()), 0, this.clips.size());
    }
    // Unparents each clip so it can be inserted again; insertClip asserts a null parent.
    for (UuidEntity o : (List<UuidEntity>)this.clips) {
      o.setParent((ValueSink)null, (CoreNode)null);
    }
    this.clips = null;
  }

  /**
   * Dispatchers are created per node on demand, and the map is created on first use.
   */
  public void addClipObserver(ListObserver observer) {
    assert (LIB.readCodeGenFlag(observer != null));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(!isDisposed()));
    if (clipObservers == null)
      clipObservers = new HashMap();
    ListChangeDispatcher c = (ListChangeDispatcher)clipObservers.get(this);
    if (c == null) {
      c = new ListChangeDispatcher();
      clipObservers.put(this, c);
    }
    c.addObserver(clipsRef(), observer);
  }

  /**
   * Removes the node's dispatcher once it is empty, returning the map to its state before any
   * observer was added.
   */
  public void removeClipObserver(ListObserver observer) {
    assert (LIB.readCodeGenFlag(observer != null));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(clipObservers != null));
    if (clipObservers == null)
      return;
    ListChangeDispatcher c = (ListChangeDispatcher)clipObservers.get(this);
    if (c != null) {
      c.removeObserver(clipsRef(), observer);
      if (c.isEmpty()) {
        clipObservers.remove(this);
      }
    }
  }

  /**
   * NamedPort children; devices hold the same element type but live in a separate list with its
   * own key, map and events.
   */
  protected List tracks;
  /**
   * Shared static map of per-node track dispatchers.
   */
  private static HashMap trackObservers;

  public List getTracks() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    return this.tracks == null ? Collections.emptyList() : Collections.unmodifiableList(this.tracks);
  }

  public CoreContainerItem tracksRef() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return new CoreContainerItem(this, idScope().tracksKey());
  }

  public int trackCount() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return this.tracks == null ? 0 : this.tracks.size();
  }

  /**
   * Requires 0 <= index < trackCount(); the list is null when the node has no tracks.
   */
  public NamedPort getTrack(int index) {
    assert (LIB.readCodeGenFlag(index >= 0));
    assert (LIB.readCodeGenFlag(index < trackCount()));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return (NamedPort)this.tracks.get(index);
  }

  /**
   * Returns -1 for a null list or an absent track.
   */
  public int indexOfTrack(NamedPortItem node) {
    assert (LIB.readCodeGenFlag(node != null));
    assert (LIB.readCodeGenFlag(node instanceof NamedPort));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return this.tracks == null ? -1 : this.tracks.indexOf(node);
  }

  public void addTrackAt(NamedPort track, int index) {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    insertTrack(track, index);
  }

  /**
   * Appends at trackCount(), so an empty node receives the track at index 0.
   */
  public final void addTrack(NamedPort track) {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    addTrackAt(track, trackCount());
  }

  /**
   * Public route to removeAllTracks.
   */
  public void clearTracks() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    removeAllTracks();
  }

  /**
   * Looks up the index with indexOf and passes it on with flag.
   */
  public void removeTrack(NamedPort track, boolean flag) {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    removeTrackAt(track, this.tracks.indexOf(track), flag);
  }

  /**
   * Null throws; duplicates, an existing parent and out-of-range indexes are asserted against.
   */
  public void insertTrack(NamedPort track, int index) {
    if (track == null) {
      throw new IllegalArgumentException();
    }
    assert (LIB.readCodeGenFlag((this.tracks == null) || (!this.tracks.contains(track))));
    assert (LIB.readCodeGenFlag(track.getParent() == null));
    assert (LIB.readCodeGenFlag((index >= 0) && (index <= trackCount())));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    if (this.tracks == null) {
      this.tracks = new ArrayList();
    }
    willInsert(idScope().tracksKey(), this, track, index);
    this.tracks.add(index, track);
    track.setParent(idScope().tracksKey(), this);
    childAdded(track);
    if (trackObservers != null) {
      ListChangeDispatcher c = (ListChangeDispatcher)trackObservers.get(this);
      if (c != null)
        c.fireInserted(new CoreContainerItem(this, idScope().tracksKey()), index, 1);
    }
  }

  /**
   * The index must match the track's current position and the track must be parented to this node.
   */
  protected void removeTrackAt(NamedPort track, int index, boolean flag)
  {
    assert (LIB.readCodeGenFlag(track != null));
    assert (LIB.readCodeGenFlag(this.tracks != null));
    assert (LIB.readCodeGenFlag(this.tracks.contains(track)));
    assert (LIB.readCodeGenFlag(track.getParent() == this));
    assert (LIB.readCodeGenFlag((index >= 0) && (index < this.tracks.size())));
    assert (LIB.readCodeGenFlag(((NamedPort)this.tracks.get(index)).equals(track)));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    // Hook and event precede the list change, so both see the track at index.
    willRemove(idScope().tracksKey(), this, track, index, flag);
    if (trackObservers != null) {
      ListChangeDispatcher c = (ListChangeDispatcher)trackObservers.get(this);
      if (c != null)
        c.fireRemoved(new CoreContainerItem(this, idScope().tracksKey()), index, 1);
    }
    this.tracks.remove(index);
    track.setParent((ValueSink)null, (CoreNode)null);
  }

  /**
   * A null or empty list returns at once without a hook or event.
   */
  protected void removeAllTracks() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    if ((this.tracks == null) || (this.tracks.isEmpty()))
      return;
    willClear(idScope().tracksKey(), this);
    // One ranged removal event covering 0 to the current size.
    if (trackObservers != null) {
      ListChangeDispatcher c = (ListChangeDispatcher)trackObservers.get(this);
      if (c != null)
        c.fireRemoved(new CoreContainerItem(this, idScope().tracksKey()), 0, this.tracks.size());
    }
    for (NamedPort o : (List<NamedPort>)this.tracks) {
      o.setParent((ValueSink)null, (CoreNode)null);
    }
    this.tracks = null;
  }

  /**
   * Registers against tracksRef in this node's own dispatcher.
   */
  public void addTrackObserver(ListObserver observer) {
    assert (LIB.readCodeGenFlag(observer != null));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(!isDisposed()));
    if (trackObservers == null)
      trackObservers = new HashMap();
    ListChangeDispatcher c = (ListChangeDispatcher)trackObservers.get(this);
    if (c == null) {
      c = new ListChangeDispatcher();
      trackObservers.put(this, c);
    }
    c.addObserver(tracksRef(), observer);
  }

  /**
   * Clears this node's entry when its dispatcher becomes empty.
   */
  public void removeTrackObserver(ListObserver observer) {
    assert (LIB.readCodeGenFlag(observer != null));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(trackObservers != null));
    if (trackObservers == null)
      return;
    ListChangeDispatcher c = (ListChangeDispatcher)trackObservers.get(this);
    if (c != null) {
      c.removeObserver(tracksRef(), observer);
      if (c.isEmpty()) {
        trackObservers.remove(this);
      }
    }
  }

  /**
   * Device children use the same lazy list rule; null means no devices.
   */
  protected List devices;
  private static HashMap deviceObservers;

  public List getDevices() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    return this.devices == null ? Collections.emptyList() : Collections.unmodifiableList(this.devices);
  }

  public CoreContainerItem devicesRef() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return new CoreContainerItem(this, idScope().devicesKey());
  }

  public int deviceCount() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return this.devices == null ? 0 : this.devices.size();
  }

  /**
   * Requires 0 <= index < deviceCount().
   */
  public NamedPort getDevice(int index) {
    assert (LIB.readCodeGenFlag(index >= 0));
    assert (LIB.readCodeGenFlag(index < deviceCount()));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return (NamedPort)this.devices.get(index);
  }

  /**
   * Returns -1 for a null list or an absent device.
   */
  public int indexOfDevice(NamedPortItem node) {
    assert (LIB.readCodeGenFlag(node != null));
    assert (LIB.readCodeGenFlag(node instanceof NamedPort));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return this.devices == null ? -1 : this.devices.indexOf(node);
  }

  public void addDeviceAt(NamedPort device, int index) {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    insertDevice(device, index);
  }

  /**
   * Appends at deviceCount().
   */
  public final void addDevice(NamedPort device) {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    addDeviceAt(device, deviceCount());
  }

  /**
   * Public route to removeAllDevices.
   */
  public void clearDevices() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    removeAllDevices();
  }

  /**
   * Index comes from indexOf; flag goes to willRemove untouched.
   */
  public void removeDevice(NamedPort device, boolean flag) {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    removeDeviceAt(device, this.devices.indexOf(device), flag);
  }

  /**
   * Same insert order as the other lists, keyed by devicesKey.
   */
  public void insertDevice(NamedPort device, int index) {
    if (device == null) {
      throw new IllegalArgumentException();
    }
    assert (LIB.readCodeGenFlag((this.devices == null) || (!this.devices.contains(device))));
    assert (LIB.readCodeGenFlag(device.getParent() == null));
    assert (LIB.readCodeGenFlag((index >= 0) && (index <= deviceCount())));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    if (this.devices == null) {
      this.devices = new ArrayList();
    }
    willInsert(idScope().devicesKey(), this, device, index);
    this.devices.add(index, device);
    device.setParent(idScope().devicesKey(), this);
    childAdded(device);
    if (deviceObservers != null) {
      ListChangeDispatcher c = (ListChangeDispatcher)deviceObservers.get(this);
      if (c != null)
        c.fireInserted(new CoreContainerItem(this, idScope().devicesKey()), index, 1);
    }
  }

  /**
   * The device must be at index and parented here; events fire before removal.
   */
  protected void removeDeviceAt(NamedPort device, int index, boolean flag)
  {
    assert (LIB.readCodeGenFlag(device != null));
    assert (LIB.readCodeGenFlag(this.devices != null));
    assert (LIB.readCodeGenFlag(this.devices.contains(device)));
    assert (LIB.readCodeGenFlag(device.getParent() == this));
    assert (LIB.readCodeGenFlag((index >= 0) && (index < this.devices.size())));
    assert (LIB.readCodeGenFlag(((NamedPort)this.devices.get(index)).equals(device)));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    willRemove(idScope().devicesKey(), this, device, index, flag);
    if (deviceObservers != null) {
      ListChangeDispatcher c = (ListChangeDispatcher)deviceObservers.get(this);
      if (c != null)
        c.fireRemoved(new CoreContainerItem(this, idScope().devicesKey()), index, 1);
    }
    this.devices.remove(index);
    device.setParent((ValueSink)null, (CoreNode)null);
  }

  /**
   * Two devices yield fireRemoved(ref, 0, 2) and then two unparenting calls.
   */
  protected void removeAllDevices() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    if ((this.devices == null) || (this.devices.isEmpty()))
      return;
    willClear(idScope().devicesKey(), this);
    if (deviceObservers != null) {
      ListChangeDispatcher c = (ListChangeDispatcher)deviceObservers.get(this);
      if (c != null)
        c.fireRemoved(new CoreContainerItem(this, idScope().devicesKey()), 0, this.devices.size());
    }
    // Unparenting every device lets each one be inserted again.
    for (NamedPort o : (List<NamedPort>)this.devices) {
      o.setParent((ValueSink)null, (CoreNode)null);
    }
    this.devices = null;
  }

  /**
   * Observer dispatchers for devices are created on demand per node.
   */
  public void addDeviceObserver(ListObserver observer) {
    assert (LIB.readCodeGenFlag(observer != null));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(!isDisposed()));
    if (deviceObservers == null)
      deviceObservers = new HashMap();
    ListChangeDispatcher c = (ListChangeDispatcher)deviceObservers.get(this);
    if (c == null) {
      c = new ListChangeDispatcher();
      deviceObservers.put(this, c);
    }
    c.addObserver(devicesRef(), observer);
  }

  /**
   * Drops this node's dispatcher when the last device observer is removed.
   */
  public void removeDeviceObserver(ListObserver observer) {
    assert (LIB.readCodeGenFlag(observer != null));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(deviceObservers != null));
    if (deviceObservers == null)
      return;
    ListChangeDispatcher c = (ListChangeDispatcher)deviceObservers.get(this);
    if (c != null) {
      c.removeObserver(devicesRef(), observer);
      if (c.isEmpty()) {
        deviceObservers.remove(this);
      }
    }
  }

  /**
   * Starts false; changes must go through applyEnabled for hooks and listeners to run.
   */
  protected boolean enabled = false;
  /**
   * Per-node ValueChangeDispatcher map, shared statically like the list maps.
   */
  private static HashMap enabledListeners;

  /**
   * Fresh boolean reference per call, also passed to listeners when the value changes.
   */
  public BooleanPropertyRef enabledRef() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return new BooleanPropertyRef(this, idScope().enabledKey());
  }

  /**
   * Plain field read with no side effects.
   */
  public boolean isEnabled() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return this.enabled;
  }

  /**
   * Delegates, so a subclass changes setter behavior by overriding applyEnabled.
   */
  public void setEnabled(boolean value) {
    assert isAccessAllowed();
    applyEnabled(value);
  }

  /**
   * Holds the will-hook, field update, subclass hook and listener dispatch in one fixed order.
   */
  protected void applyEnabled(boolean value) {
    assert isAccessAllowed();

    // Setting the current value returns before anything runs, so repeated calls are silent.
    if (value == this.enabled) {
      return;
    }
    // The hook gets the new value while the field still holds the old one; going from false to
    // true calls willChange(key, this, true) with enabled still false.
    willChange(idScope().enabledKey(), this, value);
    boolean oldValue = this.enabled;
    this.enabled = value;
    // The subclass hook sees the new field and gets the old value; listeners then receive (ref,
    // new, old), here (ref, true, false).
    onEnabledChanged(oldValue);
    if (enabledListeners != null) {
      ValueChangeDispatcher disp = (ValueChangeDispatcher)enabledListeners.get(this);
      if (disp != null)
        disp.fireValueChanged(enabledRef(), value, oldValue);
    }
  }

  /**
   * Empty by default; overrides run after the field changes and before listeners are told.
   */
  protected void onEnabledChanged(boolean oldValue)
  {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
  }

  /**
   * Several listeners share one dispatcher per node.
   */
  public void addEnabledListener(ValueListener2 listener)
  {
    assert (LIB.readCodeGenFlag(listener != null));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(!isDisposed()));
    if (enabledListeners == null) {
      enabledListeners = new HashMap();
    }
    ValueChangeDispatcher disp = (ValueChangeDispatcher)enabledListeners.get(this);
    if (disp == null) {
      disp = new ValueChangeDispatcher();
      enabledListeners.put(this, disp);
    }
    disp.addListener(listener);
  }

  /**
   * Emptiness is judged by getListenerCount, and reaching zero removes this node's entry.
   */
  public void removeEnabledListener(ValueListener2 listener)
  {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(enabledListeners != null));
    if (enabledListeners == null) {
      return;
    }
    ValueChangeDispatcher disp = (ValueChangeDispatcher)enabledListeners.get(this);
    if (disp != null) {
      disp.removeListener(listener);
      // With no entry left, later changes skip dispatch for this node.
      if (disp.getListenerCount() == 0)
        enabledListeners.remove(this);
    }
  }

  /**
   * IPreferenceCopy children with the same lazy-null list rule.
   */
  protected List modulators;
  /**
   * Static map of per-node modulator dispatchers.
   */
  private static HashMap modulatorObservers;

  public List getModulators() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    return this.modulators == null ? Collections.emptyList() : Collections.unmodifiableList(this.modulators);
  }

  public CoreContainerItem modulatorsRef() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return new CoreContainerItem(this, idScope().modulatorsKey());
  }

  public int modulatorCount() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return this.modulators == null ? 0 : this.modulators.size();
  }

  /**
   * Requires 0 <= index < modulatorCount().
   */
  public IPreferenceCopy getModulator(int index) {
    assert (LIB.readCodeGenFlag(index >= 0));
    assert (LIB.readCodeGenFlag(index < modulatorCount()));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return (IPreferenceCopy)this.modulators.get(index);
  }

  /**
   * Returns -1 for a null list or an absent modulator.
   */
  public int indexOfModulator(PreferenceCopyItem node) {
    assert (LIB.readCodeGenFlag(node != null));
    assert (LIB.readCodeGenFlag(node instanceof IPreferenceCopy));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return this.modulators == null ? -1 : this.modulators.indexOf(node);
  }

  public void addModulatorAt(IPreferenceCopy modulator, int index) {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    insertModulator(modulator, index);
  }

  /**
   * Appends at modulatorCount().
   */
  public final void addModulator(IPreferenceCopy modulator) {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    addModulatorAt(modulator, modulatorCount());
  }

  /**
   * Same insert sequence as the other lists, keyed by modulatorsKey.
   */
  public void insertModulator(IPreferenceCopy modulator, int index) {
    if (modulator == null) {
      throw new IllegalArgumentException();
    }
    assert (LIB.readCodeGenFlag((this.modulators == null) || (!this.modulators.contains(modulator))));
    assert (LIB.readCodeGenFlag(modulator.getParent() == null));
    assert (LIB.readCodeGenFlag((index >= 0) && (index <= modulatorCount())));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    if (this.modulators == null) {
      this.modulators = new ArrayList();
    }
    willInsert(idScope().modulatorsKey(), this, modulator, index);
    this.modulators.add(index, modulator);
    modulator.setParent(idScope().modulatorsKey(), this);
    childAdded(modulator);
    if (modulatorObservers != null) {
      ListChangeDispatcher c = (ListChangeDispatcher)modulatorObservers.get(this);
      if (c != null)
        c.fireInserted(new CoreContainerItem(this, idScope().modulatorsKey()), index, 1);
    }
  }

  /**
   * The index must match the modulator's position and the modulator must be parented here.
   */
  protected void removeModulatorAt(IPreferenceCopy modulator, int index, boolean flag)
  {
    assert (LIB.readCodeGenFlag(modulator != null));
    assert (LIB.readCodeGenFlag(this.modulators != null));
    assert (LIB.readCodeGenFlag(this.modulators.contains(modulator)));
    assert (LIB.readCodeGenFlag(modulator.getParent() == this));
    assert (LIB.readCodeGenFlag((index >= 0) && (index < this.modulators.size())));
    assert (LIB.readCodeGenFlag(((IPreferenceCopy)this.modulators.get(index)).equals(modulator)));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    // Hook and event both run before the list shrinks.
    willRemove(idScope().modulatorsKey(), this, modulator, index, flag);
    if (modulatorObservers != null) {
      ListChangeDispatcher c = (ListChangeDispatcher)modulatorObservers.get(this);
      if (c != null)
        c.fireRemoved(new CoreContainerItem(this, idScope().modulatorsKey()), index, 1);
    }
    this.modulators.remove(index);
    modulator.setParent((ValueSink)null, (CoreNode)null);
  }

  /**
   * Protected clear for the modulator list; nothing fires when it is empty.
   */
  protected void clearModulators() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));

    if ((this.modulators == null) || (this.modulators.isEmpty()))
      return;
    // One willClear followed by one ranged removal event.
    willClear(idScope().modulatorsKey(), this);
    if (modulatorObservers != null) {
      ListChangeDispatcher c = (ListChangeDispatcher)modulatorObservers.get(this);
      if (c != null)
        c.fireRemoved(new CoreContainerItem(this, idScope().modulatorsKey()), 0, this.modulators.size());
    }
    for (IPreferenceCopy o : (List<IPreferenceCopy>)this.modulators) {
      o.setParent((ValueSink)null, (CoreNode)null);
    }
    this.modulators = null;
  }

  /**
   * Creates the map and this node's dispatcher on demand.
   */
  public void addModulatorObserver(ListObserver observer) {
    assert (LIB.readCodeGenFlag(observer != null));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(!isDisposed()));
    if (modulatorObservers == null)
      modulatorObservers = new HashMap();
    ListChangeDispatcher c = (ListChangeDispatcher)modulatorObservers.get(this);
    if (c == null) {
      c = new ListChangeDispatcher();
      modulatorObservers.put(this, c);
    }
    c.addObserver(modulatorsRef(), observer);
  }

  /**
   * Drops this node's dispatcher once it is empty.
   */
  public void removeModulatorObserver(ListObserver observer) {
    assert (LIB.readCodeGenFlag(observer != null));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(modulatorObservers != null));
    if (modulatorObservers == null)
      return;
    ListChangeDispatcher c = (ListChangeDispatcher)modulatorObservers.get(this);
    if (c != null) {
      c.removeObserver(modulatorsRef(), observer);
      if (c.isEmpty()) {
        modulatorObservers.remove(this);
      }
    }
  }

  /**
   * Defaults to FPS24.
   */
  protected FrameRate frameRate = FrameRate.FPS24;
  /**
   * Static per-node listener map for frame rate changes.
   */
  private static HashMap frameRateListeners;

  public ValuePropertyRef frameRateRef() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return new ValuePropertyRef(this, idScope().frameRateKey());
  }

  public FrameRate getFrameRate() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return this.frameRate;
  }

  public void setFrameRate(FrameRate value) {
    assert isAccessAllowed();
    applyFrameRate(value);
  }

  /**
   * Object-valued counterpart of applyEnabled, with the same order of hook, field, subclass hook
   * and listeners.
   */
  protected void applyFrameRate(FrameRate value) {
    assert isAccessAllowed();
    assert value != null;

    // Compared with equals, so a null value would throw here; the assertion above states the
    // non-null rule.
    if (value.equals(this.frameRate)) {
      return;
    }
    // Object-valued properties use willChangeValue, booleans use willChange; both run before the
    // field is replaced.
    willChangeValue(idScope().frameRateKey(), this, value);
    FrameRate oldValue = this.frameRate;
    this.frameRate = value;
    // The subclass hook receives the previous rate; listeners get (ref, new, old) afterwards.
    onFrameRateChanged(oldValue);
    if (frameRateListeners != null) {
      ValueChangeDispatcher disp = (ValueChangeDispatcher)frameRateListeners.get(this);
      if (disp != null)
        disp.fireValueChanged(frameRateRef(), value, oldValue);
    }
  }

  /**
   * Empty by default; runs with the new rate already stored.
   */
  protected void onFrameRateChanged(FrameRate oldValue)
  {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
  }

  /**
   * Lazily creates the map and this node's dispatcher.
   */
  public void addFrameRateListener(ValueListener2 listener)
  {
    assert (LIB.readCodeGenFlag(listener != null));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(!isDisposed()));
    if (frameRateListeners == null) {
      frameRateListeners = new HashMap();
    }
    ValueChangeDispatcher disp = (ValueChangeDispatcher)frameRateListeners.get(this);
    if (disp == null) {
      disp = new ValueChangeDispatcher();
      frameRateListeners.put(this, disp);
    }
    disp.addListener(listener);
  }

  /**
   * Removes this node's entry once no listener remains.
   */
  public void removeFrameRateListener(ValueListener2 listener)
  {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(frameRateListeners != null));
    if (frameRateListeners == null) {
      return;
    }
    ValueChangeDispatcher disp = (ValueChangeDispatcher)frameRateListeners.get(this);
    if (disp != null) {
      disp.removeListener(listener);
      if (disp.getListenerCount() == 0)
        frameRateListeners.remove(this);
    }
  }

  /**
   * Defaults to CATCH.
   */
  protected ControllerTakeOverMode catchMode = ControllerTakeOverMode.CATCH;
  private static HashMap catchModeListeners;

  public ValuePropertyRef catchModeRef() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return new ValuePropertyRef(this, idScope().catchModeKey());
  }

  public ControllerTakeOverMode getCatchMode() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return this.catchMode;
  }

  public void setCatchMode(ControllerTakeOverMode value) {
    assert isAccessAllowed();
    applyCatchMode(value);
  }

  /**
   * Null is asserted against because equals is called on the new value.
   */
  protected void applyCatchMode(ControllerTakeOverMode value) {
    assert isAccessAllowed();
    assert value != null;

    // An equal value returns without hook or listeners.
    if (value.equals(this.catchMode)) {
      return;
    }
    // Hook sees the new mode before the field is updated.
    willChangeValue(idScope().catchModeKey(), this, value);
    ControllerTakeOverMode oldValue = this.catchMode;
    this.catchMode = value;
    onCatchModeChanged(oldValue);
    if (catchModeListeners != null) {
      ValueChangeDispatcher disp = (ValueChangeDispatcher)catchModeListeners.get(this);
      if (disp != null)
        disp.fireValueChanged(catchModeRef(), value, oldValue);
    }
  }

  /**
   * Empty hook for subclasses, called with the previous mode.
   */
  protected void onCatchModeChanged(ControllerTakeOverMode oldValue)
  {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
  }

  /**
   * One dispatcher per node in the static map.
   */
  public void addCatchModeListener(ValueListener2 listener)
  {
    assert (LIB.readCodeGenFlag(listener != null));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(!isDisposed()));
    if (catchModeListeners == null) {
      catchModeListeners = new HashMap();
    }
    ValueChangeDispatcher disp = (ValueChangeDispatcher)catchModeListeners.get(this);
    if (disp == null) {
      disp = new ValueChangeDispatcher();
      catchModeListeners.put(this, disp);
    }
    disp.addListener(listener);
  }

  /**
   * The entry is removed when the listener count reaches zero.
   */
  public void removeCatchModeListener(ValueListener2 listener)
  {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(catchModeListeners != null));
    if (catchModeListeners == null) {
      return;
    }
    ValueChangeDispatcher disp = (ValueChangeDispatcher)catchModeListeners.get(this);
    if (disp != null) {
      disp.removeListener(listener);
      if (disp.getListenerCount() == 0)
        catchModeListeners.remove(this);
    }
  }

  /**
   * Defaults to true, unlike enabled and locked, which start false.
   */
  protected boolean visible = true;
  private static HashMap visibleListeners;

  public BooleanPropertyRef visibleRef() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return new BooleanPropertyRef(this, idScope().visibleKey());
  }

  public boolean isVisible() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return this.visible;
  }

  public void setVisible(boolean value) {
    assert isAccessAllowed();
    applyVisible(value);
  }

  /**
   * Same early return and ordering as applyEnabled.
   */
  protected void applyVisible(boolean value) {
    assert isAccessAllowed();

    if (value == this.visible) {
      return;
    }
    // Hook runs while the field still holds the old visibility.
    willChange(idScope().visibleKey(), this, value);
    boolean oldValue = this.visible;
    this.visible = value;
    onVisibleChanged(oldValue);
    if (visibleListeners != null) {
      ValueChangeDispatcher disp = (ValueChangeDispatcher)visibleListeners.get(this);
      if (disp != null)
        disp.fireValueChanged(visibleRef(), value, oldValue);
    }
  }

  /**
   * Empty hook for subclasses, called with the previous visibility.
   */
  protected void onVisibleChanged(boolean oldValue)
  {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
  }

  /**
   * Lazily creates the map and this node's dispatcher.
   */
  public void addVisibleListener(ValueListener2 listener)
  {
    assert (LIB.readCodeGenFlag(listener != null));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(!isDisposed()));
    if (visibleListeners == null) {
      visibleListeners = new HashMap();
    }
    ValueChangeDispatcher disp = (ValueChangeDispatcher)visibleListeners.get(this);
    if (disp == null) {
      disp = new ValueChangeDispatcher();
      visibleListeners.put(this, disp);
    }
    disp.addListener(listener);
  }

  /**
   * Removes this node's entry when its last listener leaves.
   */
  public void removeVisibleListener(ValueListener2 listener)
  {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(visibleListeners != null));
    if (visibleListeners == null) {
      return;
    }
    ValueChangeDispatcher disp = (ValueChangeDispatcher)visibleListeners.get(this);
    if (disp != null) {
      disp.removeListener(listener);
      if (disp.getListenerCount() == 0)
        visibleListeners.remove(this);
    }
  }

  /**
   * Starts false.
   */
  protected boolean locked = false;
  private static HashMap lockedListeners;

  public BooleanPropertyRef lockedRef() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return new BooleanPropertyRef(this, idScope().lockedKey());
  }

  public boolean isLocked() {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    return this.locked;
  }

  /**
   * Protected, unlike the other setters, so only this package and subclasses can change the lock
   * state.
   */
  protected void setLocked(boolean value) {
    assert isAccessAllowed();
    applyLocked(value);
  }

  /**
   * Same early return and notification order as the other boolean properties.
   */
  protected void applyLocked(boolean value) {
    assert isAccessAllowed();

    if (value == this.locked) {
      return;
    }
    // Hook sees the new lock value before the field changes.
    willChange(idScope().lockedKey(), this, value);
    boolean oldValue = this.locked;
    this.locked = value;
    onLockedChanged(oldValue);
    if (lockedListeners != null) {
      ValueChangeDispatcher disp = (ValueChangeDispatcher)lockedListeners.get(this);
      if (disp != null)
        disp.fireValueChanged(lockedRef(), value, oldValue);
    }
  }

  /**
   * Empty hook for subclasses, called with the previous lock state.
   */
  protected void onLockedChanged(boolean oldValue)
  {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
  }

  /**
   * One dispatcher per node, created on demand.
   */
  public void addLockedListener(ValueListener2 listener)
  {
    assert (LIB.readCodeGenFlag(listener != null));
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(!isDisposed()));
    if (lockedListeners == null) {
      lockedListeners = new HashMap();
    }
    ValueChangeDispatcher disp = (ValueChangeDispatcher)lockedListeners.get(this);
    if (disp == null) {
      disp = new ValueChangeDispatcher();
      lockedListeners.put(this, disp);
    }
    disp.addListener(listener);
  }

  /**
   * Drops this node's entry once no listener remains.
   */
  public void removeLockedListener(ValueListener2 listener)
  {
    assert (LIB.readCodeGenFlag(isAccessAllowed()));
    assert (LIB.readCodeGenFlag(lockedListeners != null));
    if (lockedListeners == null) {
      return;
    }
    ValueChangeDispatcher disp = (ValueChangeDispatcher)lockedListeners.get(this);
    if (disp != null) {
      disp.removeListener(listener);
      if (disp.getListenerCount() == 0)
        lockedListeners.remove(this);
    }
  }

  /**
   * Each copy entry point returns copy(), so all of them produce a Copier-made duplicate.
   */
  @Override
  public CoreNode copyGeneric() {
    return copy();
  }

  /**
   * Returns the same duplicate as copy(), typed as CoreDataObject.
   */
  @Override
  public CoreDataObject copyAsSDC()
  {
    return copy();
  }

  /**
   * Does not call super.clone; the duplicate comes from Copier rather than Object's shallow field
   * copy.
   */
  @Override
  public Object clone() {
    return copy();
  }

  /**
   * Both scope accessors return the same idScope() result, so an override of idScope shows through
   * either view.
   */
  @Override
  public ContextRef idScopeOther()
  {
    return idScope();
  }

  /**
   * Same object as idScopeOther, typed as ContextSource.
   */
  @Override
  public ContextSource idScopeBase()
  {
    return idScope();
  }
}
