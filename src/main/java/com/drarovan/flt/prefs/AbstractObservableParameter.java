package com.drarovan.flt.prefs;

import java.util.HashMap;

import unnamed.PreferenceObject;
import unnamed.SettingType;
import unnamed.PropertyType;
import unnamed.ValueListenerList;
import unnamed.ValueChangeListener;

/**
* <p>
* Abstract base class providing observable flag and value parameters. Each parameter keeps its listeners
* in a static map keyed by the owning object.
* <p>
*/
public abstract class AbstractObservableParameter extends com.drarovan.ramona.core.DocumentObject implements PreferenceObject {

    /**
     * The field defaults below are assigned as part of this constructor, before any subclass
     * constructor body runs.
     */
    protected AbstractObservableParameter() {
    }

    protected final void init() {
    }

    @Override
    public void onRemoved() {
        // Each listener map is static and shared by every instance, keyed by the owning object.
        // The entries for this object must be dropped here, or the map keeps the removed object
        // and its listeners reachable after removal.
        assert DebugChecks.check(!isCleanup());
        // Each map is created on the first add for its property, so any of them may still be null
        // at this point.
        if (enabledListeners != null)
            enabledListeners.remove(this);
        if (mutedListeners != null)
            mutedListeners.remove(this);
        if (activeListeners != null)
            activeListeners.remove(this);
        if (recordingListeners != null)
            recordingListeners.remove(this);
        if (lockedListeners != null)
            lockedListeners.remove(this);
        if (rateListeners != null)
            rateListeners.remove(this);
        if (delayListeners != null)
            delayListeners.remove(this);
        if (expandedListeners != null)
            expandedListeners.remove(this);
        if (hiddenListeners != null)
            hiddenListeners.remove(this);
        // The entries are cleared before the superclass removal runs.
        super.onRemoved();
    }

    public DefaultFlags copy() {
        // duplicate, copyForDocument and clone all delegate here, so each returns a copy made by
        // ObjectCopier.
        return (DefaultFlags) new com.drarovan.ramona.core.ObjectCopier().copy((DefaultFlags) this);
    }

    public PropertyId propertyId() {
        // Every instance reports the same PropertyId singleton, so the property keys used for
        // recording and events are shared.
        return PropertyId.INSTANCE;
    }

    /**
    * Access to the flags's enabled event </p>
    * When the enabled property changes all registered instances of {@link ValueChangeListener} (added with {@link #addEnabledListener(ValueChangeListener)}) <br>
    * will be notified with a newly created event object of this kind. <br>
    * 
    * @return event object The enabled event
    */
    public com.drarovan.ramona.core.BooleanPropertyEvent enabledEvent() {
        // Each call returns a new event bound to this object and the enabled property. The enabled
        // setter uses it when it notifies.
        assert DebugChecks.check(isAccessible());
        return new com.drarovan.ramona.core.BooleanPropertyEvent(this, propertyId().enabledProperty());
    }

    /**
    * Checks whether the <i>flags</i> <i>enabled</i> parameter is enabled.
    * 
    * @return true if the <i>flags</i> <i>enabled</i> parameter is enabled, false otherwise.
    */
    public boolean getEnabled() {
        assert DebugChecks.check(isAccessible());
        return enabled;
    }

    /**
    * Changes the <i>enabled</i> parameter value.
    * Does nothing if the new value is the same as the old value.
    * Will notify listener registered by {@link AbstractObservableParameter#addEnabledListener(ValueChangeListener)}
    * 
    * @param value The new value for the <i>enabled</i> parameter.
    */
    public void setEnabled(boolean value) {
        // The public setter only forwards here. Overriding changeEnabled therefore also changes
        // what setEnabled does.
        assert isAccessible();
        changeEnabled(value);
    }

    protected void changeEnabled(boolean value) {
        assert isAccessible();
        // Equal values return early, so nothing is recorded, no hook runs and no listener fires.
        if (value != enabled) {
            // The change is recorded before the field is written, so during this call the field
            // still holds the old value.
            recordPropertyChange(propertyId().enabledProperty(), this, value);
            final boolean oldValue = enabled;
            enabled = value;
            // The subclass hook runs after the field is updated and before listeners are told.
            // State the hook derives is therefore current when a listener reacts.
            onEnabledChanged(oldValue);
            if (enabledListeners != null) {
                // The list is looked up by this object in the shared map. A missing entry means
                // nobody listens to this instance, and no event is built.
                final ValueListenerList listeners = (ValueListenerList) enabledListeners.get(this);
                if (listeners != null) {
                    // A new event object is created for each notification, and only when a list
                    // exists.
                    listeners.fireValueChanged(enabledEvent(), value, oldValue);
                }
            }
        }
    }

    /**
     * This is an empty hook for subclasses. oldValue is the previous value, and the field already
     * holds the new one.
     */
    protected void onEnabledChanged(boolean oldValue) {
        assert DebugChecks.check(isAccessible());
    }

    /**
    * Adds a {@link ValueChangeListener} to the specified event.
    * 
    * @param enabledListener The callback.
    */
    public void addEnabledListener(ValueChangeListener enabledListener) {
        assert DebugChecks.check(enabledListener != null);
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(!isCleanup());
        // The shared map is created on the first registration for this property by any instance,
        // and it is never reset to null afterwards.
        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }
        // There is one ValueListenerList per owning object. It is created with the first listener
        // for this instance and reused for later ones.
        ValueListenerList listeners = (ValueListenerList) enabledListeners.get(this);
        if (listeners == null) {
            listeners = new ValueListenerList();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(enabledListener);
    }

    /**
    * Removes a {@link ValueChangeListener} from the specified event.
    * 
    * @param enabledListener The callback.
    */
    public void removeEnabledListener(ValueChangeListener enabledListener) {
        assert DebugChecks.check(isAccessible());
        // Removing with no map present fails this check when assertions are enabled. Without
        // assertions the call does nothing.
        assert DebugChecks.check(enabledListeners != null);
        if (enabledListeners != null) {
            final ValueListenerList listeners = (ValueListenerList) enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(enabledListener);
                // Dropping the empty list keeps the shared map from holding this object. A later
                // add creates a fresh list.
                if (listeners.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    /**
    * Returns the event for the <i>muted</i> parameter.
    * 
    * @return the event for the <i>muted</i> parameter.
    */
    public com.drarovan.ramona.core.BooleanPropertyEvent mutedEvent() {
        assert DebugChecks.check(isAccessible());
        return new com.drarovan.ramona.core.BooleanPropertyEvent(this, propertyId().mutedProperty());
    }

    /**
    * Returns whether the <i>muted</i> parameter is muted or not.
    * 
    * @return <code>true</code> if the <i>muted</i> parameter is muted, <code>false</code> otherwize.
    */
    public boolean getMuted() {
        assert DebugChecks.check(isAccessible());
        return muted;
    }

    /**
    * Mutes or unmutes the <i>muted</i> parameter.
    * Does nothing if the muting state doesn't change.
    * Will notify listeners registered through {@link AbstractObservableParameter#addMutedListener(ValueChangeListener)}
    * 
    * @param value The (un)mute state.
    */
    public void setMuted(boolean value) {
        assert isAccessible();
        changeMuted(value);
    }

    protected void changeMuted(boolean value) {
        assert isAccessible();
        // Unchanged values return early without recording, hook or notification.
        if (value != muted) {
            // This is recorded while muted still holds the old value.
            recordPropertyChange(propertyId().mutedProperty(), this, value);
            final boolean oldValue = muted;
            muted = value;
            // The hook runs before listeners, with the field already updated.
            onMutedChanged(oldValue);
            if (mutedListeners != null) {
                final ValueListenerList listeners = (ValueListenerList) mutedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(mutedEvent(), value, oldValue);
                }
            }
        }
    }

    /**
     * This is an empty hook for subclasses. oldValue is the previous state, and muted already
     * holds the new one.
     */
    protected void onMutedChanged(boolean oldValue) {
        assert DebugChecks.check(isAccessible());
    }

    /**
    * Adds a {@link ValueChangeListener} to the <i>muted</i> parameter.
    * 
    * @param mutedListener The callback.
    */
    public void addMutedListener(ValueChangeListener mutedListener) {
        assert DebugChecks.check(mutedListener != null);
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(!isCleanup());
        if (mutedListeners == null) {
            mutedListeners = new HashMap();
        }
        // There is one list per owning object in the shared map, created on the first listener.
        ValueListenerList listeners = (ValueListenerList) mutedListeners.get(this);
        if (listeners == null) {
            listeners = new ValueListenerList();
            mutedListeners.put(this, listeners);
        }
        listeners.addListener(mutedListener);
    }

    /**
    * Removes a {@link ValueChangeListener} from the <i>muted</i> parameter.
    * 
    * @param mutedListener The callback.
    */
    public void removeMutedListener(ValueChangeListener mutedListener) {
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(mutedListeners != null);
        if (mutedListeners != null) {
            final ValueListenerList listeners = (ValueListenerList) mutedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(mutedListener);
                // The empty list is dropped so the shared map no longer holds this object.
                if (listeners.getListenerCount() == 0) {
                    mutedListeners.remove(this);
                }
            }
        }
    }

    /**
    * Returns the event for the <i>active</i> parameter.
    * 
    * @return the event for the <i>active</i> parameter.
    */
    public com.drarovan.ramona.core.BooleanPropertyEvent activeEvent() {
        assert DebugChecks.check(isAccessible());
        return new com.drarovan.ramona.core.BooleanPropertyEvent(this, propertyId().activeProperty());
    }

    /**
    * Returns whether the <i>active</i> parameter is active or not.
    * 
    * @return <code>true</code> if the <i>active</i> parameter is active, <code>false</code> otherwize.
    */
    public boolean getActive() {
        assert DebugChecks.check(isAccessible());
        return active;
    }

    /**
    * Activates or de-activates the <i>active</i> parameter.
    * Does nothing if the value doesn't change.
    * Will notify listener registered through {@link AbstractObservableParameter#addActiveListener(ValueChangeListener)}
    * 
    * @param value The active state.
    */
    public void setActive(boolean value) {
        assert isAccessible();
        changeActive(value);
    }

    protected void changeActive(boolean value) {
        assert isAccessible();
        // Unchanged values return early without recording, hook or notification.
        if (value != active) {
            // This is recorded while active still holds the old value.
            recordPropertyChange(propertyId().activeProperty(), this, value);
            final boolean oldValue = active;
            active = value;
            // The hook runs before listeners, with the field already updated.
            onActiveChanged(oldValue);
            if (activeListeners != null) {
                final ValueListenerList listeners = (ValueListenerList) activeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(activeEvent(), value, oldValue);
                }
            }
        }
    }

    /**
     * This is an empty hook for subclasses. oldValue is the previous state, and active already
     * holds the new one.
     */
    protected void onActiveChanged(boolean oldValue) {
        assert DebugChecks.check(isAccessible());
    }

    /**
    * Adds a {@link ValueChangeListener} to the <i>active</i> parameter.
    * 
    * @param activeListener The callback.
    */
    public void addActiveListener(ValueChangeListener activeListener) {
        assert DebugChecks.check(activeListener != null);
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(!isCleanup());
        if (activeListeners == null) {
            activeListeners = new HashMap();
        }
        // There is one list per owning object in the shared map, created on the first listener.
        ValueListenerList listeners = (ValueListenerList) activeListeners.get(this);
        if (listeners == null) {
            listeners = new ValueListenerList();
            activeListeners.put(this, listeners);
        }
        listeners.addListener(activeListener);
    }

    /**
    * Removes a {@link ValueChangeListener} from the <i>active</i> parameter.
    * 
    * @param activeListener The callback.
    */
    public void removeActiveListener(ValueChangeListener activeListener) {
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(activeListeners != null);
        if (activeListeners != null) {
            final ValueListenerList listeners = (ValueListenerList) activeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(activeListener);
                // The empty list is dropped so the shared map no longer holds this object.
                if (listeners.getListenerCount() == 0) {
                    activeListeners.remove(this);
                }
            }
        }
    }

    /**
    * Access to the flags's recording event </p>
    * When the recording property changes all registered instances of {@link ValueChangeListener} (added with {@link #addRecordingListener(ValueChangeListener)}) <br>
    * will be notified with a newly created event object of this kind. <br>
    * 
    * @return event object The recording event
    */
    public com.drarovan.ramona.core.BooleanPropertyEvent recordingEvent() {
        assert DebugChecks.check(isAccessible());
        return new com.drarovan.ramona.core.BooleanPropertyEvent(this, propertyId().recordingProperty());
    }

    /**
    * Checks whether the <i>flags</i> <i>recording</i> parameter is recording.
    * 
    * @return true if the <i>flags</i> <i>recording</i> parameter is recording, false otherwise.
    */
    public boolean getRecording() {
        assert DebugChecks.check(isAccessible());
        return recording;
    }

    /**
    * Changes the (un)recorded status of the <i>recording</i> parameter.
    * Does nothing if the value doesn't change.
    * Will notify listener registered through {@link AbstractObservableParameter#addRecordingListener(ValueChangeListener)}
    * 
    * @param value The recording status.
    */
    public void setRecording(boolean value) {
        assert isAccessible();
        changeRecording(value);
    }

    protected void changeRecording(boolean value) {
        assert isAccessible();
        // Unchanged values return early without recording, hook or notification.
        if (value != recording) {
            // This is recorded while recording still holds the old value.
            recordPropertyChange(propertyId().recordingProperty(), this, value);
            final boolean oldValue = recording;
            recording = value;
            // The hook runs before listeners, with the field already updated.
            onRecordingChanged(oldValue);
            if (recordingListeners != null) {
                final ValueListenerList listeners = (ValueListenerList) recordingListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(recordingEvent(), value, oldValue);
                }
            }
        }
    }

    /**
     * This is an empty hook for subclasses. oldValue is the previous state, and recording already
     * holds the new one.
     */
    protected void onRecordingChanged(boolean oldValue) {
        assert DebugChecks.check(isAccessible());
    }

    /**
    * Adds a {@link ValueChangeListener} to the <i>recording</i> parameter.
    * 
    * @param recordingListener The callback.
    */
    public void addRecordingListener(ValueChangeListener recordingListener) {
        assert DebugChecks.check(recordingListener != null);
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(!isCleanup());
        if (recordingListeners == null) {
            recordingListeners = new HashMap();
        }
        // There is one list per owning object in the shared map, created on the first listener.
        ValueListenerList listeners = (ValueListenerList) recordingListeners.get(this);
        if (listeners == null) {
            listeners = new ValueListenerList();
            recordingListeners.put(this, listeners);
        }
        listeners.addListener(recordingListener);
    }

    /**
    * Removes a {@link ValueChangeListener} from the <i>recording</i> parameter.
    * 
    * @param recordingListener The callback.
    */
    public void removeRecordingListener(ValueChangeListener recordingListener) {
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(recordingListeners != null);
        if (recordingListeners != null) {
            final ValueListenerList listeners = (ValueListenerList) recordingListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(recordingListener);
                // The empty list is dropped so the shared map no longer holds this object.
                if (listeners.getListenerCount() == 0) {
                    recordingListeners.remove(this);
                }
            }
        }
    }

    /**
    * Access to the flags's locked event </p>
    * When the locked property changes all registered instances of {@link ValueChangeListener} (added with {@link #addLockedListener(ValueChangeListener)}) <br>
    * will be notified with a newly created event object of this kind. <br>
    * 
    * @return event object The locked event
    */
    public com.drarovan.ramona.core.BooleanPropertyEvent lockedEvent() {
        assert DebugChecks.check(isAccessible());
        return new com.drarovan.ramona.core.BooleanPropertyEvent(this, propertyId().lockedProperty());
    }

    /**
    * Checks whether the <i>flags</i> <i>locked</i> parameter is locked.
    * 
    * @return true if the <i>flags</i> <i>locked</i> parameter is locked, false otherwise.
    */
    public boolean getLocked() {
        assert DebugChecks.check(isAccessible());
        return locked;
    }

    /**
    * Changes the (un)locked status of the <i>locked</i> parameter.
    * Does nothing if the value doesn't change.
    * Will notify listener registered through {@link AbstractObservableParameter#addLockedListener(ValueChangeListener)}
    * 
    * @param value The locked status.
    */
    public void setLocked(boolean value) {
        assert isAccessible();
        changeLocked(value);
    }

    protected void changeLocked(boolean value) {
        assert isAccessible();
        // Unchanged values return early without recording, hook or notification.
        if (value != locked) {
            // This is recorded while locked still holds the old value.
            recordPropertyChange(propertyId().lockedProperty(), this, value);
            final boolean oldValue = locked;
            locked = value;
            // The hook runs before listeners, with the field already updated.
            onLockedChanged(oldValue);
            if (lockedListeners != null) {
                final ValueListenerList listeners = (ValueListenerList) lockedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(lockedEvent(), value, oldValue);
                }
            }
        }
    }

    /**
     * This is an empty hook for subclasses. oldValue is the previous state, and locked already
     * holds the new one.
     */
    protected void onLockedChanged(boolean oldValue) {
        assert DebugChecks.check(isAccessible());
    }

    /**
    * Adds a {@link ValueChangeListener} to the <i>locked</i> parameter.
    * 
    * @param lockedListener The callback.
    */
    public void addLockedListener(ValueChangeListener lockedListener) {
        assert DebugChecks.check(lockedListener != null);
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(!isCleanup());
        if (lockedListeners == null) {
            lockedListeners = new HashMap();
        }
        // There is one list per owning object in the shared map, created on the first listener.
        ValueListenerList listeners = (ValueListenerList) lockedListeners.get(this);
        if (listeners == null) {
            listeners = new ValueListenerList();
            lockedListeners.put(this, listeners);
        }
        listeners.addListener(lockedListener);
    }

    /**
    * Removes a {@link ValueChangeListener} from the <i>locked</i> parameter.
    * 
    * @param lockedListener The callback.
    */
    public void removeLockedListener(ValueChangeListener lockedListener) {
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(lockedListeners != null);
        if (lockedListeners != null) {
            final ValueListenerList listeners = (ValueListenerList) lockedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(lockedListener);
                // The empty list is dropped so the shared map no longer holds this object.
                if (listeners.getListenerCount() == 0) {
                    lockedListeners.remove(this);
                }
            }
        }
    }

    /**
    * Access to the flags's rate event </p>
    * When the rate property changes all registered instances of {@link ValueChangeListener} (added with {@link #addRateListener(ValueChangeListener)}) <br>
    * will be notified with a newly created event object of this kind. <br>
    * 
    * @return event object The rate event
    */
    public com.drarovan.ramona.core.DoublePropertyEvent rateEvent() {
        assert DebugChecks.check(isAccessible());
        return new com.drarovan.ramona.core.DoublePropertyEvent(this, propertyId().rateProperty());
    }

    /**
    * Check the current <i>rate</i> value.
    * 
    * @return the current <i>rate</i> value.
    */
    public double getRate() {
        assert DebugChecks.check(isAccessible());
        return rate;
    }

    /**
    * Change the <i>rate</i> value.
    * Does nothing if the value doesn't change.
    * Will notify listener registered through {@link AbstractObservableParameter#addRateListener(ValueChangeListener)}
    * 
    * @param value The new <i>rate</i> value.
    */
    public void setRate(double value) {
        assert isAccessible();
        changeRate(value);
    }

    protected void changeRate(double value) {
        assert DebugChecks.check(isAccessible());
        // This is a plain double comparison. A NaN value always compares unequal, so setting NaN
        // again records and notifies every time. 0.0 and -0.0 compare equal, so switching between
        // them is ignored and the field keeps its old sign.
        if (value != rate) {
            // This is recorded while rate still holds the old value.
            recordPropertyChange(propertyId().rateProperty(), this, value);
            final double oldValue = rate;
            rate = value;
            // The hook runs before listeners, with the field already updated.
            onRateChanged(oldValue);
            if (rateListeners != null) {
                final ValueListenerList listeners = (ValueListenerList) rateListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(rateEvent(), value, oldValue);
                }
            }
        }
    }

    /**
     * This is an empty hook for subclasses. oldValue is the previous rate, and the field already
     * holds the new one.
     */
    protected void onRateChanged(double oldValue) {
        assert DebugChecks.check(isAccessible());
    }

    /**
    * Adds a {@link ValueChangeListener} to the <i>rate</i> parameter.
    * 
    * @param rateListener The callback.
    */
    public void addRateListener(ValueChangeListener rateListener) {
        assert DebugChecks.check(rateListener != null);
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(!isCleanup());
        if (rateListeners == null) {
            rateListeners = new HashMap();
        }
        // There is one list per owning object in the shared map, created on the first listener.
        ValueListenerList listeners = (ValueListenerList) rateListeners.get(this);
        if (listeners == null) {
            listeners = new ValueListenerList();
            rateListeners.put(this, listeners);
        }
        listeners.addListener(rateListener);
    }

    /**
    * Removes a {@link ValueChangeListener} from the <i>rate</i> parameter.
    * 
    * @param rateListener The callback.
    */
    public void removeRateListener(ValueChangeListener rateListener) {
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(rateListeners != null);
        if (rateListeners != null) {
            final ValueListenerList listeners = (ValueListenerList) rateListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(rateListener);
                // The empty list is dropped so the shared map no longer holds this object.
                if (listeners.getListenerCount() == 0) {
                    rateListeners.remove(this);
                }
            }
        }
    }

    /**
    * Access to the flags's delay event </p>
    * When the delay property changes all registered instances of {@link ValueChangeListener} (added with {@link #addDelayListener(ValueChangeListener)}) <br>
    * will be notified with a newly created event object of this kind. <br>
    * 
    * @return event object The delay event
    */
    public com.drarovan.ramona.core.DoublePropertyEvent delayEvent() {
        assert DebugChecks.check(isAccessible());
        return new com.drarovan.ramona.core.DoublePropertyEvent(this, propertyId().delayProperty());
    }

    /**
    * Checks the value of the <i>delay</i> parameter.
    * 
    * @return The current value of the <i>delay</i> parameter.
    */
    public double getDelay() {
        assert DebugChecks.check(isAccessible());
        return delay;
    }

    /**
    * Changes the value of the <i>delay</i> parameter.
    * Does nothing if the value doesn't change.
    * Will notify listener registered through {@link AbstractObservableParameter#addDelayListener(ValueChangeListener)}
    * 
    * @param value The new value for the <i>delay</i> parameter.
    */
    public void setDelay(double value) {
        assert isAccessible();
        changeDelay(value);
    }

    protected void changeDelay(double value) {
        assert DebugChecks.check(isAccessible());
        // The same double comparison as for rate: repeated NaN always counts as a change, while
        // 0.0 and -0.0 count as equal.
        if (value != delay) {
            // This is recorded while delay still holds the old value.
            recordPropertyChange(propertyId().delayProperty(), this, value);
            final double oldValue = delay;
            delay = value;
            // The hook runs before listeners, with the field already updated.
            onDelayChanged(oldValue);
            if (delayListeners != null) {
                final ValueListenerList listeners = (ValueListenerList) delayListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(delayEvent(), value, oldValue);
                }
            }
        }
    }

    /**
     * This is an empty hook for subclasses. oldValue is the previous delay, and the field already
     * holds the new one.
     */
    protected void onDelayChanged(double oldValue) {
        assert DebugChecks.check(isAccessible());
    }

    /**
    * Adds a {@link ValueChangeListener} to the <i>delay</i> parameter.
    * 
    * @param delayListener The callback.
    */
    public void addDelayListener(ValueChangeListener delayListener) {
        assert DebugChecks.check(delayListener != null);
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(!isCleanup());
        if (delayListeners == null) {
            delayListeners = new HashMap();
        }
        // There is one list per owning object in the shared map, created on the first listener.
        ValueListenerList listeners = (ValueListenerList) delayListeners.get(this);
        if (listeners == null) {
            listeners = new ValueListenerList();
            delayListeners.put(this, listeners);
        }
        listeners.addListener(delayListener);
    }

    /**
    * Removes a {@link ValueChangeListener} from the <i>delay</i> parameter.
    * 
    * @param delayListener The callback.
    */
    public void removeDelayListener(ValueChangeListener delayListener) {
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(delayListeners != null);
        if (delayListeners != null) {
            final ValueListenerList listeners = (ValueListenerList) delayListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(delayListener);
                // The empty list is dropped so the shared map no longer holds this object.
                if (listeners.getListenerCount() == 0) {
                    delayListeners.remove(this);
                }
            }
        }
    }

    /**
    * Access to the flags's expanded event </p>
    * When the expanded property changes all registered instances of {@link ValueChangeListener} (added with {@link #addExpandedListener(ValueChangeListener)}) <br>
    * will be notified with a newly created event object of this kind. <br>
    * 
    * @return event object The expanded event
    */
    public com.drarovan.ramona.core.BooleanPropertyEvent expandedEvent() {
        assert DebugChecks.check(isAccessible());
        return new com.drarovan.ramona.core.BooleanPropertyEvent(this, propertyId().expandedProperty());
    }

    /**
    * Checks whether the <i>flags</i> <i>expanded</i> parameter is expanded.
    * 
    * @return true if the <i>flags</i> <i>expanded</i> parameter is expanded, false otherwise.
    */
    public boolean getExpanded() {
        assert DebugChecks.check(isAccessible());
        return expanded;
    }

    /**
    * Changes the (un)expanded status of the <i>expanded</i> parameter.
    * Does nothing if the value doesn't change.
    * Will notify listener registered through {@link AbstractObservableParameter#addExpandedListener(ValueChangeListener)}
    * 
    * @param value The expanded status. <code>true</code> means expand, <code>false</code> means collapse.
    */
    public void setExpanded(boolean value) {
        assert isAccessible();
        changeExpanded(value);
    }

    protected void changeExpanded(boolean value) {
        assert isAccessible();
        // Unchanged values return early without recording, hook or notification.
        if (value != expanded) {
            // This is recorded while expanded still holds the old value.
            recordPropertyChange(propertyId().expandedProperty(), this, value);
            final boolean oldValue = expanded;
            expanded = value;
            // The hook runs before listeners, with the field already updated.
            onExpandedChanged(oldValue);
            if (expandedListeners != null) {
                final ValueListenerList listeners = (ValueListenerList) expandedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(expandedEvent(), value, oldValue);
                }
            }
        }
    }

    /**
     * This is an empty hook for subclasses. oldValue is the previous state, and expanded already
     * holds the new one.
     */
    protected void onExpandedChanged(boolean oldValue) {
        assert DebugChecks.check(isAccessible());
    }

    /**
    * Adds a {@link ValueChangeListener} to the <i>expanded</i> parameter.
    * 
    * @param expandedListener The callback.
    */
    public void addExpandedListener(ValueChangeListener expandedListener) {
        assert DebugChecks.check(expandedListener != null);
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(!isCleanup());
        if (expandedListeners == null) {
            expandedListeners = new HashMap();
        }
        // There is one list per owning object in the shared map, created on the first listener.
        ValueListenerList listeners = (ValueListenerList) expandedListeners.get(this);
        if (listeners == null) {
            listeners = new ValueListenerList();
            expandedListeners.put(this, listeners);
        }
        listeners.addListener(expandedListener);
    }

    /**
    * Removes a {@link ValueChangeListener} from the <i>expanded</i> parameter.
    * 
    * @param expandedListener The callback.
    */
    public void removeExpandedListener(ValueChangeListener expandedListener) {
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(expandedListeners != null);
        if (expandedListeners != null) {
            final ValueListenerList listeners = (ValueListenerList) expandedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(expandedListener);
                // The empty list is dropped so the shared map no longer holds this object.
                if (listeners.getListenerCount() == 0) {
                    expandedListeners.remove(this);
                }
            }
        }
    }

    /**
    * Access to the flags's hidden event </p>
    * When the hidden property changes all registered instances of {@link ValueChangeListener} (added with {@link #addHiddenListener(ValueChangeListener)}) <br>
    * will be notified with a newly created event object of this kind. <br>
    * 
    * @return event object The hidden event
    */
    public com.drarovan.ramona.core.BooleanPropertyEvent hiddenEvent() {
        assert DebugChecks.check(isAccessible());
        return new com.drarovan.ramona.core.BooleanPropertyEvent(this, propertyId().hiddenProperty());
    }

    /**
    * Checks whether the <i>flags</i> <i>hidden</i> parameter is hidden.
    * 
    * @return true if the <i>flags</i> <i>hidden</i> parameter is hidden, false otherwise.
    */
    public boolean getHidden() {
        assert DebugChecks.check(isAccessible());
        return hidden;
    }

    /**
    * Changes the (un)hidden status of the <i>hidden</i> parameter.
    * Does nothing if the value doesn't change.
    * Will notify listener registered through {@link AbstractObservableParameter#addHiddenListener(ValueChangeListener)}
    * 
    * @param value The hidden status. <code>true</code> means hide, <code>false</code> means show.
    */
    public void setHidden(boolean value) {
        assert isAccessible();
        changeHidden(value);
    }

    protected void changeHidden(boolean value) {
        assert isAccessible();
        // Unchanged values return early without recording, hook or notification.
        if (value != hidden) {
            // This is recorded while hidden still holds the old value.
            recordPropertyChange(propertyId().hiddenProperty(), this, value);
            final boolean oldValue = hidden;
            hidden = value;
            // The hook runs before listeners, with the field already updated.
            onHiddenChanged(oldValue);
            if (hiddenListeners != null) {
                final ValueListenerList listeners = (ValueListenerList) hiddenListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(hiddenEvent(), value, oldValue);
                }
            }
        }
    }

    /**
     * This is an empty hook for subclasses. oldValue is the previous state, and hidden already
     * holds the new one.
     */
    protected void onHiddenChanged(boolean oldValue) {
        assert DebugChecks.check(isAccessible());
    }

    /**
    * Adds a {@link ValueChangeListener} to the <i>hidden</i> parameter.
    * 
    * @param hiddenListener The callback.
    */
    public void addHiddenListener(ValueChangeListener hiddenListener) {
        assert DebugChecks.check(hiddenListener != null);
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(!isCleanup());
        if (hiddenListeners == null) {
            hiddenListeners = new HashMap();
        }
        // There is one list per owning object in the shared map, created on the first listener.
        ValueListenerList listeners = (ValueListenerList) hiddenListeners.get(this);
        if (listeners == null) {
            listeners = new ValueListenerList();
            hiddenListeners.put(this, listeners);
        }
        listeners.addListener(hiddenListener);
    }

    /**
    * Removes a {@link ValueChangeListener} from the <i>hidden</i> parameter.
    * 
    * @param hiddenListener The callback.
    */
    public void removeHiddenListener(ValueChangeListener hiddenListener) {
        assert DebugChecks.check(isAccessible());
        assert DebugChecks.check(hiddenListeners != null);
        if (hiddenListeners != null) {
            final ValueListenerList listeners = (ValueListenerList) hiddenListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(hiddenListener);
                // The empty list is dropped so the shared map no longer holds this object.
                if (listeners.getListenerCount() == 0) {
                    hiddenListeners.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.DocumentObject duplicate() {
        return copy();
    }

    /**
     * One static map per property holds the listener lists of all instances, keyed by owner, so
     * lookups depend on the owner's equals and hashCode.
     */
    private static HashMap enabledListeners;
    /**
     * enabled, muted and active start true, while recording, locked, expanded and hidden start
     * false.
     */
    protected boolean enabled = true;

    private static HashMap mutedListeners;
    protected boolean muted = true;

    private static HashMap activeListeners;
    protected boolean active = true;

    private static HashMap recordingListeners;
    protected boolean recording = false;

    private static HashMap lockedListeners;
    protected boolean locked = false;

    private static HashMap rateListeners;
    /**
     * rate starts at 1000 and delay at 6000. A setter call with the same value sends no event.
     */
    protected double rate = 1000.;

    private static HashMap delayListeners;
    protected double delay = 6000.;

    private static HashMap expandedListeners;
    protected boolean expanded = false;

    private static HashMap hiddenListeners;
    protected boolean hidden = false;

    @Override
    public SettingType getSettingType() {
        // The setting type and the property type are the same PropertyId singleton.
        return propertyId();
    }

    @Override
    public com.drarovan.ramona.core.DocumentElement copyForDocument() {
        return copy();
    }

    @Override
    public PropertyType getPropertyType() {
        return propertyId();
    }

    @Override
    public Object clone() {
        return copy();
    }
}
