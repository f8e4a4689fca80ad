/*
 * Base for a node holding a text plus five settable properties, four boolean and one double, each
 * with its own change recording, override hook and per-instance listeners. Every setter runs the
 * same steps: skip when the value is unchanged, record the change against a descriptor from
 * MidiOutputDeviceSettings.INSTANCE, store the value, call the hook, then fire that property's
 * dispatcher. Dispatchers live in one static map per property, built on first registration and
 * cleared for this node on dispose or when its last listener goes. Every kind of copy goes through
 * duplicate, which hands the node to a NodeCopier.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.BooleanFieldRef;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.DoubleFieldRef;
import com.drarovan.ramona.core.NodeCopier;

import unnamed.PreferenceSettings;
import unnamed.ContextSource;
import unnamed.ContextRef;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;

public abstract class AbstractPreferenceSettings extends CoreNode implements PreferenceSettings {
   /**
    * Unlike the five properties below, text is only set through setText and has no change
    * recording or listeners.
    */
   protected String text = "";
   // Listener dispatchers are kept per instance in static maps, created on first registration.
   private static HashMap enabledListeners;
   protected boolean enabled = false;
   private static HashMap selectedListeners;
   protected boolean selected = false;
   private static HashMap volumeListeners;
   protected double volume = 0.0D;
   private static HashMap lockedListeners;
   protected boolean locked = false;
   private static HashMap visibleListeners;
   /**
    * visible alone starts true; the other flags start false and volume starts at 0.0.
    */
   protected boolean visible = true;


   protected AbstractPreferenceSettings() {}

   /**
    * Assigns directly, skipping recordChange, hooks and listeners.
    */
   protected final void setText(String text) {
      this.text = text;
   }

   /**
    * Removes this node's dispatcher from each of the five maps, checking each for null because a
    * map only exists after its first registration; without this the static maps would keep
    * referencing the disposed node and its listeners.
    */
   @Override
   public void dispose() {
      assert LIB.readCodeGenFlag(!isDisposed());

      if(enabledListeners != null) {
         enabledListeners.remove(this);
      }

      if(selectedListeners != null) {
         selectedListeners.remove(this);
      }

      if(volumeListeners != null) {
         volumeListeners.remove(this);
      }

      if(lockedListeners != null) {
         lockedListeners.remove(this);
      }

      if(visibleListeners != null) {
         visibleListeners.remove(this);
      }

      super.dispose();
   }

   /**
    * The casts require the concrete subclass to implement IPreferenceCopy; otherwise a
    * ClassCastException is thrown here.
    */
   public IPreferenceCopy duplicate() {
      return (IPreferenceCopy)(new NodeCopier()).copy((IPreferenceCopy)this);
   }

   /**
    * Each property is tied to one descriptor of this shared object: enabled to
    * getEnableMidiClockSetting, selected to getEnableSongPositionSetting, volume to
    * getOffsetMsSetting, locked to getEnableMidiTimecodeSetting and visible to
    * getEnableClockStartStopSetting.
    */
   public MidiOutputDeviceSettings getValueType() {
      return MidiOutputDeviceSettings.INSTANCE;
   }

   public String getText() {
      return this.text;
   }

   /**
    * A new reference is built on each call, naming the same descriptor that setEnabledValue passes
    * to recordChange, so the two must stay matched.
    */
   public BooleanFieldRef getEnabledParameter() {
      assert LIB.readCodeGenFlag(isAccessible());

      return new BooleanFieldRef(this, this.getValueType().getEnableMidiClockSetting());
   }

   public boolean getEnabled() {
      assert LIB.readCodeGenFlag(isAccessible());

      return this.enabled;
   }

   public void setEnabled(boolean value) {
      assert isAccessible();

      this.setEnabledValue(value);
   }

   /**
    * The order matters: the change is recorded with the new value, the old value is saved before
    * the field is overwritten, the hook sees the new field with the old value as its argument, and
    * listeners fire last with the reference, new and old values. Setting the current value again
    * skips all of it, e.g. true to true does nothing.
    */
   protected void setEnabledValue(boolean value) {
      assert isAccessible();

      if(value != this.enabled) {
         recordChange(this.getValueType().getEnableMidiClockSetting(), this, value);
         boolean oldValue = this.enabled;
         this.enabled = value;
         this.onEnabledChanged(oldValue);
         if(enabledListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.getEnabledParameter(), value, oldValue);
            }
         }
      }

   }

   /**
    * Empty hook for subclasses; it runs before external listeners, so they see any state an
    * override derives.
    */
   protected void onEnabledChanged(boolean oldValue) {
      assert LIB.readCodeGenFlag(isAccessible());

   }

   /**
    * Creates the map and this node's dispatcher on first use; later calls add to the same
    * dispatcher. A null listener or a disposed node fails the assert when assertions run.
    */
   public void addEnabledListener(ValueListener2 listener) {
      assert LIB.readCodeGenFlag(listener != null);

      assert LIB.readCodeGenFlag(isAccessible());

      assert LIB.readCodeGenFlag(!isDisposed());

      if(enabledListeners == null) {
         enabledListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         enabledListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Before any listener was ever added this fails the assert when assertions run and otherwise
    * does nothing; an emptied dispatcher is removed from the map.
    */
   public void removeEnabledListener(ValueListener2 listener) {
      assert LIB.readCodeGenFlag(isAccessible());

      assert LIB.readCodeGenFlag(enabledListeners != null);

      if(enabledListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               enabledListeners.remove(this);
            }
         }
      }

   }

   /**
    * The selected, volume, locked and visible groups below repeat the enabled pattern, each with
    * its own map, hook and descriptor.
    */
   public BooleanFieldRef getSelectedParameter() {
      assert LIB.readCodeGenFlag(isAccessible());

      return new BooleanFieldRef(this, this.getValueType().getEnableSongPositionSetting());
   }

   public boolean getSelected() {
      assert LIB.readCodeGenFlag(isAccessible());

      return this.selected;
   }

   public void setSelected(boolean value) {
      assert isAccessible();

      this.setSelectedValue(value);
   }

   /**
    * Same steps as setEnabledValue, against the song-position descriptor and selectedListeners.
    */
   protected void setSelectedValue(boolean value) {
      assert isAccessible();

      if(value != this.selected) {
         recordChange(this.getValueType().getEnableSongPositionSetting(), this, value);
         boolean oldValue = this.selected;
         this.selected = value;
         this.onSelectedChanged(oldValue);
         if(selectedListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)selectedListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.getSelectedParameter(), value, oldValue);
            }
         }
      }

   }

   protected void onSelectedChanged(boolean oldValue) {
      assert LIB.readCodeGenFlag(isAccessible());

   }

   public void addSelectedListener(ValueListener2 listener) {
      assert LIB.readCodeGenFlag(listener != null);

      assert LIB.readCodeGenFlag(isAccessible());

      assert LIB.readCodeGenFlag(!isDisposed());

      if(selectedListeners == null) {
         selectedListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)selectedListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         selectedListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   public void removeSelectedListener(ValueListener2 listener) {
      assert LIB.readCodeGenFlag(isAccessible());

      assert LIB.readCodeGenFlag(selectedListeners != null);

      if(selectedListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)selectedListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               selectedListeners.remove(this);
            }
         }
      }

   }

   public DoubleFieldRef getVolumeParameter() {
      assert LIB.readCodeGenFlag(isAccessible());

      return new DoubleFieldRef(this, this.getValueType().getOffsetMsSetting());
   }

   public double getVolume() {
      assert LIB.readCodeGenFlag(isAccessible());

      return this.volume;
   }

   public void setVolume(double value) {
      assert isAccessible();

      this.setVolumeValue(value);
   }

   /**
    * The comparison is on primitive doubles: 0.0 and -0.0 compare equal, so switching between them
    * is ignored, while NaN never equals itself, so setting NaN records and fires every time.
    */
   protected void setVolumeValue(double value) {
      assert LIB.readCodeGenFlag(isAccessible());

      if(value != this.volume) {
         recordChange(this.getValueType().getOffsetMsSetting(), this, value);
         double oldValue = this.volume;
         this.volume = value;
         this.onVolumeChanged(oldValue);
         if(volumeListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)volumeListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.getVolumeParameter(), value, oldValue);
            }
         }
      }

   }

   protected void onVolumeChanged(double oldValue) {
      assert LIB.readCodeGenFlag(isAccessible());

   }

   public void addVolumeListener(ValueListener2 listener) {
      assert LIB.readCodeGenFlag(listener != null);

      assert LIB.readCodeGenFlag(isAccessible());

      assert LIB.readCodeGenFlag(!isDisposed());

      if(volumeListeners == null) {
         volumeListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)volumeListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         volumeListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   public void removeVolumeListener(ValueListener2 listener) {
      assert LIB.readCodeGenFlag(isAccessible());

      assert LIB.readCodeGenFlag(volumeListeners != null);

      if(volumeListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)volumeListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               volumeListeners.remove(this);
            }
         }
      }

   }

   public BooleanFieldRef getLockedParameter() {
      assert LIB.readCodeGenFlag(isAccessible());

      return new BooleanFieldRef(this, this.getValueType().getEnableMidiTimecodeSetting());
   }

   public boolean getLocked() {
      assert LIB.readCodeGenFlag(isAccessible());

      return this.locked;
   }

   public void setLocked(boolean value) {
      assert isAccessible();

      this.setLockedValue(value);
   }

   /**
    * Same steps as setEnabledValue, against the timecode descriptor and lockedListeners.
    */
   protected void setLockedValue(boolean value) {
      assert isAccessible();

      if(value != this.locked) {
         recordChange(this.getValueType().getEnableMidiTimecodeSetting(), this, value);
         boolean oldValue = this.locked;
         this.locked = value;
         this.onLockedChanged(oldValue);
         if(lockedListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)lockedListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.getLockedParameter(), value, oldValue);
            }
         }
      }

   }

   protected void onLockedChanged(boolean oldValue) {
      assert LIB.readCodeGenFlag(isAccessible());

   }

   public void addLockedListener(ValueListener2 listener) {
      assert LIB.readCodeGenFlag(listener != null);

      assert LIB.readCodeGenFlag(isAccessible());

      assert LIB.readCodeGenFlag(!isDisposed());

      if(lockedListeners == null) {
         lockedListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)lockedListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         lockedListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   public void removeLockedListener(ValueListener2 listener) {
      assert LIB.readCodeGenFlag(isAccessible());

      assert LIB.readCodeGenFlag(lockedListeners != null);

      if(lockedListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)lockedListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               lockedListeners.remove(this);
            }
         }
      }

   }

   public BooleanFieldRef getVisibleParameter() {
      assert LIB.readCodeGenFlag(isAccessible());

      return new BooleanFieldRef(this, this.getValueType().getEnableClockStartStopSetting());
   }

   public boolean getVisible() {
      assert LIB.readCodeGenFlag(isAccessible());

      return this.visible;
   }

   public void setVisible(boolean value) {
      assert isAccessible();

      this.setVisibleValue(value);
   }

   /**
    * Same steps again, against the clock start/stop descriptor and visibleListeners.
    */
   protected void setVisibleValue(boolean value) {
      assert isAccessible();

      if(value != this.visible) {
         recordChange(this.getValueType().getEnableClockStartStopSetting(), this, value);
         boolean oldValue = this.visible;
         this.visible = value;
         this.onVisibleChanged(oldValue);
         if(visibleListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)visibleListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.getVisibleParameter(), value, oldValue);
            }
         }
      }

   }

   protected void onVisibleChanged(boolean oldValue) {
      assert LIB.readCodeGenFlag(isAccessible());

   }

   public void addVisibleListener(ValueListener2 listener) {
      assert LIB.readCodeGenFlag(listener != null);

      assert LIB.readCodeGenFlag(isAccessible());

      assert LIB.readCodeGenFlag(!isDisposed());

      if(visibleListeners == null) {
         visibleListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)visibleListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         visibleListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   public void removeVisibleListener(ValueListener2 listener) {
      assert LIB.readCodeGenFlag(isAccessible());

      assert LIB.readCodeGenFlag(visibleListeners != null);

      if(visibleListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)visibleListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               visibleListeners.remove(this);
            }
         }
      }

   }

   /**
    * copyNode, copyDataObject and clone all return duplicate(), so every copy is made by
    * NodeCopier.
    */
   @Override
   public CoreNode copyNode() {
      return this.duplicate();
   }

   @Override
   public ContextSource getContextSource() {
      return this.getValueType();
   }

   @Override
   public CoreDataObject copyDataObject() {
      return this.duplicate();
   }

   @Override
   public ContextRef getContextRef() {
      return this.getValueType();
   }

   @Override
   public Object clone() {
      return this.duplicate();
   }
}
