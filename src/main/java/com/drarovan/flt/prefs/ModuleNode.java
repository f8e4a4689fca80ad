/*
 * Abstract base for a graph node that keeps four lists of owned children (two of
 * AudioDevicePreference, two of SecondaryItem), four single references of those same types, two
 * boolean flags and an event channel, each tied to a feature descriptor fetched from graph(). Each
 * list, reference and flag mutator first passes its feature to a record method (recordInsert,
 * recordRemove, recordClear, recordReferenceChange or recordFlagChange) and then changes the
 * field. It then sets or clears the child's owner and notifies this node's dispatcher, if one
 * exists. Dispatchers for list, reference and flag changes live in static maps keyed by node; they
 * are created on first add and dropped when they empty or on dispose. Subclasses supply core() and
 * acceptsInputPin. Because the base graph() throws IllegalStateException, every handle, mutator
 * and event method here also throws unless a subclass overrides graph().
 */
package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.drarovan.ramona.core.CoreAttributeItem;
import com.drarovan.ramona.core.CoreContainerItem;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreReferenceItem;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.EventDispatcher;
import unnamed.EventSource;
import unnamed.ListChangeDispatcher;
import unnamed.ListChangeListener;
import unnamed.NodeEvent;
import unnamed.NodeModel;
import unnamed.PreferenceElement;
import unnamed.ReferenceStrength;
import unnamed.SecondaryElement;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;
import unnamed.ValueSink;

public abstract class ModuleNode extends CopyHolder implements NodeModel
{
    // Listener registries are shared static maps keyed by node instance, created on first use.
    protected AudioDevicePreference primary;
    /**
     * Maps each node to its ValueChangeDispatcher for primary changes. It stays null until the
     * first addPrimaryValueListener call.
     */
    private static HashMap primaryValueListeners;
    /**
     * Created on the first attach and set back to null by clearSecondaries. A null list reads as
     * empty everywhere in this class.
     */
    protected List secondaries;
    protected AudioDevicePreference secondary;
    private static HashMap inputPinListListeners;
    /**
     * Same lazy rule as the other lists: null until the first attachInputPin call, and null again
     * after clearInputPins.
     */
    protected List inputPins;
    protected List outputPins;
    protected SecondaryItem inputPin;
    /**
     * Changed only through setEnabled, which records the change and notifies listeners only when
     * the value actually differs.
     */
    protected boolean enabled;
    private static HashMap outputPinListListeners;
    protected SecondaryItem outputPin;
    protected boolean active;
    /**
     * Holds AudioDevicePreference children in insertion order. It is null until the first
     * attachPort call and null again after clearPorts.
     */
    protected List ports;
    private static HashMap portListListeners;
    private static HashMap secondaryListListeners;
    private static HashMap secondaryValueListeners;
    private static HashMap inputPinValueListeners;
    private static HashMap enabledListeners;
    private static HashMap outputPinValueListeners;
    private static HashMap activeListeners;
    /**
     * Unlike the static registries, this dispatcher belongs to the instance, and dispose does not
     * clear it.
     */
    protected EventDispatcher eventListeners;
    
    /**
     * Both flags start false. The first setEnabled(true) or setActive(true) is therefore a real
     * change that gets recorded and reported.
     */
    protected ModuleNode() {
        enabled = false;
        active = false;
    }
    
    /**
     * Final and empty, so subclasses cannot add setup through this method.
     */
    protected final void initialize() {
    }
    
    @Override
    public void dispose() {
        assert LIB.readCodeGenFlag(!isDisposed());
        if (portListListeners != null) {
            portListListeners.remove(this);
        }
        if (primaryValueListeners != null) {
            primaryValueListeners.remove(this);
        }
        if (secondaryListListeners != null) {
            secondaryListListeners.remove(this);
        }
        if (secondaryValueListeners != null) {
            secondaryValueListeners.remove(this);
        }
        if (inputPinListListeners != null) {
            inputPinListListeners.remove(this);
        }
        if (outputPinListListeners != null) {
            outputPinListListeners.remove(this);
        }
        if (inputPinValueListeners != null) {
            inputPinValueListeners.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        if (outputPinValueListeners != null) {
            outputPinValueListeners.remove(this);
        }
        if (activeListeners != null) {
            activeListeners.remove(this);
        }
        // The parent's dispose runs only after every registry entry for this node is gone.
        super.dispose();
    }
    
    /**
     * Each subclass names its core object. getRootCore, getCoreAsCopyHolder, getCoreAsCoreNode and
     * clone all return this value.
     */
    public abstract CoreModule core();
    
    /**
     * The base version always throws. Every method below that fetches a feature descriptor calls
     * graph(), so it works only on a subclass that overrides this method.
     */
    public NodeGraph graph() {
        throw new IllegalStateException();
    }
    
    /**
     * Returns Collections.EMPTY_LIST while no port was ever attached, and otherwise a read-only
     * view of the live list. clearPorts sets the field to null instead of emptying the list, so a
     * view taken before a clear still shows the old ports.
     */
    public List getPorts() {
        assert LIB.readCodeGenFlag(isAccessible());
        return (this.ports == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList((List<?>)this.ports);
    }
    
    /**
     * Builds a new handle on each call, pairing this node with the ports feature. List listeners
     * are added and removed against this handle.
     */
    public CoreContainerItem portsHandle() {
        assert LIB.readCodeGenFlag(isAccessible());
        return new CoreContainerItem(this, graph().portsFeature());
    }
    
    /**
     * Returns 0 while ports is null, for example before the first attach or after clearPorts.
     */
    public int getPortCount() {
        assert LIB.readCodeGenFlag(isAccessible());
        return (this.ports == null) ? 0 : this.ports.size();
    }
    
    /**
     * Only the assertions check the range. With assertions off, a bad n makes List.get throw
     * IndexOutOfBoundsException, and a null list makes it throw NullPointerException.
     */
    public AudioDevicePreference getPortAt(final int n) {
        assert LIB.readCodeGenFlag(n >= 0);
        assert LIB.readCodeGenFlag(n < this.getPortCount());
        assert LIB.readCodeGenFlag(isAccessible());
        return (AudioDevicePreference)this.ports.get(n);
    }
    
    /**
     * Finds the element with List.indexOf, which compares with equals. Returns -1 when the element
     * is absent or the list is null.
     */
    public int indexOfPort(final PreferenceElement element) {
        assert LIB.readCodeGenFlag(element != null);
        assert LIB.readCodeGenFlag(element instanceof AudioDevicePreference);
        assert LIB.readCodeGenFlag(isAccessible());
        return (this.ports == null) ? -1 : this.ports.indexOf(element);
    }
    
    /**
     * Single hook that adding passes through. Overriding insertPort affects both direct inserts
     * and addPort appends.
     */
    public void insertPort(final AudioDevicePreference audioDevicePreference, final int n) {
        assert LIB.readCodeGenFlag(isAccessible());
        this.attachPort(audioDevicePreference, n);
    }
    
    /**
     * Appends by inserting at the current count. For example, with three ports the new one goes to
     * index 3.
     */
    public final void addPort(final AudioDevicePreference audioDevicePreference) {
        assert LIB.readCodeGenFlag(isAccessible());
        this.insertPort(audioDevicePreference, this.getPortCount());
    }
    
    /**
     * Rejects null with IllegalArgumentException even when assertions are off. The element must
     * not already be in the list or have an owner, and n may equal the count to append. Inserting
     * x at 1 into [a, b] gives [a, x, b], and listeners get index 1 with count 1.
     */
    public void attachPort(final AudioDevicePreference audioDevicePreference, final int n) {
        if (audioDevicePreference == null) {
            throw new IllegalArgumentException();
        }
        assert LIB.readCodeGenFlag(this.ports == null || !this.ports.contains(audioDevicePreference));
        assert LIB.readCodeGenFlag(audioDevicePreference.getOwner() == null);
        assert LIB.readCodeGenFlag(n >= 0 && n <= this.getPortCount());
        assert LIB.readCodeGenFlag(isAccessible());
        // Creates the list lazily, so a node that never gets ports never allocates one.
        if (this.ports == null) {
            this.ports = new ArrayList();
        }
        // Called before the list changes, so the record step sees the list as it was before the
        // insert.
        recordInsert(this.graph().portsFeature(), this, audioDevicePreference, n);
        this.ports.add(n, audioDevicePreference);
        // Ownership goes to this node under the ports feature. Because attach asserts the owner is
        // null, a port owned elsewhere has to be removed there first.
        audioDevicePreference.setOwner(this.graph().portsFeature(), this);
        adoptChild(audioDevicePreference);
        // Listeners run last, when the element is already in the list, owned and adopted. A
        // listener that reads getPortAt(n) therefore sees the new port.
        if (portListListeners != null) {
            final ListChangeDispatcher dispatcher = (ListChangeDispatcher)portListListeners.get(this);
            if (dispatcher != null) {
                dispatcher.fireItemsInserted(new CoreContainerItem(this, this.graph().portsFeature()), n, 1);
            }
        }
    }
    
    /**
     * The element and the index n must agree, as the assertions check. The flag b is only passed
     * on to recordRemove. Listeners are notified before the list changes, so they can still read
     * the port at n; its owner is cleared last.
     */
    protected void removePort(final AudioDevicePreference audioDevicePreference, final int n, final boolean b) {
        assert LIB.readCodeGenFlag(audioDevicePreference != null);
        assert LIB.readCodeGenFlag(this.ports != null);
        assert LIB.readCodeGenFlag(this.ports.contains(audioDevicePreference));
        assert LIB.readCodeGenFlag(audioDevicePreference.getOwner() == this);
        assert LIB.readCodeGenFlag(n >= 0 && n < this.ports.size());
        assert LIB.readCodeGenFlag(this.ports.get(n).equals(audioDevicePreference));
        assert LIB.readCodeGenFlag(isAccessible());
        recordRemove(this.graph().portsFeature(), this, audioDevicePreference, n, b);
        if (portListListeners != null) {
            final ListChangeDispatcher dispatcher = (ListChangeDispatcher)portListListeners.get(this);
            if (dispatcher != null) {
                dispatcher.fireItemsRemoved(new CoreContainerItem(this, this.graph().portsFeature()), n, 1);
            }
        }
        // Removes by index, which the assertions tie to the given element. Attach rules out
        // duplicates, so exactly one entry goes.
        this.ports.remove(n);
        audioDevicePreference.setOwner((ValueSink)null, (CoreNode)null);
    }
    
    /**
     * Does nothing when the list is null or empty, so no record and no event happen then.
     * Otherwise it fires one removal event covering 0 to size, clears each owner, and drops the
     * list. With three ports, listeners get (0, 3) and getPortCount then returns 0.
     */
    protected void clearPorts() {
        assert LIB.readCodeGenFlag(isAccessible());
        if (this.ports != null && !this.ports.isEmpty()) {
            recordClear(this.graph().portsFeature(), this);
            if (portListListeners != null) {
                final ListChangeDispatcher dispatcher = (ListChangeDispatcher)portListListeners.get(this);
                if (dispatcher != null) {
                    // The event fires while the list is still in place, so listeners can still
                    // read every removed port.
                    dispatcher.fireItemsRemoved(new CoreContainerItem(this, this.graph().portsFeature()), 0, this.ports.size());
                }
            }
            // Only the owner link is reset here. The list itself is kept intact and dropped right
            // after.
            for (final AudioDevicePreference audioDevicePreference : (List<AudioDevicePreference>)this.ports) {
                audioDevicePreference.setOwner((ValueSink)null, (CoreNode)null);
            }
            this.ports = null;
        }
    }
    
    /**
     * Creates the shared map and this node's dispatcher on first use, then registers the listener
     * under portsHandle(). The not-disposed assertion matters because dispose already dropped this
     * node's entry, and a later add would create a new one.
     */
    public void addPortListener(final ListChangeListener listener) {
        assert LIB.readCodeGenFlag(listener != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (portListListeners == null) {
            portListListeners = new HashMap();
        }
        ListChangeDispatcher dispatcher = (ListChangeDispatcher)portListListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ListChangeDispatcher();
            portListListeners.put(this, dispatcher);
        }
        dispatcher.addListener(this.portsHandle(), listener);
    }
    
    /**
     * When the dispatcher becomes empty, its map entry is removed, so the next add creates a fresh
     * dispatcher. With assertions off, a missing map or dispatcher is ignored.
     */
    public void removePortListener(final ListChangeListener listener) {
        assert LIB.readCodeGenFlag(listener != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(portListListeners != null);
        if (portListListeners != null) {
            final ListChangeDispatcher dispatcher = (ListChangeDispatcher)portListListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(this.portsHandle(), listener);
                if (dispatcher.isEmpty()) {
                    portListListeners.remove(this);
                }
            }
        }
    }
    
    public AudioDevicePreference getPrimary() {
        assert LIB.readCodeGenFlag(isAccessible());
        return this.primary;
    }
    
    /**
     * The handle pairs this node with the primary reference feature. updatePrimary sends an
     * equivalent new handle with each value event.
     */
    public CoreReferenceItem primaryHandle() {
        assert LIB.readCodeGenFlag(isAccessible());
        return new CoreReferenceItem(this, this.graph().primaryFeature());
    }
    
    /**
     * Accepts any PreferenceElement but casts it. With assertions off, another element type throws
     * ClassCastException here.
     */
    public void setPrimary(final PreferenceElement element) {
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(element == null || element instanceof AudioDevicePreference);
        assert LIB.readCodeGenFlag(isAccessible());
        this.updatePrimary((AudioDevicePreference)element);
    }
    
    /**
     * Treats null-to-null and equals-equal values as no change, so nothing is recorded or fired
     * then. On a change the order is: record, swap the field, take ownership of the new value if
     * the reference is strong, run the hook with the old value, notify listeners, then release the
     * old value. For example, if primary is A and B is set under STRONG, B gets this owner,
     * onPrimaryReplaced(A) runs, listeners get (B, A), and A's owner becomes null.
     */
    protected void updatePrimary(final AudioDevicePreference primary) {
        assert primary == null || primary instanceof AudioDevicePreference;
        assert isAccessible();
        // The strength is read from the feature on each call, so whether this reference owns its
        // target depends on the descriptor graph() returns.
        final boolean strong = this.graph().primaryFeature().getReferenceStrength() == ReferenceStrength.STRONG;
        // A change from A to null passes the second test, and null to B passes the first. Both
        // null fails both tests, as does replacing A with an object equal to it.
        if ((this.primary == null && primary != null) || (this.primary != null && !this.primary.equals(primary))) {
            recordReferenceChange(this.graph().primaryFeature(), this, primary, false);
            final AudioDevicePreference primary2 = this.primary;
            this.primary = primary;
            if (primary != null && strong) {
                primary.setOwner(this.graph().primaryFeature(), this);
                adoptChild(primary);
            }
            // The hook runs after the field already holds the new value. It receives only the
            // previous value, which may be null.
            this.onPrimaryReplaced(primary2);
            if (primaryValueListeners != null) {
                final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)primaryValueListeners.get(this);
                if (valueChangeDispatcher != null) {
                    valueChangeDispatcher.fireValueChanged(new CoreReferenceItem(this, this.graph().primaryFeature()), primary, primary2);
                }
            }
            // The old value keeps its owner until listeners have run. Only strong references
            // release it, matching that only strong references took ownership.
            if (primary2 != null && strong) {
                primary2.setOwner((ValueSink)null, (CoreNode)null);
            }
        }
    }
    
    /**
     * Empty by default. Subclasses override it to react when the primary reference changes.
     */
    protected void onPrimaryReplaced(final AudioDevicePreference audioDevicePreference) {
        assert LIB.readCodeGenFlag(isAccessible());
    }
    
    /**
     * Same lazy map-and-dispatcher pattern as the list listeners. This dispatcher holds listeners
     * without a handle, and the handle is supplied when an event fires.
     */
    public void addPrimaryValueListener(final ValueListener2 valueListener2) {
        assert LIB.readCodeGenFlag(valueListener2 != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (primaryValueListeners == null) {
            primaryValueListeners = new HashMap();
        }
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)primaryValueListeners.get(this);
        if (valueChangeDispatcher == null) {
            valueChangeDispatcher = new ValueChangeDispatcher();
            primaryValueListeners.put(this, valueChangeDispatcher);
        }
        valueChangeDispatcher.addListener(valueListener2);
    }
    
    /**
     * Drops this node's entry once the listener count reaches zero, so an idle node keeps no
     * dispatcher in the shared map.
     */
    public void removePrimaryValueListener(final ValueListener2 valueListener2) {
        assert LIB.readCodeGenFlag(valueListener2 != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(primaryValueListeners != null);
        if (primaryValueListeners != null) {
            final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)primaryValueListeners.get(this);
            if (valueChangeDispatcher != null) {
                valueChangeDispatcher.removeListener(valueListener2);
                if (valueChangeDispatcher.getListenerCount() == 0) {
                    primaryValueListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Same contract as getPorts: an empty constant before the first attach, and a live read-only
     * view afterward, which goes stale once clearSecondaries drops the list.
     */
    public List getSecondaries() {
        assert LIB.readCodeGenFlag(isAccessible());
        return (this.secondaries == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList((List<?>)this.secondaries);
    }
    
    public CoreContainerItem secondariesHandle() {
        assert LIB.readCodeGenFlag(isAccessible());
        return new CoreContainerItem(this, this.graph().secondariesFeature());
    }
    
    public int getSecondaryCount() {
        assert LIB.readCodeGenFlag(isAccessible());
        return (this.secondaries == null) ? 0 : this.secondaries.size();
    }
    
    /**
     * Range is checked only by the assertions. A null list or a bad index fails inside List.get.
     */
    public AudioDevicePreference getSecondaryAt(final int n) {
        assert LIB.readCodeGenFlag(n >= 0);
        assert LIB.readCodeGenFlag(n < this.getSecondaryCount());
        assert LIB.readCodeGenFlag(isAccessible());
        return (AudioDevicePreference)this.secondaries.get(n);
    }
    
    /**
     * Equality-based lookup that returns -1 when the element is absent or no secondaries exist.
     */
    public int indexOfSecondary(final PreferenceElement element) {
        assert LIB.readCodeGenFlag(element != null);
        assert LIB.readCodeGenFlag(element instanceof AudioDevicePreference);
        assert LIB.readCodeGenFlag(isAccessible());
        return (this.secondaries == null) ? -1 : this.secondaries.indexOf(element);
    }
    
    public void insertSecondary(final AudioDevicePreference audioDevicePreference, final int n) {
        assert LIB.readCodeGenFlag(isAccessible());
        this.attachSecondary(audioDevicePreference, n);
    }
    
    /**
     * Appends through insertSecondary at the current count, so an override of insertSecondary also
     * sees appends.
     */
    public final void addSecondary(final AudioDevicePreference audioDevicePreference) {
        assert LIB.readCodeGenFlag(isAccessible());
        this.insertSecondary(audioDevicePreference, this.getSecondaryCount());
    }
    
    /**
     * Follows the same steps as attachPort: reject null, create the list lazily, record, insert at
     * n, set the owner to the secondaries feature, adopt, then fire an insert of one item at n.
     */
    public void attachSecondary(final AudioDevicePreference audioDevicePreference, final int n) {
        if (audioDevicePreference == null) {
            throw new IllegalArgumentException();
        }
        assert LIB.readCodeGenFlag(this.secondaries == null || !this.secondaries.contains(audioDevicePreference));
        assert LIB.readCodeGenFlag(audioDevicePreference.getOwner() == null);
        assert LIB.readCodeGenFlag(n >= 0 && n <= this.getSecondaryCount());
        assert LIB.readCodeGenFlag(isAccessible());
        if (this.secondaries == null) {
            this.secondaries = new ArrayList();
        }
        recordInsert(this.graph().secondariesFeature(), this, audioDevicePreference, n);
        this.secondaries.add(n, audioDevicePreference);
        audioDevicePreference.setOwner(this.graph().secondariesFeature(), this);
        adoptChild(audioDevicePreference);
        if (secondaryListListeners != null) {
            final ListChangeDispatcher dispatcher = (ListChangeDispatcher)secondaryListListeners.get(this);
            if (dispatcher != null) {
                dispatcher.fireItemsInserted(new CoreContainerItem(this, this.graph().secondariesFeature()), n, 1);
            }
        }
    }
    
    /**
     * Notifies listeners before removing index n, then clears the owner. The flag b only reaches
     * recordRemove.
     */
    protected void removeSecondary(final AudioDevicePreference audioDevicePreference, final int n, final boolean b) {
        assert LIB.readCodeGenFlag(audioDevicePreference != null);
        assert LIB.readCodeGenFlag(this.secondaries != null);
        assert LIB.readCodeGenFlag(this.secondaries.contains(audioDevicePreference));
        assert LIB.readCodeGenFlag(audioDevicePreference.getOwner() == this);
        assert LIB.readCodeGenFlag(n >= 0 && n < this.secondaries.size());
        assert LIB.readCodeGenFlag(this.secondaries.get(n).equals(audioDevicePreference));
        assert LIB.readCodeGenFlag(isAccessible());
        recordRemove(this.graph().secondariesFeature(), this, audioDevicePreference, n, b);
        if (secondaryListListeners != null) {
            final ListChangeDispatcher dispatcher = (ListChangeDispatcher)secondaryListListeners.get(this);
            if (dispatcher != null) {
                dispatcher.fireItemsRemoved(new CoreContainerItem(this, this.graph().secondariesFeature()), n, 1);
            }
        }
        this.secondaries.remove(n);
        audioDevicePreference.setOwner((ValueSink)null, (CoreNode)null);
    }
    
    /**
     * Only a non-empty list produces a record and a single removal event from 0 to the old size.
     * After that, each owner is cleared and the list reference becomes null.
     */
    protected void clearSecondaries() {
        assert LIB.readCodeGenFlag(isAccessible());
        if (this.secondaries != null && !this.secondaries.isEmpty()) {
            recordClear(this.graph().secondariesFeature(), this);
            if (secondaryListListeners != null) {
                final ListChangeDispatcher dispatcher = (ListChangeDispatcher)secondaryListListeners.get(this);
                if (dispatcher != null) {
                    dispatcher.fireItemsRemoved(new CoreContainerItem(this, this.graph().secondariesFeature()), 0, this.secondaries.size());
                }
            }
            for (final AudioDevicePreference audioDevicePreference : (List<AudioDevicePreference>)this.secondaries) {
                audioDevicePreference.setOwner((ValueSink)null, (CoreNode)null);
            }
            this.secondaries = null;
        }
    }
    
    /**
     * Registers under secondariesHandle(). The map and this node's dispatcher are created on
     * demand.
     */
    public void addSecondaryListener(final ListChangeListener listener) {
        assert LIB.readCodeGenFlag(listener != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (secondaryListListeners == null) {
            secondaryListListeners = new HashMap();
        }
        ListChangeDispatcher dispatcher = (ListChangeDispatcher)secondaryListListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ListChangeDispatcher();
            secondaryListListeners.put(this, dispatcher);
        }
        dispatcher.addListener(this.secondariesHandle(), listener);
    }
    
    /**
     * Leaves no empty dispatcher behind. When the last listener goes, the node's entry is removed
     * from the shared map.
     */
    public void removeSecondaryListener(final ListChangeListener listener) {
        assert LIB.readCodeGenFlag(listener != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(secondaryListListeners != null);
        if (secondaryListListeners != null) {
            final ListChangeDispatcher dispatcher = (ListChangeDispatcher)secondaryListListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(this.secondariesHandle(), listener);
                if (dispatcher.isEmpty()) {
                    secondaryListListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Separate single reference to an AudioDevicePreference, independent of the secondaries list.
     * An element can sit in both only if ownership rules allow it, since each strong path sets the
     * owner.
     */
    public AudioDevicePreference getSecondary() {
        assert LIB.readCodeGenFlag(isAccessible());
        return this.secondary;
    }
    
    public CoreReferenceItem secondaryHandle() {
        assert LIB.readCodeGenFlag(isAccessible());
        return new CoreReferenceItem(this, this.graph().secondaryFeature());
    }
    
    /**
     * Casts the element to AudioDevicePreference. The type assertions are the only check before
     * the cast.
     */
    public void setSecondary(final PreferenceElement element) {
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(element == null || element instanceof AudioDevicePreference);
        assert LIB.readCodeGenFlag(isAccessible());
        this.updateSecondary((AudioDevicePreference)element);
    }
    
    /**
     * Same change rule and step order as updatePrimary, using the secondary reference feature.
     * Ownership moves only when that feature's strength is STRONG, and the old value is released
     * after listeners have seen (new, old).
     */
    protected void updateSecondary(final AudioDevicePreference secondary) {
        assert secondary == null || secondary instanceof AudioDevicePreference;
        assert isAccessible();
        final boolean strong = this.graph().secondaryFeature().getReferenceStrength() == ReferenceStrength.STRONG;
        if ((this.secondary == null && secondary != null) || (this.secondary != null && !this.secondary.equals(secondary))) {
            recordReferenceChange(this.graph().secondaryFeature(), this, secondary, false);
            final AudioDevicePreference secondary2 = this.secondary;
            this.secondary = secondary;
            if (secondary != null && strong) {
                secondary.setOwner(this.graph().secondaryFeature(), this);
                adoptChild(secondary);
            }
            // The hook gets the replaced value after the field has already changed. Listeners are
            // notified only after the hook returns.
            this.onSecondaryReplaced(secondary2);
            if (secondaryValueListeners != null) {
                final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)secondaryValueListeners.get(this);
                if (valueChangeDispatcher != null) {
                    valueChangeDispatcher.fireValueChanged(new CoreReferenceItem(this, this.graph().secondaryFeature()), secondary, secondary2);
                }
            }
            // Releasing last lets the hook and listeners still find the old value owned by this
            // node.
            if (secondary2 != null && strong) {
                secondary2.setOwner((ValueSink)null, (CoreNode)null);
            }
        }
    }
    
    protected void onSecondaryReplaced(final AudioDevicePreference audioDevicePreference) {
        assert LIB.readCodeGenFlag(isAccessible());
    }
    
    /**
     * Lazily creates the secondary value map and this node's dispatcher, then adds the listener.
     */
    public void addSecondaryValueListener(final ValueListener2 valueListener2) {
        assert LIB.readCodeGenFlag(valueListener2 != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (secondaryValueListeners == null) {
            secondaryValueListeners = new HashMap();
        }
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)secondaryValueListeners.get(this);
        if (valueChangeDispatcher == null) {
            valueChangeDispatcher = new ValueChangeDispatcher();
            secondaryValueListeners.put(this, valueChangeDispatcher);
        }
        valueChangeDispatcher.addListener(valueListener2);
    }
    
    /**
     * Removes the map entry when no listeners remain. With assertions off, a missing map is
     * ignored.
     */
    public void removeSecondaryValueListener(final ValueListener2 valueListener2) {
        assert LIB.readCodeGenFlag(valueListener2 != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(secondaryValueListeners != null);
        if (secondaryValueListeners != null) {
            final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)secondaryValueListeners.get(this);
            if (valueChangeDispatcher != null) {
                valueChangeDispatcher.removeListener(valueListener2);
                if (valueChangeDispatcher.getListenerCount() == 0) {
                    secondaryValueListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Input pins are SecondaryItem children. The returned view follows the same null and staleness
     * rules as the other lists.
     */
    public List getInputPins() {
        assert LIB.readCodeGenFlag(isAccessible());
        return (this.inputPins == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList((List<?>)this.inputPins);
    }
    
    public CoreContainerItem inputPinsHandle() {
        assert LIB.readCodeGenFlag(isAccessible());
        return new CoreContainerItem(this, this.graph().inputPinsFeature());
    }
    
    public int getInputPinCount() {
        assert LIB.readCodeGenFlag(isAccessible());
        return (this.inputPins == null) ? 0 : this.inputPins.size();
    }
    
    /**
     * Casts the stored entry to SecondaryItem. Only the assertions guard the index.
     */
    public SecondaryItem getInputPinAt(final int n) {
        assert LIB.readCodeGenFlag(n >= 0);
        assert LIB.readCodeGenFlag(n < this.getInputPinCount());
        assert LIB.readCodeGenFlag(isAccessible());
        return (SecondaryItem)this.inputPins.get(n);
    }
    
    /**
     * Takes the wider SecondaryElement type but asserts it is a SecondaryItem. Returns -1 for an
     * absent element or a null list.
     */
    public int indexOfInputPin(final SecondaryElement element) {
        assert LIB.readCodeGenFlag(element != null);
        assert LIB.readCodeGenFlag(element instanceof SecondaryItem);
        assert LIB.readCodeGenFlag(isAccessible());
        return (this.inputPins == null) ? -1 : this.inputPins.indexOf(element);
    }
    
    public void insertInputPin(final SecondaryItem secondaryItem, final int n) {
        assert LIB.readCodeGenFlag(isAccessible());
        this.attachInputPin(secondaryItem, n);
    }
    
    public final void addInputPin(final SecondaryItem secondaryItem) {
        assert LIB.readCodeGenFlag(isAccessible());
        this.insertInputPin(secondaryItem, this.getInputPinCount());
    }
    
    /**
     * Inserting into [p, q] at 2 appends, giving [p, q, x], and fires an insert at index 2 with
     * count 1. A null item throws IllegalArgumentException, and an item that already has an owner
     * is rejected by the assertions.
     */
    public void attachInputPin(final SecondaryItem secondaryItem, final int n) {
        if (secondaryItem == null) {
            throw new IllegalArgumentException();
        }
        assert LIB.readCodeGenFlag(this.inputPins == null || !this.inputPins.contains(secondaryItem));
        assert LIB.readCodeGenFlag(secondaryItem.getOwner() == null);
        assert LIB.readCodeGenFlag(n >= 0 && n <= this.getInputPinCount());
        assert LIB.readCodeGenFlag(isAccessible());
        if (this.inputPins == null) {
            this.inputPins = new ArrayList();
        }
        recordInsert(this.graph().inputPinsFeature(), this, secondaryItem, n);
        this.inputPins.add(n, secondaryItem);
        secondaryItem.setOwner(this.graph().inputPinsFeature(), this);
        adoptChild(secondaryItem);
        if (inputPinListListeners != null) {
            final ListChangeDispatcher dispatcher = (ListChangeDispatcher)inputPinListListeners.get(this);
            if (dispatcher != null) {
                dispatcher.fireItemsInserted(new CoreContainerItem(this, this.graph().inputPinsFeature()), n, 1);
            }
        }
    }
    
    /**
     * Order matters for listeners: the record step and the event happen while the pin is still at
     * index n, then it is removed and its owner cleared.
     */
    protected void removeInputPin(final SecondaryItem secondaryItem, final int n, final boolean b) {
        assert LIB.readCodeGenFlag(secondaryItem != null);
        assert LIB.readCodeGenFlag(this.inputPins != null);
        assert LIB.readCodeGenFlag(this.inputPins.contains(secondaryItem));
        assert LIB.readCodeGenFlag(secondaryItem.getOwner() == this);
        assert LIB.readCodeGenFlag(n >= 0 && n < this.inputPins.size());
        assert LIB.readCodeGenFlag(this.inputPins.get(n).equals(secondaryItem));
        assert LIB.readCodeGenFlag(isAccessible());
        recordRemove(this.graph().inputPinsFeature(), this, secondaryItem, n, b);
        if (inputPinListListeners != null) {
            final ListChangeDispatcher dispatcher = (ListChangeDispatcher)inputPinListListeners.get(this);
            if (dispatcher != null) {
                dispatcher.fireItemsRemoved(new CoreContainerItem(this, this.graph().inputPinsFeature()), n, 1);
            }
        }
        this.inputPins.remove(n);
        secondaryItem.setOwner((ValueSink)null, (CoreNode)null);
    }
    
    /**
     * An empty or never-created list is a no-op. Otherwise one range event is fired, owners are
     * cleared, and the list is dropped.
     */
    protected void clearInputPins() {
        assert LIB.readCodeGenFlag(isAccessible());
        if (this.inputPins != null && !this.inputPins.isEmpty()) {
            recordClear(this.graph().inputPinsFeature(), this);
            if (inputPinListListeners != null) {
                final ListChangeDispatcher dispatcher = (ListChangeDispatcher)inputPinListListeners.get(this);
                if (dispatcher != null) {
                    dispatcher.fireItemsRemoved(new CoreContainerItem(this, this.graph().inputPinsFeature()), 0, this.inputPins.size());
                }
            }
            for (final SecondaryItem secondaryItem : (List<SecondaryItem>)this.inputPins) {
                secondaryItem.setOwner((ValueSink)null, (CoreNode)null);
            }
            this.inputPins = null;
        }
    }
    
    /**
     * Registers the listener against inputPinsHandle(), creating the shared map and this node's
     * dispatcher when absent.
     */
    public void addInputPinListener(final ListChangeListener listener) {
        assert LIB.readCodeGenFlag(listener != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (inputPinListListeners == null) {
            inputPinListListeners = new HashMap();
        }
        ListChangeDispatcher dispatcher = (ListChangeDispatcher)inputPinListListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ListChangeDispatcher();
            inputPinListListeners.put(this, dispatcher);
        }
        dispatcher.addListener(this.inputPinsHandle(), listener);
    }
    
    /**
     * Leaves the map without an entry for this node once its dispatcher holds no listeners.
     */
    public void removeInputPinListener(final ListChangeListener listener) {
        assert LIB.readCodeGenFlag(listener != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(inputPinListListeners != null);
        if (inputPinListListeners != null) {
            final ListChangeDispatcher dispatcher = (ListChangeDispatcher)inputPinListListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(this.inputPinsHandle(), listener);
                if (dispatcher.isEmpty()) {
                    inputPinListListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Output pins mirror input pins: they are SecondaryItem children in a lazily created list,
     * returned as a live read-only view.
     */
    public List getOutputPins() {
        assert LIB.readCodeGenFlag(isAccessible());
        return (this.outputPins == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList((List<?>)this.outputPins);
    }
    
    public CoreContainerItem outputPinsHandle() {
        assert LIB.readCodeGenFlag(isAccessible());
        return new CoreContainerItem(this, this.graph().outputPinsFeature());
    }
    
    public int getOutputPinCount() {
        assert LIB.readCodeGenFlag(isAccessible());
        return (this.outputPins == null) ? 0 : this.outputPins.size();
    }
    
    /**
     * Only the assertions bound n to the range 0 to getOutputPinCount() - 1.
     */
    public SecondaryItem getOutputPinAt(final int n) {
        assert LIB.readCodeGenFlag(n >= 0);
        assert LIB.readCodeGenFlag(n < this.getOutputPinCount());
        assert LIB.readCodeGenFlag(isAccessible());
        return (SecondaryItem)this.outputPins.get(n);
    }
    
    public int indexOfOutputPin(final SecondaryElement element) {
        assert LIB.readCodeGenFlag(element != null);
        assert LIB.readCodeGenFlag(element instanceof SecondaryItem);
        assert LIB.readCodeGenFlag(isAccessible());
        return (this.outputPins == null) ? -1 : this.outputPins.indexOf(element);
    }
    
    public void insertOutputPin(final SecondaryItem secondaryItem, final int n) {
        assert LIB.readCodeGenFlag(isAccessible());
        this.attachOutputPin(secondaryItem, n);
    }
    
    public final void addOutputPin(final SecondaryItem secondaryItem) {
        assert LIB.readCodeGenFlag(isAccessible());
        this.insertOutputPin(secondaryItem, this.getOutputPinCount());
    }
    
    /**
     * Same insert steps as the input pins but under the output pins feature. Attach asserts that
     * the item has no owner and is not already in the list.
     */
    public void attachOutputPin(final SecondaryItem secondaryItem, final int n) {
        if (secondaryItem == null) {
            throw new IllegalArgumentException();
        }
        assert LIB.readCodeGenFlag(this.outputPins == null || !this.outputPins.contains(secondaryItem));
        assert LIB.readCodeGenFlag(secondaryItem.getOwner() == null);
        assert LIB.readCodeGenFlag(n >= 0 && n <= this.getOutputPinCount());
        assert LIB.readCodeGenFlag(isAccessible());
        if (this.outputPins == null) {
            this.outputPins = new ArrayList();
        }
        recordInsert(this.graph().outputPinsFeature(), this, secondaryItem, n);
        this.outputPins.add(n, secondaryItem);
        secondaryItem.setOwner(this.graph().outputPinsFeature(), this);
        adoptChild(secondaryItem);
        if (outputPinListListeners != null) {
            final ListChangeDispatcher dispatcher = (ListChangeDispatcher)outputPinListListeners.get(this);
            if (dispatcher != null) {
                dispatcher.fireItemsInserted(new CoreContainerItem(this, this.graph().outputPinsFeature()), n, 1);
            }
        }
    }
    
    /**
     * The index and the element must match. Listeners see the pin still in place, and its owner is
     * cleared after removal.
     */
    protected void removeOutputPin(final SecondaryItem secondaryItem, final int n, final boolean b) {
        assert LIB.readCodeGenFlag(secondaryItem != null);
        assert LIB.readCodeGenFlag(this.outputPins != null);
        assert LIB.readCodeGenFlag(this.outputPins.contains(secondaryItem));
        assert LIB.readCodeGenFlag(secondaryItem.getOwner() == this);
        assert LIB.readCodeGenFlag(n >= 0 && n < this.outputPins.size());
        assert LIB.readCodeGenFlag(this.outputPins.get(n).equals(secondaryItem));
        assert LIB.readCodeGenFlag(isAccessible());
        recordRemove(this.graph().outputPinsFeature(), this, secondaryItem, n, b);
        if (outputPinListListeners != null) {
            final ListChangeDispatcher dispatcher = (ListChangeDispatcher)outputPinListListeners.get(this);
            if (dispatcher != null) {
                dispatcher.fireItemsRemoved(new CoreContainerItem(this, this.graph().outputPinsFeature()), n, 1);
            }
        }
        this.outputPins.remove(n);
        secondaryItem.setOwner((ValueSink)null, (CoreNode)null);
    }
    
    /**
     * A single removal event from 0 to size precedes resetting the owners and nulling the list.
     */
    protected void clearOutputPins() {
        assert LIB.readCodeGenFlag(isAccessible());
        if (this.outputPins != null && !this.outputPins.isEmpty()) {
            recordClear(this.graph().outputPinsFeature(), this);
            if (outputPinListListeners != null) {
                final ListChangeDispatcher dispatcher = (ListChangeDispatcher)outputPinListListeners.get(this);
                if (dispatcher != null) {
                    dispatcher.fireItemsRemoved(new CoreContainerItem(this, this.graph().outputPinsFeature()), 0, this.outputPins.size());
                }
            }
            for (final SecondaryItem secondaryItem : (List<SecondaryItem>)this.outputPins) {
                secondaryItem.setOwner((ValueSink)null, (CoreNode)null);
            }
            this.outputPins = null;
        }
    }
    
    /**
     * The output pins list dispatcher is created per node on first registration.
     */
    public void addOutputPinListener(final ListChangeListener listener) {
        assert LIB.readCodeGenFlag(listener != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (outputPinListListeners == null) {
            outputPinListListeners = new HashMap();
        }
        ListChangeDispatcher dispatcher = (ListChangeDispatcher)outputPinListListeners.get(this);
        if (dispatcher == null) {
            dispatcher = new ListChangeDispatcher();
            outputPinListListeners.put(this, dispatcher);
        }
        dispatcher.addListener(this.outputPinsHandle(), listener);
    }
    
    /**
     * Removing the last listener deletes this node's entry from the shared output pin list map.
     */
    public void removeOutputPinListener(final ListChangeListener listener) {
        assert LIB.readCodeGenFlag(listener != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(outputPinListListeners != null);
        if (outputPinListListeners != null) {
            final ListChangeDispatcher dispatcher = (ListChangeDispatcher)outputPinListListeners.get(this);
            if (dispatcher != null) {
                dispatcher.removeListener(this.outputPinsHandle(), listener);
                if (dispatcher.isEmpty()) {
                    outputPinListListeners.remove(this);
                }
            }
        }
    }
    
    @Override
    public SecondaryItem getInputPin() {
        assert LIB.readCodeGenFlag(isAccessible());
        return this.inputPin;
    }
    
    public CoreReferenceItem inputPinHandle() {
        assert LIB.readCodeGenFlag(isAccessible());
        return new CoreReferenceItem(this, this.graph().inputPinFeature());
    }
    
    /**
     * Casts to SecondaryItem after the type assertions. With assertions off, a foreign element
     * type throws ClassCastException.
     */
    public void setInputPin(final SecondaryElement element) {
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(element == null || element instanceof SecondaryItem);
        assert LIB.readCodeGenFlag(isAccessible());
        this.updateInputPin((SecondaryItem)element);
    }
    
    /**
     * Same change rule as the other references: nothing happens for null to null or for an equal
     * value. Ownership follows the strength of the input pin feature, and listeners receive (new,
     * old) before the old pin is released.
     */
    protected void updateInputPin(final SecondaryItem inputPin) {
        assert inputPin == null || inputPin instanceof SecondaryItem;
        assert isAccessible();
        final boolean strong = this.graph().inputPinFeature().getReferenceStrength() == ReferenceStrength.STRONG;
        if ((this.inputPin == null && inputPin != null) || (this.inputPin != null && !this.inputPin.equals(inputPin))) {
            recordReferenceChange(this.graph().inputPinFeature(), this, inputPin, false);
            final SecondaryItem inputPin2 = this.inputPin;
            this.inputPin = inputPin;
            if (inputPin != null && strong) {
                inputPin.setOwner(this.graph().inputPinFeature(), this);
                adoptChild(inputPin);
            }
            // Subclasses see the previous input pin here, after the field has already changed.
            this.onInputPinReplaced(inputPin2);
            if (inputPinValueListeners != null) {
                final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)inputPinValueListeners.get(this);
                if (valueChangeDispatcher != null) {
                    valueChangeDispatcher.fireValueChanged(new CoreReferenceItem(this, this.graph().inputPinFeature()), inputPin, inputPin2);
                }
            }
            // Released only under strong strength, and only after listeners have run.
            if (inputPin2 != null && strong) {
                inputPin2.setOwner((ValueSink)null, (CoreNode)null);
            }
        }
    }
    
    protected void onInputPinReplaced(final SecondaryItem secondaryItem) {
        assert LIB.readCodeGenFlag(isAccessible());
    }
    
    /**
     * Lazily creates this node's dispatcher for input pin reference changes.
     */
    public void addInputPinValueListener(final ValueListener2 valueListener2) {
        assert LIB.readCodeGenFlag(valueListener2 != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (inputPinValueListeners == null) {
            inputPinValueListeners = new HashMap();
        }
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)inputPinValueListeners.get(this);
        if (valueChangeDispatcher == null) {
            valueChangeDispatcher = new ValueChangeDispatcher();
            inputPinValueListeners.put(this, valueChangeDispatcher);
        }
        valueChangeDispatcher.addListener(valueListener2);
    }
    
    /**
     * Drops this node's entry when its listener count reaches zero.
     */
    public void removeInputPinValueListener(final ValueListener2 valueListener2) {
        assert LIB.readCodeGenFlag(valueListener2 != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(inputPinValueListeners != null);
        if (inputPinValueListeners != null) {
            final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)inputPinValueListeners.get(this);
            if (valueChangeDispatcher != null) {
                valueChangeDispatcher.removeListener(valueListener2);
                if (valueChangeDispatcher.getListenerCount() == 0) {
                    inputPinValueListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Flags use attribute handles rather than reference handles. setEnabled passes this handle to
     * its listeners.
     */
    public CoreAttributeItem enabledHandle() {
        assert LIB.readCodeGenFlag(isAccessible());
        return new CoreAttributeItem(this, this.graph().enabledFeature());
    }
    
    public boolean isEnabled() {
        assert LIB.readCodeGenFlag(isAccessible());
        return this.enabled;
    }
    
    /**
     * Protected, so only subclasses change the flag. A call with the current value does nothing.
     * Otherwise it records the new value, assigns it, calls the hook with the old value, and fires
     * (new, old); for example, false to true fires (true, false).
     */
    protected void setEnabled(final boolean enabled) {
        assert isAccessible();
        if (enabled != this.enabled) {
            recordFlagChange(this.graph().enabledFeature(), this, enabled);
            final boolean enabled2 = this.enabled;
            this.enabled = enabled;
            this.onEnabledChanged(enabled2);
            if (enabledListeners != null) {
                final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
                if (valueChangeDispatcher != null) {
                    valueChangeDispatcher.fireValueChanged(this.enabledHandle(), enabled, enabled2);
                }
            }
        }
    }
    
    /**
     * Empty hook that receives the previous flag value. It runs before listeners are notified.
     */
    protected void onEnabledChanged(final boolean b) {
        assert LIB.readCodeGenFlag(isAccessible());
    }
    
    /**
     * Adds the listener to this node's enabled dispatcher, creating the map and dispatcher on
     * demand.
     */
    public void addEnabledListener(final ValueListener2 valueListener2) {
        assert LIB.readCodeGenFlag(valueListener2 != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
        if (valueChangeDispatcher == null) {
            valueChangeDispatcher = new ValueChangeDispatcher();
            enabledListeners.put(this, valueChangeDispatcher);
        }
        valueChangeDispatcher.addListener(valueListener2);
    }
    
    /**
     * Removes the listener and deletes this node's entry once the dispatcher is empty.
     */
    public void removeEnabledListener(final ValueListener2 valueListener2) {
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(enabledListeners != null);
        if (enabledListeners != null) {
            final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
            if (valueChangeDispatcher != null) {
                valueChangeDispatcher.removeListener(valueListener2);
                if (valueChangeDispatcher.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }
    
    @Override
    public SecondaryItem getOutputPin() {
        assert LIB.readCodeGenFlag(isAccessible());
        return this.outputPin;
    }
    
    public CoreReferenceItem outputPinHandle() {
        assert LIB.readCodeGenFlag(isAccessible());
        return new CoreReferenceItem(this, this.graph().outputPinFeature());
    }
    
    /**
     * Casts to SecondaryItem. The only type check is the assertion above.
     */
    public void setOutputPin(final SecondaryElement element) {
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(element == null || element instanceof SecondaryItem);
        assert LIB.readCodeGenFlag(isAccessible());
        this.updateOutputPin((SecondaryItem)element);
    }
    
    /**
     * Works like updateInputPin but for the output pin feature. An equal or unchanged value is
     * ignored, and under strong strength the new pin is owned and adopted while the old one is
     * released after listeners run.
     */
    protected void updateOutputPin(final SecondaryItem outputPin) {
        assert outputPin == null || outputPin instanceof SecondaryItem;
        assert isAccessible();
        final boolean strong = this.graph().outputPinFeature().getReferenceStrength() == ReferenceStrength.STRONG;
        if ((this.outputPin == null && outputPin != null) || (this.outputPin != null && !this.outputPin.equals(outputPin))) {
            recordReferenceChange(this.graph().outputPinFeature(), this, outputPin, false);
            final SecondaryItem outputPin2 = this.outputPin;
            this.outputPin = outputPin;
            if (outputPin != null && strong) {
                outputPin.setOwner(this.graph().outputPinFeature(), this);
                adoptChild(outputPin);
            }
            // The hook runs with the old output pin, after the field has switched.
            this.onOutputPinReplaced(outputPin2);
            if (outputPinValueListeners != null) {
                final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)outputPinValueListeners.get(this);
                if (valueChangeDispatcher != null) {
                    valueChangeDispatcher.fireValueChanged(new CoreReferenceItem(this, this.graph().outputPinFeature()), outputPin, outputPin2);
                }
            }
            // The old pin keeps this owner until every listener has seen the change.
            if (outputPin2 != null && strong) {
                outputPin2.setOwner((ValueSink)null, (CoreNode)null);
            }
        }
    }
    
    protected void onOutputPinReplaced(final SecondaryItem secondaryItem) {
        assert LIB.readCodeGenFlag(isAccessible());
    }
    
    /**
     * Lazily creates the map and this node's dispatcher for output pin reference changes.
     */
    public void addOutputPinValueListener(final ValueListener2 valueListener2) {
        assert LIB.readCodeGenFlag(valueListener2 != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (outputPinValueListeners == null) {
            outputPinValueListeners = new HashMap();
        }
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)outputPinValueListeners.get(this);
        if (valueChangeDispatcher == null) {
            valueChangeDispatcher = new ValueChangeDispatcher();
            outputPinValueListeners.put(this, valueChangeDispatcher);
        }
        valueChangeDispatcher.addListener(valueListener2);
    }
    
    /**
     * Drops this node's entry when no output pin value listeners remain.
     */
    public void removeOutputPinValueListener(final ValueListener2 valueListener2) {
        assert LIB.readCodeGenFlag(valueListener2 != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(outputPinValueListeners != null);
        if (outputPinValueListeners != null) {
            final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)outputPinValueListeners.get(this);
            if (valueChangeDispatcher != null) {
                valueChangeDispatcher.removeListener(valueListener2);
                if (valueChangeDispatcher.getListenerCount() == 0) {
                    outputPinValueListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Attribute handle for the active flag, passed to active listeners on each change.
     */
    public CoreAttributeItem activeHandle() {
        assert LIB.readCodeGenFlag(isAccessible());
        return new CoreAttributeItem(this, this.graph().activeFeature());
    }
    
    public boolean isActive() {
        assert LIB.readCodeGenFlag(isAccessible());
        return this.active;
    }
    
    /**
     * Protected flag setter with the same steps as setEnabled: ignore an unchanged value, record,
     * assign, run the hook with the old value, then fire (new, old).
     */
    protected void setActive(final boolean active) {
        assert isAccessible();
        if (active != this.active) {
            recordFlagChange(this.graph().activeFeature(), this, active);
            final boolean active2 = this.active;
            this.active = active;
            this.onActiveChanged(active2);
            if (activeListeners != null) {
                final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)activeListeners.get(this);
                if (valueChangeDispatcher != null) {
                    valueChangeDispatcher.fireValueChanged(this.activeHandle(), active, active2);
                }
            }
        }
    }
    
    /**
     * Empty hook that receives the previous active value before listeners are told.
     */
    protected void onActiveChanged(final boolean b) {
        assert LIB.readCodeGenFlag(isAccessible());
    }
    
    /**
     * Adds the listener to this node's active dispatcher, creating the shared map and dispatcher
     * on first use.
     */
    public void addActiveListener(final ValueListener2 valueListener2) {
        assert LIB.readCodeGenFlag(valueListener2 != null);
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(!isDisposed());
        if (activeListeners == null) {
            activeListeners = new HashMap();
        }
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)activeListeners.get(this);
        if (valueChangeDispatcher == null) {
            valueChangeDispatcher = new ValueChangeDispatcher();
            activeListeners.put(this, valueChangeDispatcher);
        }
        valueChangeDispatcher.addListener(valueListener2);
    }
    
    /**
     * Deletes this node's entry from the active map once its last listener is removed.
     */
    public void removeActiveListener(final ValueListener2 valueListener2) {
        assert LIB.readCodeGenFlag(isAccessible());
        assert LIB.readCodeGenFlag(activeListeners != null);
        if (activeListeners != null) {
            final ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)activeListeners.get(this);
            if (valueChangeDispatcher != null) {
                valueChangeDispatcher.removeListener(valueListener2);
                if (valueChangeDispatcher.getListenerCount() == 0) {
                    activeListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Wraps this node as the event source and sends the event through dispatchEvent.
     */
    protected void notifyEvent() {
        this.dispatchEvent(new NodeEvent((EventSource)this));
    }
    
    /**
     * Instance listeners are notified first. recordEvent then runs whether or not any listener
     * exists, so events are recorded even on a node without listeners.
     */
    protected void dispatchEvent(final NodeEvent event) {
        if (this.eventListeners != null) {
            this.eventListeners.fireEvent(event);
        }
        recordEvent(this.graph().eventFeature(), this, event);
    }
    
    /**
     * Uses a per-instance EventDispatcher created on the first add, not a static map. No
     * accessibility or disposal assertion applies here.
     */
    public void addEventListener(final ValueListener2 valueListener2) {
        assert LIB.readCodeGenFlag(valueListener2 != null);
        if (this.eventListeners == null) {
            this.eventListeners = new EventDispatcher();
        }
        this.eventListeners.addListener(valueListener2);
    }
    
    /**
     * Requires an earlier addEventListener call, because eventListeners is created only there.
     */
    public void removeEventListener(final ValueListener2 valueListener2) {
        assert LIB.readCodeGenFlag(valueListener2 != null);
        this.eventListeners.removeListener(valueListener2);
    }
    
    /**
     * Abstract predicate on a SecondaryItem that each concrete subclass must supply.
     */
    protected abstract boolean acceptsInputPin(final SecondaryItem secondaryItem);
    
    @Override
    public ContextSource getGraphAsContextSource() {
        return this.graph();
    }
    
    @Override
    public CoreDataObject getRootCore() {
        return this.core();
    }
    
    @Override
    public DefaultHolder getGraphAsDefaultHolder() {
        return this.graph();
    }
    
    @Override
    public CopyHolder getCoreAsCopyHolder() {
        return this.core();
    }
    
    @Override
    public CoreNode getCoreAsCoreNode() {
        return this.core();
    }
    
    @Override
    public ContextRef getGraphAsContextRef() {
        return this.graph();
    }
    
    @Override
    public Object clone() {
        return this.core();
    }
}
