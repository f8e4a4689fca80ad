/*
 * Holds a fixed set of editing preference values on a CoreNode and tells observers when any of
 * them changes. Every value follows one path: setX may clamp the argument, and applyX returns
 * early on an equal value. Otherwise applyX passes the new value to recordChange with a descriptor
 * taken from the EditingPreferences singleton, stores it, calls the overridable onXChanged hook
 * with the old value, and finally fires this instance's ValueChangeDispatcher. Dispatchers live in
 * per-property static HashMaps keyed by instance; addXListener creates them on demand, the last
 * removal drops them, and onRemoved clears this instance's entries. A separate per-instance
 * EventDispatcher carries PreferenceEvent notifications, and every copy and clone override returns
 * a snapshot made by NodeCopier.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.BooleanPropertyRef;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.DoublePropertyRef;
import com.drarovan.ramona.core.EnumPropertyRef;
import com.drarovan.ramona.core.IntPropertyRef;
import com.drarovan.ramona.core.NodeCopier;
import com.drarovan.ramona.core.NodeValues;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.EventDispatcher;
import unnamed.PreferenceEvent;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;

/**
 * Abstract, so only a subclass is ever instantiated. Because snapshot casts this to
 * EditingPreferenceValues, copying only works when the concrete object is of that type.
 */
public abstract class PreferenceBase extends CoreNode
{

    /**
     * Protected and empty: a subclass constructs it and every value starts from its field
     * initializer, such as active true, rate 0.01 and attenuation -10.
     */
    protected PreferenceBase()
    {
    }


    /**
     * Final and empty, so subclasses cannot override it, and calling it changes no value and
     * touches no listener map.
     */
    protected final void initialize()
    {
    }


    /**
     * Removes this instance's dispatcher from each of the 42 static listener maps before the
     * superclass runs. After this the shared maps no longer hold the removed node, and its value
     * listeners stop receiving changes. A map that is still null was never created, because no
     * instance ever added a listener for that property, so it is skipped.
     */
    @Override
    public void onRemoved()
    {
        // Like every assertion wrapped this way, it runs only when assertions are enabled; here it
        // requires removal to happen on a node that is not yet disposed.
        assert(LIB.readCodeGenFlag(!isDisposed()));
        // HashMap.remove on a missing key does nothing, so an instance that never registered an
        // active listener passes through unchanged.
        if (activeListeners != null)
            activeListeners.remove(this);
        if (lockedListeners != null)
            lockedListeners.remove(this);
        if (visibleListeners != null)
            visibleListeners.remove(this);
        if (linkedListeners != null)
            linkedListeners.remove(this);
        if (armedListeners != null)
            armedListeners.remove(this);
        if (bypassedListeners != null)
            bypassedListeners.remove(this);
        if (smoothingListeners != null)
            smoothingListeners.remove(this);
        if (warpModeListeners != null)
            warpModeListeners.remove(this);
        if (quantizedListeners != null)
            quantizedListeners.remove(this);
        if (loopingListeners != null)
            loopingListeners.remove(this);
        if (rateListeners != null)
            rateListeners.remove(this);
        if (scrollModeListeners != null)
            scrollModeListeners.remove(this);
        if (soloListeners != null)
            soloListeners.remove(this);
        if (stepsListeners != null)
            stepsListeners.remove(this);
        if (offsetListeners != null)
            offsetListeners.remove(this);
        if (depthListeners != null)
            depthListeners.remove(this);
        if (attenuationListeners != null)
            attenuationListeners.remove(this);
        if (meterModeListeners != null)
            meterModeListeners.remove(this);
        if (autoScrollListeners != null)
            autoScrollListeners.remove(this);
        if (frozenListeners != null)
            frozenListeners.remove(this);
        if (colorModeListeners != null)
            colorModeListeners.remove(this);
        if (snappingListeners != null)
            snappingListeners.remove(this);
        if (followModeListeners != null)
            followModeListeners.remove(this);
        if (invertedListeners != null)
            invertedListeners.remove(this);
        if (animatedListeners != null)
            animatedListeners.remove(this);
        if (hiddenListeners != null)
            hiddenListeners.remove(this);
        if (trackingListeners != null)
            trackingListeners.remove(this);
        if (deferredListeners != null)
            deferredListeners.remove(this);
        if (expandedListeners != null)
            expandedListeners.remove(this);
        if (notifyingListeners != null)
            notifyingListeners.remove(this);
        if (clippingListeners != null)
            clippingListeners.remove(this);
        if (recordingListeners != null)
            recordingListeners.remove(this);
        if (pageTypeListeners != null)
            pageTypeListeners.remove(this);
        if (curveListeners != null)
            curveListeners.remove(this);
        if (overdriveListeners != null)
            overdriveListeners.remove(this);
        if (pendingListeners != null)
            pendingListeners.remove(this);
        if (mutedListeners != null)
            mutedListeners.remove(this);
        if (navigationModeListeners != null)
            navigationModeListeners.remove(this);
        if (stickyListeners != null)
            stickyListeners.remove(this);
        if (maxBarsListeners != null)
            maxBarsListeners.remove(this);
        if (minBarsListeners != null)
            minBarsListeners.remove(this);
        if (soloSafeListeners != null)
            soloSafeListeners.remove(this);
        // The superclass call comes last, after every static entry for this instance is gone.
        super.onRemoved();
    }


    /**
     * Makes the copy through NodeCopier. Both casts need the runtime object to be an
     * EditingPreferenceValues, or a ClassCastException is thrown. copyNode, copyValues and clone
     * all delegate here, so a change to this method changes every copy path at once.
     */
    public EditingPreferenceValues snapshot()
    {
        return (EditingPreferenceValues) new NodeCopier().copy((EditingPreferenceValues) this);
    }


    /**
     * Every property ref, every recordChange call and both context accessors take their descriptor
     * or context from this one shared EditingPreferences instance. Overriding this method
     * redirects all of them together.
     */
    public EditingPreferences getDefaults()
    {
        return EditingPreferences.INSTANCE;
    }


    // Listener dispatchers are kept in static maps keyed by instance.
    protected boolean active = true;
    /**
     * Shared by all instances: maps each instance that has active listeners to its
     * ValueChangeDispatcher. It stays null until the first addActiveListener call on any instance,
     * which is why every reader checks it for null first.
     */
    private static HashMap activeListeners;


    /**
     * Builds a new BooleanPropertyRef on each call, pairing this node with
     * getAutoArmInstrumentTrackPref. applyActive passes the same descriptor to recordChange, so
     * the ref that listeners receive names the same property as the recorded change.
     */
    public BooleanPropertyRef activeProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getAutoArmInstrumentTrackPref());
    }


    public boolean getActive()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return active;
    }


    /**
     * Booleans need no clamping, so the value goes straight to applyActive. Calling it with the
     * current value does nothing, because applyActive filters out unchanged values.
     */
    public void setActive(boolean active)
    {
        assert(isAccessAllowed());
        applyActive(active);
    }


    /**
     * Protected, so subclasses can apply a value without going through the public setter. Order
     * matters here: recordChange sees the new value while the field still holds the old one, then
     * the hook runs with the field already updated, and listeners are told last.
     */
    protected void applyActive(boolean active)
    {
        assert(isAccessAllowed());
        // An equal value returns at once, with no recorded change, no hook and no event; for
        // example setActive(true) on the default true is silent.
        if (active != this.active)
        {
            recordChange(getDefaults().getAutoArmInstrumentTrackPref(), this, active);
            // The old value is saved before the assignment so both the hook and the listeners can
            // receive it.
            boolean previousActive = this.active;
            this.active = active;
            // The subclass hook runs before outside listeners, so an override can react, or adjust
            // related state, before observers hear of the change.
            onActiveChanged(previousActive);
            // A null map means no instance has ever added an active listener; a null dispatcher
            // means this instance has none. In both cases the notification is simply skipped.
            if (activeListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) activeListeners.get(this);
                if (dispatcher != null)
                {
                    // Listeners get a freshly built property ref, then the new value, then the
                    // previous one, in that order.
                    dispatcher.fireValueChanged(activeProperty(), active, previousActive);
                }
            }
        }
    }


    /**
     * Empty hook for subclasses. It runs inside applyActive after the field holds the new value
     * and before any listener fires, and receives only the old value.
     */
    protected void onActiveChanged(boolean previousActive)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * When assertions are enabled, this rejects a null listener, disallowed access and a disposed
     * node. It then creates the shared map and this instance's dispatcher on demand and registers
     * the listener.
     */
    public void addActiveListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (activeListeners == null)
        {
            activeListeners = new HashMap();
        }
        // One dispatcher per instance per property: the first listener creates it and later
        // listeners reuse it.
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) activeListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            activeListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Unregisters the listener and deletes this instance's map entry once its dispatcher is empty,
     * so the map holds only instances with live listeners. If no instance has ever added an active
     * listener, the assertion fails when assertions are enabled; otherwise the call does nothing.
     */
    public void removeActiveListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(activeListeners != null));
        if (activeListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) activeListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                // The empty dispatcher is thrown away and a later add creates a fresh one. The map
                // itself stays allocated even when it becomes empty.
                if (dispatcher.getListenerCount() == 0)
                {
                    activeListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts false, so on a new instance setLocked(false) is silent, and the first setLocked(true)
     * records a change and fires listeners with true, then false.
     */
    protected boolean locked = false;
    /**
     * Shared across instances like every listener map here; an entry exists only for an instance
     * that currently has at least one locked listener.
     */
    private static HashMap lockedListeners;


    /**
     * Pairs this node with getAutoArmAudioTrackPref, the same descriptor applyLocked hands to
     * recordChange, so the ref listeners receive names the recorded property.
     */
    public BooleanPropertyRef lockedProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getAutoArmAudioTrackPref());
    }


    public boolean getLocked()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return locked;
    }


    public void setLocked(boolean locked)
    {
        assert(isAccessAllowed());
        applyLocked(locked);
    }


    /**
     * Same sequence as the other appliers: drop an equal value, record, store, run
     * onLockedChanged, then notify this instance's dispatcher if one exists.
     */
    protected void applyLocked(boolean locked)
    {
        assert(isAccessAllowed());
        if (locked != this.locked)
        {
            recordChange(getDefaults().getAutoArmAudioTrackPref(), this, locked);
            boolean previousLocked = this.locked;
            this.locked = locked;
            onLockedChanged(previousLocked);
            if (lockedListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) lockedListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(lockedProperty(), locked, previousLocked);
                }
            }
        }
    }


    /**
     * Called with the old value while locked already holds the new one; overrides therefore read
     * the current value from the field.
     */
    protected void onLockedChanged(boolean previousLocked)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * The first call from any instance builds lockedListeners; the first call from a given
     * instance builds that instance's dispatcher.
     */
    public void addLockedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (lockedListeners == null)
        {
            lockedListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) lockedListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            lockedListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Removing the last listener deletes this instance's entry, so a later applyLocked finds no
     * dispatcher and skips notification entirely.
     */
    public void removeLockedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(lockedListeners != null));
        if (lockedListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) lockedListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    lockedListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts false; on a new instance setVisible(true) is a change and setVisible(false) is not.
     */
    protected boolean visible = false;
    /**
     * Stays null until some instance adds a visible listener; applyVisible, removeVisibleListener
     * and onRemoved all tolerate the null.
     */
    private static HashMap visibleListeners;


    /**
     * Builds a fresh ref per call, including the one built for each fired change, tied to
     * getSelectTracksOnArrangerPref.
     */
    public BooleanPropertyRef visibleProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getSelectTracksOnArrangerPref());
    }


    public boolean getVisible()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return visible;
    }


    public void setVisible(boolean visible)
    {
        assert(isAccessAllowed());
        applyVisible(visible);
    }


    /**
     * Equality is a plain boolean comparison, so only a real flip from false to true or back
     * reaches recordChange and the listeners.
     */
    protected void applyVisible(boolean visible)
    {
        assert(isAccessAllowed());
        if (visible != this.visible)
        {
            // recordChange is called before the field is written, so at that moment visible still
            // holds the previous value.
            recordChange(getDefaults().getSelectTracksOnArrangerPref(), this, visible);
            boolean previousVisible = this.visible;
            this.visible = visible;
            onVisibleChanged(previousVisible);
            if (visibleListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) visibleListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(visibleProperty(), visible, previousVisible);
                }
            }
        }
    }


    protected void onVisibleChanged(boolean previousVisible)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Each assertion checks only when assertions are enabled; with them off, a null listener is
     * passed on to the dispatcher unchecked.
     */
    public void addVisibleListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (visibleListeners == null)
        {
            visibleListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) visibleListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            visibleListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Removing a listener that was never added still reaches removeListener, and the entry is
     * deleted only if the dispatcher's count then reads zero.
     */
    public void removeVisibleListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(visibleListeners != null));
        if (visibleListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) visibleListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    visibleListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts false, so linked listeners hear nothing until a setLinked(true) flips it.
     */
    protected boolean linked = false;
    /**
     * Keyed by instance, this single map serves every PreferenceBase object at once; each instance
     * looks up only its own entry.
     */
    private static HashMap linkedListeners;


    /**
     * Uses getSelectTracksOnLauncherPref, the descriptor applyLinked also gives recordChange.
     */
    public BooleanPropertyRef linkedProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getSelectTracksOnLauncherPref());
    }


    public boolean getLinked()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return linked;
    }


    public void setLinked(boolean linked)
    {
        assert(isAccessAllowed());
        applyLinked(linked);
    }


    /**
     * Subclasses may call this directly; it enforces the same equality filter and ordering as
     * setLinked, because setLinked only forwards here.
     */
    protected void applyLinked(boolean linked)
    {
        assert(isAccessAllowed());
        if (linked != this.linked)
        {
            recordChange(getDefaults().getSelectTracksOnLauncherPref(), this, linked);
            boolean previousLinked = this.linked;
            this.linked = linked;
            // onLinkedChanged sees linked already updated and previousLinked as the value before.
            onLinkedChanged(previousLinked);
            if (linkedListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) linkedListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(linkedProperty(), linked, previousLinked);
                }
            }
        }
    }


    protected void onLinkedChanged(boolean previousLinked)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * A listener added here receives only later changes; the current value is not replayed to it.
     */
    public void addLinkedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (linkedListeners == null)
        {
            linkedListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) linkedListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            linkedListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * The entry is removed as soon as the count reaches zero, so adding then removing one listener
     * leaves the map as it was, apart from its creation.
     */
    public void removeLinkedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(linkedListeners != null));
        if (linkedListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) linkedListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    linkedListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts true, unlike most flags here, so setArmed(true) on a new instance is silent and
     * setArmed(false) is the first real change.
     */
    protected boolean armed = true;
    /**
     * Created on demand by addArmedListener; armedListeners stays null for a program that never
     * listens to armed.
     */
    private static HashMap armedListeners;


    /**
     * Tied to getUpdatePlayStartMarkerPref; the same descriptor goes to recordChange in
     * applyArmed.
     */
    public BooleanPropertyRef armedProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getUpdatePlayStartMarkerPref());
    }


    public boolean getArmed()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return armed;
    }


    public void setArmed(boolean armed)
    {
        assert(isAccessAllowed());
        applyArmed(armed);
    }


    /**
     * From the default true, applyArmed(false) records false, stores it, calls
     * onArmedChanged(true), then fires (ref, false, true).
     */
    protected void applyArmed(boolean armed)
    {
        assert(isAccessAllowed());
        if (armed != this.armed)
        {
            recordChange(getDefaults().getUpdatePlayStartMarkerPref(), this, armed);
            boolean previousArmed = this.armed;
            this.armed = armed;
            onArmedChanged(previousArmed);
            if (armedListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) armedListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(armedProperty(), armed, previousArmed);
                }
            }
        }
    }


    /**
     * Empty unless overridden; an override runs before listeners, and whatever it changes is
     * already in place when they fire.
     */
    protected void onArmedChanged(boolean previousArmed)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Registers the listener with this instance's dispatcher, creating the map and the dispatcher
     * if this is the first armed listener anywhere or for this instance.
     */
    public void addArmedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (armedListeners == null)
        {
            armedListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) armedListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            armedListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Cleans up by instance: other instances' dispatchers in armedListeners are untouched.
     */
    public void removeArmedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(armedListeners != null));
        if (armedListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) armedListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    armedListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts false; a new instance reports bypassed false until setBypassed(true).
     */
    protected boolean bypassed = false;
    /**
     * One entry per instance with bypassed listeners; the entry goes away with the last listener
     * or when onRemoved runs.
     */
    private static HashMap bypassedListeners;


    /**
     * Uses getStartTransportOnRecordPref for both the property ref and, in applyBypassed, the
     * recorded change.
     */
    public BooleanPropertyRef bypassedProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getStartTransportOnRecordPref());
    }


    public boolean getBypassed()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return bypassed;
    }


    public void setBypassed(boolean bypassed)
    {
        assert(isAccessAllowed());
        applyBypassed(bypassed);
    }


    /**
     * A repeated setBypassed(x) with the same x stops at the comparison, so the change is recorded
     * and fired once per actual flip.
     */
    protected void applyBypassed(boolean bypassed)
    {
        assert(isAccessAllowed());
        if (bypassed != this.bypassed)
        {
            recordChange(getDefaults().getStartTransportOnRecordPref(), this, bypassed);
            boolean previousBypassed = this.bypassed;
            this.bypassed = bypassed;
            onBypassedChanged(previousBypassed);
            if (bypassedListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) bypassedListeners.get(this);
                if (dispatcher != null)
                {
                    // Listeners hear of the change only after onBypassedChanged returns; an
                    // exception in the hook would skip the notification.
                    dispatcher.fireValueChanged(bypassedProperty(), bypassed, previousBypassed);
                }
            }
        }
    }


    protected void onBypassedChanged(boolean previousBypassed)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Repeated calls reuse the dispatcher found for this instance; only the first call allocates
     * one.
     */
    public void addBypassedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (bypassedListeners == null)
        {
            bypassedListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) bypassedListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            bypassedListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * The map is looked up by this instance, so a listener registered on another instance cannot
     * be removed through this one.
     */
    public void removeBypassedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(bypassedListeners != null));
        if (bypassedListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) bypassedListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    bypassedListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts true, so the first change a new instance can record is to false.
     */
    protected boolean smoothing = true;
    /**
     * Static and created on demand; it needs the null checks because applySmoothing can run before
     * anyone listens.
     */
    private static HashMap smoothingListeners;


    /**
     * Descriptor is getStartAutomationWriteOnRecordPref, matching the recordChange call in
     * applySmoothing.
     */
    public BooleanPropertyRef smoothingProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getStartAutomationWriteOnRecordPref());
    }


    public boolean getSmoothing()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return smoothing;
    }


    public void setSmoothing(boolean smoothing)
    {
        assert(isAccessAllowed());
        applySmoothing(smoothing);
    }


    /**
     * Steps, in order: compare with the field, record the new value, save the old one, assign, run
     * the hook, notify this instance's dispatcher.
     */
    protected void applySmoothing(boolean smoothing)
    {
        assert(isAccessAllowed());
        if (smoothing != this.smoothing)
        {
            recordChange(getDefaults().getStartAutomationWriteOnRecordPref(), this, smoothing);
            boolean previousSmoothing = this.smoothing;
            this.smoothing = smoothing;
            onSmoothingChanged(previousSmoothing);
            if (smoothingListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) smoothingListeners.get(this);
                if (dispatcher != null)
                {
                    // The property ref is built only when a dispatcher exists, so a change with no
                    // listeners allocates no ref here.
                    dispatcher.fireValueChanged(smoothingProperty(), smoothing, previousSmoothing);
                }
            }
        }
    }


    protected void onSmoothingChanged(boolean previousSmoothing)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Assertions block registering on a disposed node when they are enabled; with them disabled
     * the listener is added anyway.
     */
    public void addSmoothingListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (smoothingListeners == null)
        {
            smoothingListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) smoothingListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            smoothingListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * After this, a smoothing change on this instance fires only to the listeners that remain, or
     * to none if the entry was removed.
     */
    public void removeSmoothingListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(smoothingListeners != null));
        if (smoothingListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) smoothingListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    smoothingListeners.remove(this);
                }
            }
        }
    }


    /**
     * Enum value starting at PlaybackMode.STRETCH; it is compared with equals rather than with a
     * primitive check.
     */
    protected PlaybackMode warpMode = PlaybackMode.STRETCH;
    /**
     * Holds warpMode dispatchers for all instances, keyed by instance; null until the first
     * addWarpModeListener.
     */
    private static HashMap warpModeListeners;


    /**
     * Enum-valued properties use EnumPropertyRef; this one pairs with
     * getDefaultAudioPlaybackModePref.
     */
    public EnumPropertyRef warpModeProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new EnumPropertyRef(this, getDefaults().getDefaultAudioPlaybackModePref());
    }


    public PlaybackMode getWarpMode()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return warpMode;
    }


    /**
     * Passes the mode unchanged; there is no range for an enum, only the non-null rule that
     * applyWarpMode asserts.
     */
    public void setWarpMode(PlaybackMode warpMode)
    {
        assert(isAccessAllowed());
        applyWarpMode(warpMode);
    }


    /**
     * null must not be passed. The assertion catches it when assertions are enabled; with them
     * off, warpMode.equals throws NullPointerException before anything is recorded.
     */
    protected void applyWarpMode(PlaybackMode warpMode)
    {
        assert(isAccessAllowed());
        assert(warpMode != null);
        // For an enum, equals is identity, so setting STRETCH while STRETCH is held is filtered
        // out here.
        if (!warpMode.equals(this.warpMode))
        {
            recordChange(getDefaults().getDefaultAudioPlaybackModePref(), this, warpMode);
            // The previous mode is kept as a PlaybackMode and given to both onWarpModeChanged and
            // the dispatcher.
            PlaybackMode previousWarpMode = this.warpMode;
            this.warpMode = warpMode;
            onWarpModeChanged(previousWarpMode);
            if (warpModeListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) warpModeListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(warpModeProperty(), warpMode, previousWarpMode);
                }
            }
        }
    }


    protected void onWarpModeChanged(PlaybackMode previousWarpMode)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Registration works the same way as for the boolean properties; the dispatcher type does not
     * depend on the value type.
     */
    public void addWarpModeListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (warpModeListeners == null)
        {
            warpModeListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) warpModeListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            warpModeListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * If warpModeListeners is still null, the assertion fails when assertions are enabled;
     * otherwise the method returns without effect.
     */
    public void removeWarpModeListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(warpModeListeners != null));
        if (warpModeListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) warpModeListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    warpModeListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts true, so listeners first hear from it when it turns false.
     */
    protected boolean quantized = true;
    /**
     * Cleared for this instance in onRemoved along with the other maps.
     */
    private static HashMap quantizedListeners;


    /**
     * Descriptor getTrackAutomationFollowsClipPref; any subclass that changes it here should
     * change it in applyQuantized as well, or the ref and the recorded change would name different
     * properties.
     */
    public BooleanPropertyRef quantizedProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getTrackAutomationFollowsClipPref());
    }


    public boolean getQuantized()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return quantized;
    }


    public void setQuantized(boolean quantized)
    {
        assert(isAccessAllowed());
        applyQuantized(quantized);
    }


    /**
     * A no-op for an equal value; otherwise it records, stores, calls onQuantizedChanged and fires
     * (ref, new, old).
     */
    protected void applyQuantized(boolean quantized)
    {
        assert(isAccessAllowed());
        if (quantized != this.quantized)
        {
            recordChange(getDefaults().getTrackAutomationFollowsClipPref(), this, quantized);
            boolean previousQuantized = this.quantized;
            this.quantized = quantized;
            onQuantizedChanged(previousQuantized);
            if (quantizedListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) quantizedListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(quantizedProperty(), quantized, previousQuantized);
                }
            }
        }
    }


    protected void onQuantizedChanged(boolean previousQuantized)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Adding makes this instance a key in quantizedListeners until the last listener is removed or
     * the node is removed.
     */
    public void addQuantizedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (quantizedListeners == null)
        {
            quantizedListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) quantizedListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            quantizedListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * The zero-count check runs after every removal, so the entry lives exactly as long as the
     * dispatcher has listeners.
     */
    public void removeQuantizedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(quantizedListeners != null));
        if (quantizedListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) quantizedListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    quantizedListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts true; setLooping(false) on a new instance is the first recorded change.
     */
    protected boolean looping = true;
    /**
     * Static per-property map; the first listener on any instance allocates it.
     */
    private static HashMap loopingListeners;


    /**
     * Tied to getAntiClickFadesOnSplitPref, shared with recordChange in applyLooping.
     */
    public BooleanPropertyRef loopingProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getAntiClickFadesOnSplitPref());
    }


    public boolean getLooping()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return looping;
    }


    public void setLooping(boolean looping)
    {
        assert(isAccessAllowed());
        applyLooping(looping);
    }


    /**
     * onLoopingChanged runs between the assignment and the dispatch, so anything it reads from
     * this instance already shows the new value.
     */
    protected void applyLooping(boolean looping)
    {
        assert(isAccessAllowed());
        if (looping != this.looping)
        {
            recordChange(getDefaults().getAntiClickFadesOnSplitPref(), this, looping);
            boolean previousLooping = this.looping;
            this.looping = looping;
            onLoopingChanged(previousLooping);
            if (loopingListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) loopingListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(loopingProperty(), looping, previousLooping);
                }
            }
        }
    }


    protected void onLoopingChanged(boolean previousLooping)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Works like the other adders: the map and the dispatcher are created lazily, and then the
     * listener is registered.
     */
    public void addLoopingListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (loopingListeners == null)
        {
            loopingListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) loopingListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            loopingListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Deletes this instance's entry once its last looping listener goes, so notifications stop
     * without a dispatcher lookup hit.
     */
    public void removeLoopingListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(loopingListeners != null));
        if (loopingListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) loopingListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    loopingListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts at 0.01, inside the 0.001 to 0.05 range that setRate enforces.
     */
    protected double rate = 0.01;
    /**
     * Same lazy, instance-keyed scheme as the boolean maps, with double values passed through to
     * the dispatcher.
     */
    private static HashMap rateListeners;


    /**
     * A DoublePropertyRef tied to getAntiClickFadeLengthPref; applyRate records changes under the
     * same descriptor.
     */
    public DoublePropertyRef rateProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new DoublePropertyRef(this, getDefaults().getAntiClickFadeLengthPref());
    }


    public double getRate()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return rate;
    }


    /**
     * Clamps into [0.001, 0.05]: setRate(0.2) stores 0.05, setRate(0.0005) stores 0.001 and
     * setRate(0.02) stores 0.02 unchanged.
     */
    public void setRate(double rate)
    {
        assert(isAccessAllowed());
        applyRate(Math.min(Math.max(rate, 0.001), 0.05));
    }


    /**
     * Callers that skip setRate must pass a value already in range; the assertions check the range
     * only when assertions are enabled and do not clamp.
     */
    protected void applyRate(double rate)
    {
        assert(LIB.readCodeGenFlag(rate >= 0.001));
        assert(LIB.readCodeGenFlag(rate <= 0.05));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        // Exact double comparison, so any difference in the last bit counts as a change; a clamp
        // result equal to the stored value, such as setRate(0.9) twice, is a no-op the second
        // time.
        if (rate != this.rate)
        {
            recordChange(getDefaults().getAntiClickFadeLengthPref(), this, rate);
            double previousRate = this.rate;
            this.rate = rate;
            onRateChanged(previousRate);
            if (rateListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) rateListeners.get(this);
                if (dispatcher != null)
                {
                    // Fires with the clamped value rather than the caller's original argument,
                    // since clamping happened before applyRate was called.
                    dispatcher.fireValueChanged(rateProperty(), rate, previousRate);
                }
            }
        }
    }


    /**
     * Gets the old double; the field already holds the clamped new value when this runs.
     */
    protected void onRateChanged(double previousRate)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * No value check happens here; listeners are registered whether or not rate ever changes.
     */
    public void addRateListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (rateListeners == null)
        {
            rateListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) rateListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            rateListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Removal never touches the stored rate, only this instance's dispatcher.
     */
    public void removeRateListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(rateListeners != null));
        if (rateListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) rateListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    rateListeners.remove(this);
                }
            }
        }
    }


    /**
     * Enum value starting at ScrollMode.PAGE_SCROLL.
     */
    protected ScrollMode scrollMode = ScrollMode.PAGE_SCROLL;
    /**
     * Null until the first scroll-mode listener is added by any instance.
     */
    private static HashMap scrollModeListeners;


    /**
     * Uses getPlayheadFollowModePref for the EnumPropertyRef and for the recorded change.
     */
    public EnumPropertyRef scrollModeProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new EnumPropertyRef(this, getDefaults().getPlayheadFollowModePref());
    }


    public ScrollMode getScrollMode()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return scrollMode;
    }


    public void setScrollMode(ScrollMode scrollMode)
    {
        assert(isAccessAllowed());
        applyScrollMode(scrollMode);
    }


    /**
     * Rejects null only by assertion; with assertions off, a null argument throws
     * NullPointerException at the equals call.
     */
    protected void applyScrollMode(ScrollMode scrollMode)
    {
        assert(isAccessAllowed());
        assert(scrollMode != null);
        // Comparing the new value's equals against the field means the argument, not the stored
        // value, must be non-null.
        if (!scrollMode.equals(this.scrollMode))
        {
            recordChange(getDefaults().getPlayheadFollowModePref(), this, scrollMode);
            ScrollMode previousScrollMode = this.scrollMode;
            this.scrollMode = scrollMode;
            onScrollModeChanged(previousScrollMode);
            if (scrollModeListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) scrollModeListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(scrollModeProperty(), scrollMode, previousScrollMode);
                }
            }
        }
    }


    /**
     * Receives the prior ScrollMode; the field already holds the new mode.
     */
    protected void onScrollModeChanged(ScrollMode previousScrollMode)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * The dispatcher is shared by all scroll-mode listeners of this instance, and each change
     * fires to all of them through it.
     */
    public void addScrollModeListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (scrollModeListeners == null)
        {
            scrollModeListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) scrollModeListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            scrollModeListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Once the count reaches zero the instance drops out of scrollModeListeners, and
     * applyScrollMode then skips notification.
     */
    public void removeScrollModeListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(scrollModeListeners != null));
        if (scrollModeListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) scrollModeListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    scrollModeListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts false, so only setSolo(true) changes a new instance.
     */
    protected boolean solo = false;
    /**
     * Keyed by instance and shared by every PreferenceBase object in the process.
     */
    private static HashMap soloListeners;


    /**
     * Pairs this node with getShowLoopRegionPref; applySolo records under the same descriptor.
     */
    public BooleanPropertyRef soloProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getShowLoopRegionPref());
    }


    public boolean getSolo()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return solo;
    }


    public void setSolo(boolean solo)
    {
        assert(isAccessAllowed());
        applySolo(solo);
    }


    /**
     * Follows the fixed order: filter, record, store, hook, notify. Moving the assignment before
     * recordChange would change what recordChange sees in the field.
     */
    protected void applySolo(boolean solo)
    {
        assert(isAccessAllowed());
        if (solo != this.solo)
        {
            recordChange(getDefaults().getShowLoopRegionPref(), this, solo);
            boolean previousSolo = this.solo;
            this.solo = solo;
            onSoloChanged(previousSolo);
            if (soloListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) soloListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(soloProperty(), solo, previousSolo);
                }
            }
        }
    }


    protected void onSoloChanged(boolean previousSolo)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Registration assertions are checked only with assertions enabled; the map update runs in
     * either case.
     */
    public void addSoloListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (soloListeners == null)
        {
            soloListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) soloListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            soloListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Removing from an instance with no solo dispatcher is a no-op, since the dispatcher lookup
     * returns null.
     */
    public void removeSoloListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(soloListeners != null));
        if (soloListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) soloListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    soloListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts at 1; there is no range beyond int itself.
     */
    protected int steps = 1;
    /**
     * Holds steps dispatchers by instance and stays null until a steps listener is added.
     */
    private static HashMap stepsListeners;


    /**
     * IntPropertyRef tied to getDefaultStretchModeLongPref, the same descriptor applySteps records
     * under.
     */
    public IntPropertyRef stepsProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new IntPropertyRef(this, getDefaults().getDefaultStretchModeLongPref());
    }


    public int getSteps()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return steps;
    }


    /**
     * Clamping to Integer.MIN_VALUE and Integer.MAX_VALUE leaves every int unchanged, so any
     * value, including zero and negatives, reaches applySteps as given.
     */
    public void setSteps(int steps)
    {
        assert(isAccessAllowed());
        applySteps(Math.min(Math.max(steps, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }


    /**
     * The bound assertions hold for every int, so only the access assertion can fail here.
     */
    protected void applySteps(int steps)
    {
        assert(LIB.readCodeGenFlag(steps >= Integer.MIN_VALUE));
        assert(LIB.readCodeGenFlag(steps <= Integer.MAX_VALUE));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        // Integer comparison; setSteps(1) on a new instance is silent because 1 is the default.
        if (steps != this.steps)
        {
            recordChange(getDefaults().getDefaultStretchModeLongPref(), this, steps);
            int previousSteps = this.steps;
            this.steps = steps;
            onStepsChanged(previousSteps);
            if (stepsListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) stepsListeners.get(this);
                if (dispatcher != null)
                {
                    // The int values are passed to the dispatcher together with a fresh
                    // IntPropertyRef.
                    dispatcher.fireValueChanged(stepsProperty(), steps, previousSteps);
                }
            }
        }
    }


    /**
     * Gets the previous int while steps already holds the new one.
     */
    protected void onStepsChanged(int previousSteps)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Lazily creates the map and this instance's dispatcher, then registers the listener.
     */
    public void addStepsListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (stepsListeners == null)
        {
            stepsListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) stepsListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            stepsListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Drops this instance's entry when its dispatcher empties.
     */
    public void removeStepsListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(stepsListeners != null));
        if (stepsListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) stepsListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    stepsListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts at 0, so setOffset(0) on a new instance records nothing.
     */
    protected int offset = 0;
    /**
     * Created by the first addOffsetListener on any instance.
     */
    private static HashMap offsetListeners;


    /**
     * Uses getDefaultStretchModeShortPref for the ref and for recordChange.
     */
    public IntPropertyRef offsetProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new IntPropertyRef(this, getDefaults().getDefaultStretchModeShortPref());
    }


    public int getOffset()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return offset;
    }


    /**
     * Like setSteps, the full-int clamp passes any int through, so negative offsets are stored as
     * given.
     */
    public void setOffset(int offset)
    {
        assert(isAccessAllowed());
        applyOffset(Math.min(Math.max(offset, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }


    /**
     * For example, from 0, applyOffset(-3) records -3, stores it, calls onOffsetChanged(0) and
     * fires (ref, -3, 0).
     */
    protected void applyOffset(int offset)
    {
        assert(LIB.readCodeGenFlag(offset >= Integer.MIN_VALUE));
        assert(LIB.readCodeGenFlag(offset <= Integer.MAX_VALUE));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        if (offset != this.offset)
        {
            recordChange(getDefaults().getDefaultStretchModeShortPref(), this, offset);
            int previousOffset = this.offset;
            this.offset = offset;
            onOffsetChanged(previousOffset);
            if (offsetListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) offsetListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(offsetProperty(), offset, previousOffset);
                }
            }
        }
    }


    /**
     * The old offset is the only argument; the new one is read from the field.
     */
    protected void onOffsetChanged(int previousOffset)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Listeners attach per instance; a listener on one instance hears nothing from another.
     */
    public void addOffsetListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (offsetListeners == null)
        {
            offsetListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) offsetListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            offsetListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Removing the last offset listener removes the instance key, leaving other instances' keys in
     * place.
     */
    public void removeOffsetListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(offsetListeners != null));
        if (offsetListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) offsetListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    offsetListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts at 1, any int allowed.
     */
    protected int depth = 1;
    /**
     * Static, instance-keyed, and null until the first depth listener is added.
     */
    private static HashMap depthListeners;


    /**
     * IntPropertyRef with getDefaultStretchModeInternalPref, which applyDepth also passes to
     * recordChange.
     */
    public IntPropertyRef depthProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new IntPropertyRef(this, getDefaults().getDefaultStretchModeInternalPref());
    }


    public int getDepth()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return depth;
    }


    /**
     * The clamp bounds are the int limits, so the value reaches applyDepth unchanged.
     */
    public void setDepth(int depth)
    {
        assert(isAccessAllowed());
        applyDepth(Math.min(Math.max(depth, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }


    /**
     * Filters equal values, then records, stores, runs onDepthChanged and notifies in that order.
     */
    protected void applyDepth(int depth)
    {
        assert(LIB.readCodeGenFlag(depth >= Integer.MIN_VALUE));
        assert(LIB.readCodeGenFlag(depth <= Integer.MAX_VALUE));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        if (depth != this.depth)
        {
            recordChange(getDefaults().getDefaultStretchModeInternalPref(), this, depth);
            int previousDepth = this.depth;
            this.depth = depth;
            onDepthChanged(previousDepth);
            if (depthListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) depthListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(depthProperty(), depth, previousDepth);
                }
            }
        }
    }


    /**
     * An empty default; subclasses that override it see depth already updated.
     */
    protected void onDepthChanged(int previousDepth)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Each instance keeps its own dispatcher in depthListeners, made on its first depth listener.
     */
    public void addDepthListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (depthListeners == null)
        {
            depthListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) depthListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            depthListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * After the last removal, depth changes on this instance go unheard until a listener is added
     * again.
     */
    public void removeDepthListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(depthListeners != null));
        if (depthListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) depthListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    depthListeners.remove(this);
                }
            }
        }
    }


    /**
     * Stored as a byte starting at -10; the setter keeps it within -20 to 0, which a byte holds
     * exactly.
     */
    protected byte attenuation = -10;
    /**
     * Instance-keyed map for attenuation dispatchers, null until the first listener.
     */
    private static HashMap attenuationListeners;


    /**
     * Although the field is a byte, the property is exposed as an IntPropertyRef tied to
     * getDefaultTrackVolumePref.
     */
    public IntPropertyRef attenuationProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new IntPropertyRef(this, getDefaults().getDefaultTrackVolumePref());
    }


    /**
     * Widens the stored byte to int, so callers always see a value from -20 to 0 when the value
     * came through the setter.
     */
    public int getAttenuation()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return attenuation;
    }


    /**
     * Clamps into [-20, 0]: setAttenuation(-35) stores -20, setAttenuation(5) stores 0 and
     * setAttenuation(-7) stores -7.
     */
    public void setAttenuation(int attenuation)
    {
        assert(isAccessAllowed());
        applyAttenuation(Math.min(Math.max(attenuation, -20), 0));
    }


    /**
     * Direct callers must pass a value from -20 to 0; the assertions check that only when enabled,
     * and the byte cast below would wrap a value outside the byte range.
     */
    protected void applyAttenuation(int attenuation)
    {
        assert(LIB.readCodeGenFlag(attenuation >= -20));
        assert(LIB.readCodeGenFlag(attenuation <= 0));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        // The int argument is compared with the widened byte, so -10 against the default -10 is no
        // change.
        if (attenuation != this.attenuation)
        {
            recordChange(getDefaults().getDefaultTrackVolumePref(), this, attenuation);
            // The old byte is widened to int before it is handed to the hook and to the listeners.
            int previousAttenuation = this.attenuation;
            // Values in -20..0 fit in a byte, so the cast keeps the number unchanged.
            this.attenuation = (byte) attenuation;
            onAttenuationChanged(previousAttenuation);
            if (attenuationListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) attenuationListeners.get(this);
                if (dispatcher != null)
                {
                    // The dispatcher receives int values, not bytes.
                    dispatcher.fireValueChanged(attenuationProperty(), attenuation, previousAttenuation);
                }
            }
        }
    }


    /**
     * Receives the previous attenuation as an int.
     */
    protected void onAttenuationChanged(int previousAttenuation)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Registers like every other adder; allocation happens only on first use.
     */
    public void addAttenuationListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (attenuationListeners == null)
        {
            attenuationListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) attenuationListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            attenuationListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Deletes this instance's attenuation entry once no listener remains.
     */
    public void removeAttenuationListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(attenuationListeners != null));
        if (attenuationListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) attenuationListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    attenuationListeners.remove(this);
                }
            }
        }
    }


    /**
     * Enum value starting at MeterMode.PEAK_RMS.
     */
    protected MeterMode meterMode = MeterMode.PEAK_RMS;
    /**
     * Null until the first meter-mode listener is added by any instance.
     */
    private static HashMap meterModeListeners;


    /**
     * EnumPropertyRef tied to getMeterModePref, also used in applyMeterMode.
     */
    public EnumPropertyRef meterModeProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new EnumPropertyRef(this, getDefaults().getMeterModePref());
    }


    public MeterMode getMeterMode()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return meterMode;
    }


    public void setMeterMode(MeterMode meterMode)
    {
        assert(isAccessAllowed());
        applyMeterMode(meterMode);
    }


    /**
     * A null argument fails the assertion when enabled, or throws NullPointerException at equals
     * otherwise; in neither case is the field changed.
     */
    protected void applyMeterMode(MeterMode meterMode)
    {
        assert(isAccessAllowed());
        assert(meterMode != null);
        // The same mode given twice is compared with equals and ignored the second time.
        if (!meterMode.equals(this.meterMode))
        {
            recordChange(getDefaults().getMeterModePref(), this, meterMode);
            MeterMode previousMeterMode = this.meterMode;
            this.meterMode = meterMode;
            onMeterModeChanged(previousMeterMode);
            if (meterModeListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) meterModeListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(meterModeProperty(), meterMode, previousMeterMode);
                }
            }
        }
    }


    /**
     * Called after meterMode is reassigned, with the previous mode as its argument.
     */
    protected void onMeterModeChanged(MeterMode previousMeterMode)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Lazily builds storage, then registers the listener.
     */
    public void addMeterModeListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (meterModeListeners == null)
        {
            meterModeListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) meterModeListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            meterModeListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Removes this instance from meterModeListeners when its last listener leaves.
     */
    public void removeMeterModeListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(meterModeListeners != null));
        if (meterModeListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) meterModeListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    meterModeListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts true; the first recordable change on a new instance is to false.
     */
    protected boolean autoScroll = true;
    /**
     * Instance-keyed map of autoScroll dispatchers; created lazily.
     */
    private static HashMap autoScrollListeners;


    /**
     * Tied to getCompensateLatencyPref for both the ref and the recorded change.
     */
    public BooleanPropertyRef autoScrollProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getCompensateLatencyPref());
    }


    public boolean getAutoScroll()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return autoScroll;
    }


    public void setAutoScroll(boolean autoScroll)
    {
        assert(isAccessAllowed());
        applyAutoScroll(autoScroll);
    }


    /**
     * An unchanged value exits at the comparison; a changed one records, stores, calls
     * onAutoScrollChanged and then notifies.
     */
    protected void applyAutoScroll(boolean autoScroll)
    {
        assert(isAccessAllowed());
        if (autoScroll != this.autoScroll)
        {
            recordChange(getDefaults().getCompensateLatencyPref(), this, autoScroll);
            boolean previousAutoScroll = this.autoScroll;
            this.autoScroll = autoScroll;
            onAutoScrollChanged(previousAutoScroll);
            if (autoScrollListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) autoScrollListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(autoScrollProperty(), autoScroll, previousAutoScroll);
                }
            }
        }
    }


    protected void onAutoScrollChanged(boolean previousAutoScroll)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * The access and disposal assertions guard registration only when assertions are enabled.
     */
    public void addAutoScrollListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (autoScrollListeners == null)
        {
            autoScrollListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) autoScrollListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            autoScrollListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * When the dispatcher is empty after removal, its entry goes and the map remains allocated.
     */
    public void removeAutoScrollListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(autoScrollListeners != null));
        if (autoScrollListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) autoScrollListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    autoScrollListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts false; setFrozen(true) is the first real change.
     */
    protected boolean frozen = false;
    /**
     * Shared static map keyed by instance, null until a frozen listener is added.
     */
    private static HashMap frozenListeners;


    /**
     * Uses getAutoHideShowDeviceWindowsPref for the ref and in applyFrozen.
     */
    public BooleanPropertyRef frozenProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getAutoHideShowDeviceWindowsPref());
    }


    public boolean getFrozen()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return frozen;
    }


    public void setFrozen(boolean frozen)
    {
        assert(isAccessAllowed());
        applyFrozen(frozen);
    }


    /**
     * Notification happens last, after onFrozenChanged, and only when this instance has a
     * dispatcher.
     */
    protected void applyFrozen(boolean frozen)
    {
        assert(isAccessAllowed());
        if (frozen != this.frozen)
        {
            recordChange(getDefaults().getAutoHideShowDeviceWindowsPref(), this, frozen);
            boolean previousFrozen = this.frozen;
            this.frozen = frozen;
            onFrozenChanged(previousFrozen);
            if (frozenListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) frozenListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(frozenProperty(), frozen, previousFrozen);
                }
            }
        }
    }


    protected void onFrozenChanged(boolean previousFrozen)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * The first call on any instance creates frozenListeners; later calls reuse it.
     */
    public void addFrozenListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (frozenListeners == null)
        {
            frozenListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) frozenListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            frozenListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Removal through this instance affects only this instance's dispatcher.
     */
    public void removeFrozenListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(frozenListeners != null));
        if (frozenListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) frozenListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    frozenListeners.remove(this);
                }
            }
        }
    }


    /**
     * Enum value starting at ColorMode.NONE.
     */
    protected ColorMode colorMode = ColorMode.NONE;
    /**
     * Null until some instance adds a color-mode listener.
     */
    private static HashMap colorModeListeners;


    /**
     * EnumPropertyRef tied to getPreRollPref; applyColorMode records under the same descriptor.
     */
    public EnumPropertyRef colorModeProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new EnumPropertyRef(this, getDefaults().getPreRollPref());
    }


    public ColorMode getColorMode()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return colorMode;
    }


    public void setColorMode(ColorMode colorMode)
    {
        assert(isAccessAllowed());
        applyColorMode(colorMode);
    }


    /**
     * The argument must be non-null: the assertion checks it when enabled, and otherwise equals
     * throws NullPointerException.
     */
    protected void applyColorMode(ColorMode colorMode)
    {
        assert(isAccessAllowed());
        assert(colorMode != null);
        // Re-setting NONE on a new instance stops here without recording.
        if (!colorMode.equals(this.colorMode))
        {
            recordChange(getDefaults().getPreRollPref(), this, colorMode);
            ColorMode previousColorMode = this.colorMode;
            this.colorMode = colorMode;
            onColorModeChanged(previousColorMode);
            if (colorModeListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) colorModeListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(colorModeProperty(), colorMode, previousColorMode);
                }
            }
        }
    }


    /**
     * Receives the previous ColorMode after the field is reassigned.
     */
    protected void onColorModeChanged(ColorMode previousColorMode)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Creates the map and the dispatcher when needed and adds the listener.
     */
    public void addColorModeListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (colorModeListeners == null)
        {
            colorModeListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) colorModeListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            colorModeListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Removing the last listener deletes this instance's key.
     */
    public void removeColorModeListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(colorModeListeners != null));
        if (colorModeListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) colorModeListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    colorModeListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts true, so setSnapping(false) is the first change on a new instance.
     */
    protected boolean snapping = true;
    /**
     * Static, keyed by instance, created by the first snapping listener.
     */
    private static HashMap snappingListeners;


    /**
     * Tied to getMetronomePreRollPref, matching recordChange in applySnapping.
     */
    public BooleanPropertyRef snappingProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getMetronomePreRollPref());
    }


    public boolean getSnapping()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return snapping;
    }


    public void setSnapping(boolean snapping)
    {
        assert(isAccessAllowed());
        applySnapping(snapping);
    }


    /**
     * Records and stores the new value, calls onSnappingChanged with the old one, then fires (ref,
     * new, old) to this instance's listeners.
     */
    protected void applySnapping(boolean snapping)
    {
        assert(isAccessAllowed());
        if (snapping != this.snapping)
        {
            recordChange(getDefaults().getMetronomePreRollPref(), this, snapping);
            boolean previousSnapping = this.snapping;
            this.snapping = snapping;
            onSnappingChanged(previousSnapping);
            if (snappingListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) snappingListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(snappingProperty(), snapping, previousSnapping);
                }
            }
        }
    }


    protected void onSnappingChanged(boolean previousSnapping)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * The dispatcher is made once per instance and reused for every further snapping listener.
     */
    public void addSnappingListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (snappingListeners == null)
        {
            snappingListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) snappingListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            snappingListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * The zero-count check keeps snappingListeners free of empty dispatchers.
     */
    public void removeSnappingListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(snappingListeners != null));
        if (snappingListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) snappingListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    snappingListeners.remove(this);
                }
            }
        }
    }


    /**
     * Enum value starting at FollowMode.OFF.
     */
    protected FollowMode followMode = FollowMode.OFF;
    /**
     * Null until the first follow-mode listener anywhere.
     */
    private static HashMap followModeListeners;


    /**
     * EnumPropertyRef tied to getRecordingQuantizationGridPref, the same descriptor recorded in
     * applyFollowMode.
     */
    public EnumPropertyRef followModeProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new EnumPropertyRef(this, getDefaults().getRecordingQuantizationGridPref());
    }


    public FollowMode getFollowMode()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return followMode;
    }


    public void setFollowMode(FollowMode followMode)
    {
        assert(isAccessAllowed());
        applyFollowMode(followMode);
    }


    /**
     * A null mode is rejected by assertion when enabled and otherwise throws NullPointerException
     * at equals, before recording.
     */
    protected void applyFollowMode(FollowMode followMode)
    {
        assert(isAccessAllowed());
        assert(followMode != null);
        // Setting OFF on a new instance is filtered out here.
        if (!followMode.equals(this.followMode))
        {
            recordChange(getDefaults().getRecordingQuantizationGridPref(), this, followMode);
            FollowMode previousFollowMode = this.followMode;
            this.followMode = followMode;
            onFollowModeChanged(previousFollowMode);
            if (followModeListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) followModeListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(followModeProperty(), followMode, previousFollowMode);
                }
            }
        }
    }


    /**
     * Receives the prior FollowMode; the field already holds the new value.
     */
    protected void onFollowModeChanged(FollowMode previousFollowMode)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Lazily allocates the map and the dispatcher, then registers the listener.
     */
    public void addFollowModeListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (followModeListeners == null)
        {
            followModeListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) followModeListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            followModeListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Once the last listener leaves, this instance's key is removed.
     */
    public void removeFollowModeListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(followModeListeners != null));
        if (followModeListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) followModeListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    followModeListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts true; only setInverted(false) changes a new instance.
     */
    protected boolean inverted = true;
    /**
     * Instance-keyed static map, allocated on the first inverted listener.
     */
    private static HashMap invertedListeners;


    /**
     * Uses getQuantizeNoteLengthPref for the ref and in applyInverted.
     */
    public BooleanPropertyRef invertedProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getQuantizeNoteLengthPref());
    }


    public boolean getInverted()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return inverted;
    }


    public void setInverted(boolean inverted)
    {
        assert(isAccessAllowed());
        applyInverted(inverted);
    }


    /**
     * Follows the shared order of record, store, hook and notify, and skips all of it for an equal
     * value.
     */
    protected void applyInverted(boolean inverted)
    {
        assert(isAccessAllowed());
        if (inverted != this.inverted)
        {
            recordChange(getDefaults().getQuantizeNoteLengthPref(), this, inverted);
            boolean previousInverted = this.inverted;
            this.inverted = inverted;
            onInvertedChanged(previousInverted);
            if (invertedListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) invertedListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(invertedProperty(), inverted, previousInverted);
                }
            }
        }
    }


    protected void onInvertedChanged(boolean previousInverted)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Adds to this instance's dispatcher, creating it on first use.
     */
    public void addInvertedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (invertedListeners == null)
        {
            invertedListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) invertedListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            invertedListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * The entry is deleted when the dispatcher is empty after removal.
     */
    public void removeInvertedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(invertedListeners != null));
        if (invertedListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) invertedListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    invertedListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts true, so the first recorded change on a new instance is to false.
     */
    protected boolean animated = true;
    /**
     * Null until an animated listener is added by any instance.
     */
    private static HashMap animatedListeners;


    /**
     * Tied to getShowArrangerAutomationWritePref for the ref and the recorded change.
     */
    public BooleanPropertyRef animatedProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getShowArrangerAutomationWritePref());
    }


    public boolean getAnimated()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return animated;
    }


    public void setAnimated(boolean animated)
    {
        assert(isAccessAllowed());
        applyAnimated(animated);
    }


    /**
     * onAnimatedChanged runs before listeners, with animated already set.
     */
    protected void applyAnimated(boolean animated)
    {
        assert(isAccessAllowed());
        if (animated != this.animated)
        {
            recordChange(getDefaults().getShowArrangerAutomationWritePref(), this, animated);
            boolean previousAnimated = this.animated;
            this.animated = animated;
            onAnimatedChanged(previousAnimated);
            if (animatedListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) animatedListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(animatedProperty(), animated, previousAnimated);
                }
            }
        }
    }


    protected void onAnimatedChanged(boolean previousAnimated)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Registration runs the assertions (when enabled), then lazy allocation, then addListener.
     */
    public void addAnimatedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (animatedListeners == null)
        {
            animatedListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) animatedListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            animatedListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Removing from a key with no dispatcher does nothing.
     */
    public void removeAnimatedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(animatedListeners != null));
        if (animatedListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) animatedListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    animatedListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts false; setHidden(true) is the first change.
     */
    protected boolean hidden = false;
    /**
     * Static map keyed by instance, created on the first hidden listener.
     */
    private static HashMap hiddenListeners;


    /**
     * Pairs with getShowArrangerOverdubPref, used again in applyHidden.
     */
    public BooleanPropertyRef hiddenProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getShowArrangerOverdubPref());
    }


    public boolean getHidden()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return hidden;
    }


    public void setHidden(boolean hidden)
    {
        assert(isAccessAllowed());
        applyHidden(hidden);
    }


    /**
     * An equal value returns silently; otherwise the value is recorded, stored, passed to the hook
     * and then fired.
     */
    protected void applyHidden(boolean hidden)
    {
        assert(isAccessAllowed());
        if (hidden != this.hidden)
        {
            recordChange(getDefaults().getShowArrangerOverdubPref(), this, hidden);
            boolean previousHidden = this.hidden;
            this.hidden = hidden;
            onHiddenChanged(previousHidden);
            if (hiddenListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) hiddenListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(hiddenProperty(), hidden, previousHidden);
                }
            }
        }
    }


    protected void onHiddenChanged(boolean previousHidden)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Creates the map and this instance's dispatcher on demand.
     */
    public void addHiddenListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (hiddenListeners == null)
        {
            hiddenListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) hiddenListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            hiddenListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Drops the instance's key once the count reaches zero.
     */
    public void removeHiddenListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(hiddenListeners != null));
        if (hiddenListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) hiddenListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    hiddenListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts false, like most flags here.
     */
    protected boolean tracking = false;
    /**
     * Null until the first tracking listener is added.
     */
    private static HashMap trackingListeners;


    /**
     * Uses getShowClipLauncherAutomationWritePref for both the ref and recordChange.
     */
    public BooleanPropertyRef trackingProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getShowClipLauncherAutomationWritePref());
    }


    public boolean getTracking()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return tracking;
    }


    public void setTracking(boolean tracking)
    {
        assert(isAccessAllowed());
        applyTracking(tracking);
    }


    /**
     * The old value is captured after recordChange and before the assignment, and both the hook
     * and the listeners receive it.
     */
    protected void applyTracking(boolean tracking)
    {
        assert(isAccessAllowed());
        if (tracking != this.tracking)
        {
            recordChange(getDefaults().getShowClipLauncherAutomationWritePref(), this, tracking);
            boolean previousTracking = this.tracking;
            this.tracking = tracking;
            onTrackingChanged(previousTracking);
            if (trackingListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) trackingListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(trackingProperty(), tracking, previousTracking);
                }
            }
        }
    }


    protected void onTrackingChanged(boolean previousTracking)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Allocates lazily, then registers.
     */
    public void addTrackingListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (trackingListeners == null)
        {
            trackingListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) trackingListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            trackingListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Removing the last listener stops tracking notifications for this instance.
     */
    public void removeTrackingListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(trackingListeners != null));
        if (trackingListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) trackingListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    trackingListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts false; setDeferred(true) is the first change on a new instance.
     */
    protected boolean deferred = false;
    /**
     * Instance-keyed map, null until a deferred listener is added.
     */
    private static HashMap deferredListeners;


    /**
     * Tied to getShowClipLauncherOverdubPref, shared with applyDeferred.
     */
    public BooleanPropertyRef deferredProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getShowClipLauncherOverdubPref());
    }


    public boolean getDeferred()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return deferred;
    }


    public void setDeferred(boolean deferred)
    {
        assert(isAccessAllowed());
        applyDeferred(deferred);
    }


    /**
     * Same ordered steps as every applier, with the equal-value check first.
     */
    protected void applyDeferred(boolean deferred)
    {
        assert(isAccessAllowed());
        if (deferred != this.deferred)
        {
            recordChange(getDefaults().getShowClipLauncherOverdubPref(), this, deferred);
            boolean previousDeferred = this.deferred;
            this.deferred = deferred;
            onDeferredChanged(previousDeferred);
            if (deferredListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) deferredListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(deferredProperty(), deferred, previousDeferred);
                }
            }
        }
    }


    protected void onDeferredChanged(boolean previousDeferred)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Adds the listener to this instance's dispatcher, creating storage on first use.
     */
    public void addDeferredListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (deferredListeners == null)
        {
            deferredListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) deferredListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            deferredListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Removes the instance key when its dispatcher has no listeners left.
     */
    public void removeDeferredListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(deferredListeners != null));
        if (deferredListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) deferredListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    deferredListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts true. Paired with getShowClipLauncherRecordTakesPref() in both expandedProperty() and
     * applyExpanded().
     */
    protected boolean expanded = true;
    /**
     * Static map for expanded dispatchers, keyed by instance and created by the first
     * addExpandedListener.
     */
    private static HashMap expandedListeners;


    public BooleanPropertyRef expandedProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getShowClipLauncherRecordTakesPref());
    }


    public boolean getExpanded()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return expanded;
    }


    public void setExpanded(boolean expanded)
    {
        assert(isAccessAllowed());
        applyExpanded(expanded);
    }


    /**
     * From the default true, applyExpanded(false) records false, stores it, calls
     * onExpandedChanged(true) and fires (ref, false, true).
     */
    protected void applyExpanded(boolean expanded)
    {
        assert(isAccessAllowed());
        if (expanded != this.expanded)
        {
            recordChange(getDefaults().getShowClipLauncherRecordTakesPref(), this, expanded);
            boolean previousExpanded = this.expanded;
            this.expanded = expanded;
            onExpandedChanged(previousExpanded);
            if (expandedListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) expandedListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(expandedProperty(), expanded, previousExpanded);
                }
            }
        }
    }


    protected void onExpandedChanged(boolean previousExpanded)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Registration with lazy map and dispatcher creation.
     */
    public void addExpandedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (expandedListeners == null)
        {
            expandedListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) expandedListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            expandedListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * The key is removed once no expanded listener remains.
     */
    public void removeExpandedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(expandedListeners != null));
        if (expandedListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) expandedListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    expandedListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts false. Paired with getShowGroovePref() in both notifyingProperty() and
     * applyNotifying().
     */
    protected boolean notifying = false;
    /**
     * Instance-keyed static map, null until the first notifying listener.
     */
    private static HashMap notifyingListeners;


    public BooleanPropertyRef notifyingProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getShowGroovePref());
    }


    public boolean getNotifying()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return notifying;
    }


    public void setNotifying(boolean notifying)
    {
        assert(isAccessAllowed());
        applyNotifying(notifying);
    }


    /**
     * Records, stores, runs the hook and notifies, each step only once the value really differs.
     */
    protected void applyNotifying(boolean notifying)
    {
        assert(isAccessAllowed());
        if (notifying != this.notifying)
        {
            recordChange(getDefaults().getShowGroovePref(), this, notifying);
            boolean previousNotifying = this.notifying;
            this.notifying = notifying;
            onNotifyingChanged(previousNotifying);
            if (notifyingListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) notifyingListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(notifyingProperty(), notifying, previousNotifying);
                }
            }
        }
    }


    protected void onNotifyingChanged(boolean previousNotifying)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Allocates the map and the dispatcher when needed.
     */
    public void addNotifyingListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (notifyingListeners == null)
        {
            notifyingListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) notifyingListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            notifyingListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Deletes this instance's key once the dispatcher is empty.
     */
    public void removeNotifyingListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(notifyingListeners != null));
        if (notifyingListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) notifyingListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    notifyingListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts true. Paired with getShowFillPref() in both clippingProperty() and applyClipping().
     */
    protected boolean clipping = true;
    /**
     * Static map for clipping dispatchers, created on first use.
     */
    private static HashMap clippingListeners;


    public BooleanPropertyRef clippingProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getShowFillPref());
    }


    public boolean getClipping()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return clipping;
    }


    public void setClipping(boolean clipping)
    {
        assert(isAccessAllowed());
        applyClipping(clipping);
    }


    /**
     * Changing from the default true to false records false and then fires (ref, false, true)
     * after onClippingChanged(true).
     */
    protected void applyClipping(boolean clipping)
    {
        assert(isAccessAllowed());
        if (clipping != this.clipping)
        {
            recordChange(getDefaults().getShowFillPref(), this, clipping);
            boolean previousClipping = this.clipping;
            this.clipping = clipping;
            onClippingChanged(previousClipping);
            if (clippingListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) clippingListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(clippingProperty(), clipping, previousClipping);
                }
            }
        }
    }


    protected void onClippingChanged(boolean previousClipping)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Adds the listener, creating the map and the dispatcher if missing.
     */
    public void addClippingListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (clippingListeners == null)
        {
            clippingListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) clippingListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            clippingListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Removes the instance key when the count hits zero.
     */
    public void removeClippingListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(clippingListeners != null));
        if (clippingListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) clippingListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    clippingListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts false; setRecording(true) is the first change.
     */
    protected boolean recording = false;
    /**
     * Null until a recording listener is added by any instance.
     */
    private static HashMap recordingListeners;


    /**
     * Uses getExpandEditMenuPref for the ref and for recordChange in applyRecording.
     */
    public BooleanPropertyRef recordingProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getExpandEditMenuPref());
    }


    public boolean getRecording()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return recording;
    }


    public void setRecording(boolean recording)
    {
        assert(isAccessAllowed());
        applyRecording(recording);
    }


    /**
     * Equal values exit early; otherwise the usual record, store, hook and notify order applies.
     */
    protected void applyRecording(boolean recording)
    {
        assert(isAccessAllowed());
        if (recording != this.recording)
        {
            recordChange(getDefaults().getExpandEditMenuPref(), this, recording);
            boolean previousRecording = this.recording;
            this.recording = recording;
            onRecordingChanged(previousRecording);
            if (recordingListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) recordingListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(recordingProperty(), recording, previousRecording);
                }
            }
        }
    }


    protected void onRecordingChanged(boolean previousRecording)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Lazily allocates, then registers.
     */
    public void addRecordingListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (recordingListeners == null)
        {
            recordingListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) recordingListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            recordingListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Drops the key when the last recording listener leaves.
     */
    public void removeRecordingListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(recordingListeners != null));
        if (recordingListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) recordingListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    recordingListeners.remove(this);
                }
            }
        }
    }


    /**
     * Enum value starting at PageType.DASHBOARD.
     */
    protected PageType pageType = PageType.DASHBOARD;
    /**
     * Null until the first page-type listener anywhere.
     */
    private static HashMap pageTypeListeners;


    /**
     * EnumPropertyRef tied to getStartupActionPref, also used when recording changes.
     */
    public EnumPropertyRef pageTypeProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new EnumPropertyRef(this, getDefaults().getStartupActionPref());
    }


    public PageType getPageType()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return pageType;
    }


    public void setPageType(PageType pageType)
    {
        assert(isAccessAllowed());
        applyPageType(pageType);
    }


    /**
     * Null is rejected by assertion when enabled; otherwise equals throws NullPointerException
     * before any state changes.
     */
    protected void applyPageType(PageType pageType)
    {
        assert(isAccessAllowed());
        assert(pageType != null);
        // Re-applying DASHBOARD on a new instance is ignored here.
        if (!pageType.equals(this.pageType))
        {
            recordChange(getDefaults().getStartupActionPref(), this, pageType);
            PageType previousPageType = this.pageType;
            this.pageType = pageType;
            onPageTypeChanged(previousPageType);
            if (pageTypeListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) pageTypeListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(pageTypeProperty(), pageType, previousPageType);
                }
            }
        }
    }


    /**
     * Receives the previous PageType after reassignment.
     */
    protected void onPageTypeChanged(PageType previousPageType)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Registers the listener with lazy allocation.
     */
    public void addPageTypeListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (pageTypeListeners == null)
        {
            pageTypeListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) pageTypeListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            pageTypeListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Removes the instance's key once the dispatcher empties.
     */
    public void removePageTypeListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(pageTypeListeners != null));
        if (pageTypeListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) pageTypeListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    pageTypeListeners.remove(this);
                }
            }
        }
    }


    /**
     * Enum value starting at CurveType.PERCEPTUAL.
     */
    protected CurveType curve = CurveType.PERCEPTUAL;
    /**
     * Null until a curve listener is added by any instance.
     */
    private static HashMap curveListeners;


    /**
     * EnumPropertyRef tied to getWaveformDisplayModePref, matching applyCurve.
     */
    public EnumPropertyRef curveProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new EnumPropertyRef(this, getDefaults().getWaveformDisplayModePref());
    }


    public CurveType getCurve()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return curve;
    }


    public void setCurve(CurveType curve)
    {
        assert(isAccessAllowed());
        applyCurve(curve);
    }


    /**
     * The non-null rule applies, as in every enum applier: an assertion when enabled, or a
     * NullPointerException at equals.
     */
    protected void applyCurve(CurveType curve)
    {
        assert(isAccessAllowed());
        assert(curve != null);
        // PERCEPTUAL set on a new instance stops here.
        if (!curve.equals(this.curve))
        {
            recordChange(getDefaults().getWaveformDisplayModePref(), this, curve);
            CurveType previousCurve = this.curve;
            this.curve = curve;
            onCurveChanged(previousCurve);
            if (curveListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) curveListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(curveProperty(), curve, previousCurve);
                }
            }
        }
    }


    /**
     * Gets the previous CurveType while curve holds the new one.
     */
    protected void onCurveChanged(CurveType previousCurve)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Creates the map and the dispatcher as needed, then adds.
     */
    public void addCurveListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (curveListeners == null)
        {
            curveListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) curveListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            curveListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Deletes the instance key when no curve listener remains.
     */
    public void removeCurveListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(curveListeners != null));
        if (curveListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) curveListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    curveListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts false; setOverdrive(true) is the first change.
     */
    protected boolean overdrive = false;
    /**
     * Static, instance-keyed, created lazily.
     */
    private static HashMap overdriveListeners;


    /**
     * Uses getAbsoluteMouseModePref for the ref and in applyOverdrive.
     */
    public BooleanPropertyRef overdriveProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getAbsoluteMouseModePref());
    }


    public boolean getOverdrive()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return overdrive;
    }


    public void setOverdrive(boolean overdrive)
    {
        assert(isAccessAllowed());
        applyOverdrive(overdrive);
    }


    /**
     * Records and stores, then runs the hook before listeners, and only for a real change.
     */
    protected void applyOverdrive(boolean overdrive)
    {
        assert(isAccessAllowed());
        if (overdrive != this.overdrive)
        {
            recordChange(getDefaults().getAbsoluteMouseModePref(), this, overdrive);
            boolean previousOverdrive = this.overdrive;
            this.overdrive = overdrive;
            onOverdriveChanged(previousOverdrive);
            if (overdriveListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) overdriveListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(overdriveProperty(), overdrive, previousOverdrive);
                }
            }
        }
    }


    protected void onOverdriveChanged(boolean previousOverdrive)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Lazy allocation then registration.
     */
    public void addOverdriveListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (overdriveListeners == null)
        {
            overdriveListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) overdriveListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            overdriveListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * The key goes once the dispatcher is empty.
     */
    public void removeOverdriveListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(overdriveListeners != null));
        if (overdriveListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) overdriveListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    overdriveListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts false; setPending(true) is the first change.
     */
    protected boolean pending = false;
    /**
     * Null until the first pending listener.
     */
    private static HashMap pendingListeners;


    /**
     * Tied to getUsePenAsMousePref for the ref and for recordChange.
     */
    public BooleanPropertyRef pendingProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getUsePenAsMousePref());
    }


    public boolean getPending()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return pending;
    }


    public void setPending(boolean pending)
    {
        assert(isAccessAllowed());
        applyPending(pending);
    }


    /**
     * Standard order; an equal value does nothing at all.
     */
    protected void applyPending(boolean pending)
    {
        assert(isAccessAllowed());
        if (pending != this.pending)
        {
            recordChange(getDefaults().getUsePenAsMousePref(), this, pending);
            boolean previousPending = this.pending;
            this.pending = pending;
            onPendingChanged(previousPending);
            if (pendingListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) pendingListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(pendingProperty(), pending, previousPending);
                }
            }
        }
    }


    protected void onPendingChanged(boolean previousPending)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Allocates lazily and registers.
     */
    public void addPendingListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (pendingListeners == null)
        {
            pendingListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) pendingListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            pendingListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Removes the key when the count reaches zero.
     */
    public void removePendingListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(pendingListeners != null));
        if (pendingListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) pendingListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    pendingListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts false; setMuted(true) is the first change.
     */
    protected boolean muted = false;
    /**
     * Instance-keyed static map, created on the first muted listener.
     */
    private static HashMap mutedListeners;


    /**
     * Uses getReverseZoomDirectionPref, matching applyMuted.
     */
    public BooleanPropertyRef mutedProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getReverseZoomDirectionPref());
    }


    public boolean getMuted()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return muted;
    }


    public void setMuted(boolean muted)
    {
        assert(isAccessAllowed());
        applyMuted(muted);
    }


    /**
     * onMutedChanged sees the new value in the field and the old one as its argument, before
     * listeners fire.
     */
    protected void applyMuted(boolean muted)
    {
        assert(isAccessAllowed());
        if (muted != this.muted)
        {
            recordChange(getDefaults().getReverseZoomDirectionPref(), this, muted);
            boolean previousMuted = this.muted;
            this.muted = muted;
            onMutedChanged(previousMuted);
            if (mutedListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) mutedListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(mutedProperty(), muted, previousMuted);
                }
            }
        }
    }


    protected void onMutedChanged(boolean previousMuted)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Registration with lazy map and dispatcher.
     */
    public void addMutedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (mutedListeners == null)
        {
            mutedListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) mutedListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            mutedListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Drops this instance's key when its last muted listener goes.
     */
    public void removeMutedListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(mutedListeners != null));
        if (mutedListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) mutedListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    mutedListeners.remove(this);
                }
            }
        }
    }


    /**
     * Enum value starting at NavigationMode.ZOOM_AND_PAN.
     */
    protected NavigationMode navigationMode = NavigationMode.ZOOM_AND_PAN;
    /**
     * Null until the first navigation-mode listener anywhere.
     */
    private static HashMap navigationModeListeners;


    /**
     * EnumPropertyRef tied to getMiddleMouseNavigationModePref, also recorded in
     * applyNavigationMode.
     */
    public EnumPropertyRef navigationModeProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new EnumPropertyRef(this, getDefaults().getMiddleMouseNavigationModePref());
    }


    public NavigationMode getNavigationMode()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return navigationMode;
    }


    public void setNavigationMode(NavigationMode navigationMode)
    {
        assert(isAccessAllowed());
        applyNavigationMode(navigationMode);
    }


    /**
     * Requires a non-null mode: an assertion when enabled, otherwise a NullPointerException at
     * equals.
     */
    protected void applyNavigationMode(NavigationMode navigationMode)
    {
        assert(isAccessAllowed());
        assert(navigationMode != null);
        // ZOOM_AND_PAN applied to a new instance is filtered out here.
        if (!navigationMode.equals(this.navigationMode))
        {
            recordChange(getDefaults().getMiddleMouseNavigationModePref(), this, navigationMode);
            NavigationMode previousNavigationMode = this.navigationMode;
            this.navigationMode = navigationMode;
            onNavigationModeChanged(previousNavigationMode);
            if (navigationModeListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) navigationModeListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(navigationModeProperty(), navigationMode, previousNavigationMode);
                }
            }
        }
    }


    /**
     * Receives the previous NavigationMode after the field changes.
     */
    protected void onNavigationModeChanged(NavigationMode previousNavigationMode)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Lazy allocation, then registration.
     */
    public void addNavigationModeListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (navigationModeListeners == null)
        {
            navigationModeListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) navigationModeListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            navigationModeListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * The key is removed once no listener remains.
     */
    public void removeNavigationModeListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(navigationModeListeners != null));
        if (navigationModeListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) navigationModeListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    navigationModeListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts false; setSticky(true) is the first change.
     */
    protected boolean sticky = false;
    /**
     * Null until a sticky listener is added.
     */
    private static HashMap stickyListeners;


    /**
     * Tied to getSoloExclusivePref for the ref and for recordChange.
     */
    public BooleanPropertyRef stickyProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getSoloExclusivePref());
    }


    public boolean getSticky()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return sticky;
    }


    public void setSticky(boolean sticky)
    {
        assert(isAccessAllowed());
        applySticky(sticky);
    }


    /**
     * Usual order; a repeated equal value records nothing.
     */
    protected void applySticky(boolean sticky)
    {
        assert(isAccessAllowed());
        if (sticky != this.sticky)
        {
            recordChange(getDefaults().getSoloExclusivePref(), this, sticky);
            boolean previousSticky = this.sticky;
            this.sticky = sticky;
            onStickyChanged(previousSticky);
            if (stickyListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) stickyListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(stickyProperty(), sticky, previousSticky);
                }
            }
        }
    }


    protected void onStickyChanged(boolean previousSticky)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Allocates storage lazily and registers.
     */
    public void addStickyListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (stickyListeners == null)
        {
            stickyListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) stickyListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            stickyListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Deletes the key when the dispatcher empties.
     */
    public void removeStickyListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(stickyListeners != null));
        if (stickyListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) stickyListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    stickyListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts at 24; any int is accepted.
     */
    protected int maxBars = 24;
    /**
     * Instance-keyed map for maxBars dispatchers, created lazily.
     */
    private static HashMap maxBarsListeners;


    /**
     * IntPropertyRef tied to getRecordingBitDepthPref, the same descriptor applyMaxBars records
     * under.
     */
    public IntPropertyRef maxBarsProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new IntPropertyRef(this, getDefaults().getRecordingBitDepthPref());
    }


    public int getMaxBars()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return maxBars;
    }


    /**
     * The int-limit clamp passes any value through, so maxBars is not kept above minBars or any
     * other bound here.
     */
    public void setMaxBars(int maxBars)
    {
        assert(isAccessAllowed());
        applyMaxBars(Math.min(Math.max(maxBars, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }


    /**
     * For example, from 24, applyMaxBars(32) records 32, stores it, calls onMaxBarsChanged(24) and
     * fires (ref, 32, 24).
     */
    protected void applyMaxBars(int maxBars)
    {
        assert(LIB.readCodeGenFlag(maxBars >= Integer.MIN_VALUE));
        assert(LIB.readCodeGenFlag(maxBars <= Integer.MAX_VALUE));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        if (maxBars != this.maxBars)
        {
            recordChange(getDefaults().getRecordingBitDepthPref(), this, maxBars);
            int previousMaxBars = this.maxBars;
            this.maxBars = maxBars;
            onMaxBarsChanged(previousMaxBars);
            if (maxBarsListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) maxBarsListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(maxBarsProperty(), maxBars, previousMaxBars);
                }
            }
        }
    }


    /**
     * Gets the previous int; maxBars already holds the new one.
     */
    protected void onMaxBarsChanged(int previousMaxBars)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Lazy allocation and registration.
     */
    public void addMaxBarsListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (maxBarsListeners == null)
        {
            maxBarsListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) maxBarsListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            maxBarsListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Removes the instance key when empty.
     */
    public void removeMaxBarsListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(maxBarsListeners != null));
        if (maxBarsListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) maxBarsListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    maxBarsListeners.remove(this);
                }
            }
        }
    }


    /**
     * Also starts at 24, the same as maxBars, and is set independently of it.
     */
    protected int minBars = 24;
    /**
     * Null until the first minBars listener.
     */
    private static HashMap minBarsListeners;


    /**
     * IntPropertyRef tied to getBounceBitDepthPref, shared with applyMinBars.
     */
    public IntPropertyRef minBarsProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new IntPropertyRef(this, getDefaults().getBounceBitDepthPref());
    }


    public int getMinBars()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return minBars;
    }


    /**
     * The full-int clamp leaves the value unchanged, so negatives and values above maxBars are
     * stored as given.
     */
    public void setMinBars(int minBars)
    {
        assert(isAccessAllowed());
        applyMinBars(Math.min(Math.max(minBars, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }


    /**
     * Filters equal values, then records, stores, runs the hook and notifies.
     */
    protected void applyMinBars(int minBars)
    {
        assert(LIB.readCodeGenFlag(minBars >= Integer.MIN_VALUE));
        assert(LIB.readCodeGenFlag(minBars <= Integer.MAX_VALUE));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        if (minBars != this.minBars)
        {
            recordChange(getDefaults().getBounceBitDepthPref(), this, minBars);
            int previousMinBars = this.minBars;
            this.minBars = minBars;
            onMinBarsChanged(previousMinBars);
            if (minBarsListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) minBarsListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(minBarsProperty(), minBars, previousMinBars);
                }
            }
        }
    }


    /**
     * Receives the old minBars as its only argument.
     */
    protected void onMinBarsChanged(int previousMinBars)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Creates storage on first use, then registers.
     */
    public void addMinBarsListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (minBarsListeners == null)
        {
            minBarsListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) minBarsListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            minBarsListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Drops the key when the last minBars listener leaves.
     */
    public void removeMinBarsListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(minBarsListeners != null));
        if (minBarsListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) minBarsListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    minBarsListeners.remove(this);
                }
            }
        }
    }


    /**
     * Starts false; setSoloSafe(true) is the first change.
     */
    protected boolean soloSafe = false;
    /**
     * The last of the 42 instance-keyed maps; onRemoved clears this one too.
     */
    private static HashMap soloSafeListeners;


    /**
     * Tied to getPlayPartialNotesPref for both the ref and recordChange.
     */
    public BooleanPropertyRef soloSafeProperty()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return new BooleanPropertyRef(this, getDefaults().getPlayPartialNotesPref());
    }


    public boolean getSoloSafe()
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        return soloSafe;
    }


    public void setSoloSafe(boolean soloSafe)
    {
        assert(isAccessAllowed());
        applySoloSafe(soloSafe);
    }


    /**
     * Standard applier order with the equal-value filter first.
     */
    protected void applySoloSafe(boolean soloSafe)
    {
        assert(isAccessAllowed());
        if (soloSafe != this.soloSafe)
        {
            recordChange(getDefaults().getPlayPartialNotesPref(), this, soloSafe);
            boolean previousSoloSafe = this.soloSafe;
            this.soloSafe = soloSafe;
            onSoloSafeChanged(previousSoloSafe);
            if (soloSafeListeners != null)
            {
                ValueChangeDispatcher dispatcher = 
                        (ValueChangeDispatcher) soloSafeListeners.get(this);
                if (dispatcher != null)
                {
                    dispatcher.fireValueChanged(soloSafeProperty(), soloSafe, previousSoloSafe);
                }
            }
        }
    }


    protected void onSoloSafeChanged(boolean previousSoloSafe)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
    }


    /**
     * Lazily allocates, then registers.
     */
    public void addSoloSafeListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(!isDisposed()));
        if (soloSafeListeners == null)
        {
            soloSafeListeners = new HashMap();
        }
        ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) soloSafeListeners.get(this);
        if (dispatcher == null)
        {
            dispatcher = new ValueChangeDispatcher();
            soloSafeListeners.put(this, dispatcher);
        }
        dispatcher.addListener(listener);
    }


    /**
     * Removes the instance key when the count hits zero.
     */
    public void removeSoloSafeListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(isAccessAllowed()));
        assert(LIB.readCodeGenFlag(soloSafeListeners != null));
        if (soloSafeListeners != null)
        {
            ValueChangeDispatcher dispatcher = 
                    (ValueChangeDispatcher) soloSafeListeners.get(this);
            if (dispatcher != null)
            {
                dispatcher.removeListener(listener);
                if (dispatcher.getListenerCount() == 0)
                {
                    soloSafeListeners.remove(this);
                }
            }
        }
    }


    /**
     * Per instance, unlike the static value-listener maps. It is created by the first
     * addEventListener and never reset to null, and onRemoved leaves it untouched.
     */
    protected EventDispatcher eventDispatcher;


    /**
     * Listeners hear the event first, then recordChange stores it under
     * getPinnedActionsChangedPref. The recording happens even when no event listener exists.
     */
    protected void notifyEvent(PreferenceEvent event)
    {
        if (eventDispatcher != null)
        {
            eventDispatcher.fireEvent(event);
        }
        recordChange(getDefaults().getPinnedActionsChangedPref(), this, event);
    }


    /**
     * Unlike the value-listener adders, this checks no access or disposal state; when assertions
     * are enabled it rejects only a null listener.
     */
    public void addEventListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        if (eventDispatcher == null)
        {
            eventDispatcher = new EventDispatcher();
        }
        eventDispatcher.addListener(listener);
    }


    /**
     * Requires an earlier addEventListener call on this instance, since eventDispatcher is created
     * only there and is null before that.
     */
    public void removeEventListener(ValueListener2 listener)
    {
        assert(LIB.readCodeGenFlag(listener != null));
        eventDispatcher.removeListener(listener);
    }


    /**
     * Delegates to snapshot; copyValues and clone do the same, so all three return an object of
     * the same kind.
     */
    @Override
    public CoreNode copyNode()
    {
        return snapshot();
    }


    /**
     * Both context accessors return the EditingPreferences singleton, so it is both a
     * ContextSource and a ContextRef, and every instance shares that one context.
     */
    @Override
    public ContextSource getContextSource()
    {
        return getDefaults();
    }


    /**
     * Returns the snapshot typed as NodeValues, the same object copyNode would produce.
     */
    @Override
    public NodeValues copyValues()
    {
        return snapshot();
    }


    /**
     * Same shared context as getContextSource.
     */
    @Override
    public ContextRef getContextRef()
    {
        return getDefaults();
    }


    /**
     * Returns the snapshot without calling super.clone, so Object.clone's Cloneable check never
     * runs and no CloneNotSupportedException can arise.
     */
    @Override
    public Object clone()
    {
        return snapshot();
    }
}
