/*
 * Registers the transport synchronization preferences of one shared source and routes typed reads,
 * writes and listener calls on a ClockSyncSetting to the right member by preference id. Eight
 * property descriptors are built lazily by their getters, each with a numeric id, and
 * addPreferences appends them to the list it is given. The generic dispatch overrides cast the
 * incoming CoreDataObject to ClockSyncSetting and call a typed method that switches on the id. Ids
 * a switch does not know go to the superclass's dispatch method through super, so the id passed to
 * each getter and the case labels in every switch must stay equal.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.ContextSource;
import unnamed.DoubleProperty;
import unnamed.BooleanProperty;
import unnamed.ObjectProperty;
import unnamed.SyncTarget;
import unnamed.Scope;
import unnamed.StringProperty;
import unnamed.TargetProperty;
import unnamed.ValueListener2;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreOptionValue;

/**
 * Only one instance exists: the constructor is private, and INSTANCE is the only place in this
 * class that calls it.
 */
public class TransportSyncPreferences extends ContextSource
{

   /**
    * Every property getter passes INSTANCE as the owner of the descriptor it builds, so each
    * descriptor is tied to this single object.
    */
   public static final TransportSyncPreferences INSTANCE = new TransportSyncPreferences();

   private TransportSyncPreferences()
   {
      // Builds no property descriptors; each is created the first time its getter is called.
      super("transport_synchronization_preferences", 1942);
   }

   @Override
   public void collectPreferences()
   {
      // getContext() and its registry must both be non-null here, or this call throws
      // NullPointerException before any preference is added.
      addPreferences(getContext().getRegistry().getPreferences());
   }

   @Override
   protected void addPreferences(List preferences)
   {
      // Superclass entries go first, then these eight in a fixed order. Each getter call also
      // creates its descriptor if it is still null, so running this fills every lazy field.
      super.addPreferences(preferences);
      addPreference(getUseExternalTransportPref(), preferences);
      addPreference(getMethodPref(), preferences);
      addPreference(getMidiInPortNamePref(), preferences);
      addPreference(getMidiInPortPref(), preferences);
      addPreference(getMidiClockOffsetPref(), preferences);
      addPreference(getMidiClockSmoothnessPref(), preferences);
      addPreference(getAbletonLinkSyncPref(), preferences);
      addPreference(getAbletonLinkOffsetPref(), preferences);
      // Marks the source itself with not_engine each time this runs. Of the eight descriptors,
      // only method and midi_in_port carry the same attribute.
      setAttribute("not_engine", Boolean.TRUE);
   }

   @Override
   public void initialize()
   {
      super.initialize();
   }

   @Override
   public Class getSettingsClass()
   {
      // Every dispatch override casts its data argument to this class, so data of any other class
      // throws ClassCastException there.
      return ClockSyncSetting.class;
   }

   protected ClockSyncSetting createSettings()
   {
      // Plain construction, reached through createDefaultSettings. getDefaultSettings instead goes
      // through ClockSyncSetting.create(), so the two default paths use different factory routes.
      return new ClockSyncSetting();
   }

   @Override
   public boolean isEnabledByDefault()
   {
      return true;
   }

   public ClockSyncSetting getDefaultSettings()
   {
      return ClockSyncSetting.create();
   }

   @Override
   public boolean isHidden()
   {
      return false;
   }

   public BooleanProperty getUseExternalTransportPref()
   {
      // Built once on the first call and reused after that. Id 7262 is the one the boolean
      // switches map to setting.active, and the default value is true.
      if (useExternalTransportPref == null)
      {
         useExternalTransportPref = new BooleanProperty("use_external_transport", 7262, INSTANCE, true, 394);
      }

      // With assertions disabled this expression is not evaluated at all, so it stops nothing in
      // such runs. The same holds for every assert in this class.
      assert LIB.readCodeGenFlag((useExternalTransportPref != null));

      return useExternalTransportPref;
   }

   public ObjectProperty getMethodPref()
   {
      if (methodPref == null)
      {
         // Default is option 0 of ClockModes. The object switches cast stored values to SyncMode,
         // so any option of another type would throw ClassCastException there.
         methodPref = new ObjectProperty("method", 6907, INSTANCE, ClockModes.INSTANCE, ClockModes.INSTANCE.getOption(0), 394);
         // The attribute is set only inside the null check, so it is applied once per descriptor.
         methodPref.setAttribute("not_engine", Boolean.TRUE);
      }

      assert LIB.readCodeGenFlag((methodPref != null));

      return methodPref;
   }

   public StringProperty getMidiInPortNamePref()
   {
      if (midiInPortNamePref == null)
      {
         // Default is the empty string. Case 7449 maps this property to setting.name.
         midiInPortNamePref = new StringProperty("midi_in_port_name", 7449, INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
      }

      assert LIB.readCodeGenFlag((midiInPortNamePref != null));

      return midiInPortNamePref;
   }

   public TargetProperty getMidiInPortPref()
   {
      if (midiInPortPref == null)
      {
         // Ties midi_in_port, id 6908, to NamedPortType with Scope.SHARED. The component switches
         // cast stored values to NamedPort, so a value of any other type throws ClassCastException
         // there.
         midiInPortPref = new TargetProperty("midi_in_port", 6908, INSTANCE, NamedPortType.INSTANCE, Scope.SHARED, "midi_in_port", true, 387);
         midiInPortPref.setAttribute("not_engine", Boolean.TRUE);
      }

      assert LIB.readCodeGenFlag((midiInPortPref != null));

      return midiInPortPref;
   }

   public DoubleProperty getMidiClockOffsetPref()
   {
      if (midiClockOffsetPref == null)
      {
         // The double switches map id 7238 to setting.value and its getter, setter, apply and
         // listener methods. The default is 0.0.
         midiClockOffsetPref = new DoubleProperty("midi_clock_offset_in_milliseconds", 7238, INSTANCE, 0.0D, 394, null, null);
      }

      assert LIB.readCodeGenFlag((midiClockOffsetPref != null));

      return midiClockOffsetPref;
   }

   public DoubleProperty getMidiClockSmoothnessPref()
   {
      if (midiClockSmoothnessPref == null)
      {
         // The double switches map id 7312 to setting.pan and its related methods. The default is
         // 0.5.
         midiClockSmoothnessPref = new DoubleProperty("midi_clock_smoothness", 7312, INSTANCE, 0.5D, 394, null, null);
      }

      assert LIB.readCodeGenFlag((midiClockSmoothnessPref != null));

      return midiClockSmoothnessPref;
   }

   public BooleanProperty getAbletonLinkSyncPref()
   {
      if (abletonLinkSyncPref == null)
      {
         // The boolean switches map id 10542 to setting.enabled. The default is true.
         abletonLinkSyncPref = new BooleanProperty("use_ableton_link_start_stop_sync", 10542, INSTANCE, true, 394);
      }

      assert LIB.readCodeGenFlag((abletonLinkSyncPref != null));

      return abletonLinkSyncPref;
   }

   public DoubleProperty getAbletonLinkOffsetPref()
   {
      if (abletonLinkOffsetPref == null)
      {
         // The double switches map id 11530 to setting.offset. The default is 0.0.
         abletonLinkOffsetPref = new DoubleProperty("ableton_link_offset_in_milliseconds", 11530, INSTANCE, 0.0D, 394, null, null);
      }

      assert LIB.readCodeGenFlag((abletonLinkOffsetPref != null));

      return abletonLinkOffsetPref;
   }

   // Each switch maps a preference id to the matching setting member; other ids go to the superclass.
   protected void storeBoolean(ClockSyncSetting setting, int id, boolean value)
   {
      assert LIB.readCodeGenFlag((setting != null));

      // Id 0 is refused only by the assertion. With assertions off, id 0 matches no case, falls to
      // the default branch and reaches the superclass.
      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 7262:
            // Writes the field directly, bypassing setActive (used by setBoolean) and applyActive
            // (used by setBooleanState).
            setting.active = value;
            break;
         case 10542:
            setting.enabled = value;
            break;
         default:
            // This must stay a super call. this.dispatchSetBooleanState would route back into
            // storeBoolean and recurse until StackOverflowError. The same holds for every default
            // branch in this class.
            super.dispatchSetBooleanState(setting, id, value);
      }

   }

   public boolean loadBoolean(ClockSyncSetting setting, int id)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      // For example, loadBoolean(s, 10542) returns s.isEnabled(). loadBoolean(s, 7449) matches no
      // boolean case here, so the superclass answers.
      switch (id)
      {
         case 7262:
            return setting.isActive();
         case 10542:
            return setting.isEnabled();
         default:
            return super.dispatchLoadBoolean(setting, id);
      }
   }

   public void setBoolean(ClockSyncSetting setting, int id, boolean value)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      // Goes through the setters setActive and setEnabled; reached from dispatchSetBoolean.
      switch (id)
      {
         case 7262:
            setting.setActive(value);
            break;
         case 10542:
            setting.setEnabled(value);
            break;
         default:
            super.dispatchSetBoolean(setting, id, value);
      }

   }

   public void setBooleanState(ClockSyncSetting setting, int id, boolean value)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      // Goes through applyActive and applyEnabled rather than the setters or the fields; reached
      // from dispatchStoreBoolean.
      switch (id)
      {
         case 7262:
            setting.applyActive(value);
            break;
         case 10542:
            setting.applyEnabled(value);
            break;
         default:
            super.dispatchStoreBoolean(setting, id, value);
      }

   }

   /**
    * Adds a listener to the active or enabled value by id; called from dispatchAddBooleanListener.
    */
   public void storeSource(ClockSyncSetting setting, int id, ValueListener2 listener)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 7262:
            setting.addActiveListener(listener);
            break;
         case 10542:
            setting.addEnabledListener(listener);
            break;
         default:
            super.dispatchAddBooleanListener(setting, id, listener);
      }

   }

   /**
    * Removes a listener from the same two boolean values; called from
    * dispatchRemoveBooleanListener.
    */
   public void setSource(ClockSyncSetting setting, int id, ValueListener2 listener)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 7262:
            setting.removeActiveListener(listener);
            break;
         case 10542:
            setting.removeEnabledListener(listener);
            break;
         default:
            super.dispatchRemoveBooleanListener(setting, id, listener);
      }

   }

   protected void storeString(ClockSyncSetting setting, int id, String value)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      // Only id 7449 is a string here, and it is written straight to setting.name without setName
      // or applyName.
      switch (id)
      {
         case 7449:
            setting.name = value;
            break;
         default:
            super.dispatchSetStringState(setting, id, value);
      }

   }

   public String loadString(ClockSyncSetting setting, int id)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      // For example, loadString(s, 7449) returns s.getName(), which starts as whatever the setting
      // holds, not necessarily the descriptor's "" default.
      switch (id)
      {
         case 7449:
            return setting.getName();
         default:
            return super.dispatchLoadString(setting, id);
      }
   }

   public void setString(ClockSyncSetting setting, int id, String value)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 7449:
            setting.setName(value);
            break;
         default:
            super.dispatchSetString(setting, id, value);
      }

   }

   /**
    * Applies the name through applyName; reached from dispatchStoreString.
    */
   public void setStringState(ClockSyncSetting setting, int id, String value)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 7449:
            setting.applyName(value);
            break;
         default:
            super.dispatchStoreString(setting, id, value);
      }

   }

   /**
    * Adds a name listener; reached from dispatchAddStringListener.
    */
   public void setSourceAlt(ClockSyncSetting setting, int id, ValueListener2 listener)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 7449:
            setting.addNameListener(listener);
            break;
         default:
            super.dispatchAddStringListener(setting, id, listener);
      }

   }

   /**
    * Removes a name listener; reached from dispatchRemoveStringListener.
    */
   public void setSourceValue(ClockSyncSetting setting, int id, ValueListener2 listener)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 7449:
            setting.removeNameListener(listener);
            break;
         default:
            super.dispatchRemoveStringListener(setting, id, listener);
      }

   }

   protected void storeDouble(ClockSyncSetting setting, int id, double value)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      // Three double ids are handled: 7238 writes value, 7312 writes pan and 11530 writes offset,
      // each as a plain field assignment.
      switch (id)
      {
         case 7238:
            setting.value = value;
            break;
         case 7312:
            setting.pan = value;
            break;
         case 11530:
            setting.offset = value;
            break;
         default:
            super.dispatchSetDoubleState(setting, id, value);
      }

   }

   public double loadDouble(ClockSyncSetting setting, int id)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      // For example, loadDouble(s, 11530) returns s.getOffset(). A boolean id such as 7262 matches
      // no case and falls to super.dispatchLoadDouble.
      switch (id)
      {
         case 7238:
            return setting.getValue();
         case 7312:
            return setting.getPan();
         case 11530:
            return setting.getOffset();
         default:
            return super.dispatchLoadDouble(setting, id);
      }
   }

   public void setDouble(ClockSyncSetting setting, int id, double value)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      // Routes to the setters setValue, setPan and setOffset; reached from dispatchSetDouble.
      switch (id)
      {
         case 7238:
            setting.setValue(value);
            break;
         case 7312:
            setting.setPan(value);
            break;
         case 11530:
            setting.setOffset(value);
            break;
         default:
            super.dispatchSetDouble(setting, id, value);
      }

   }

   public void setDoubleState(ClockSyncSetting setting, int id, double value)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      // Routes to applyValue, applyPan and applyOffset; reached from dispatchStoreDouble.
      switch (id)
      {
         case 7238:
            setting.applyValue(value);
            break;
         case 7312:
            setting.applyPan(value);
            break;
         case 11530:
            setting.applyOffset(value);
            break;
         default:
            super.dispatchStoreDouble(setting, id, value);
      }

   }

   /**
    * Adds a listener to the value, pan or offset member by id; reached from
    * dispatchAddDoubleListener.
    */
   public void setSourceLink(ClockSyncSetting setting, int id, ValueListener2 listener)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 7238:
            setting.addValueListener(listener);
            break;
         case 7312:
            setting.addPanListener(listener);
            break;
         case 11530:
            setting.addOffsetListener(listener);
            break;
         default:
            super.dispatchAddDoubleListener(setting, id, listener);
      }

   }

   /**
    * Removes a listener from the value, pan or offset member by id; reached from
    * dispatchRemoveDoubleListener.
    */
   public void setSourceRange(ClockSyncSetting setting, int id, ValueListener2 listener)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 7238:
            setting.removeValueListener(listener);
            break;
         case 7312:
            setting.removePanListener(listener);
            break;
         case 11530:
            setting.removeOffsetListener(listener);
            break;
         default:
            super.dispatchRemoveDoubleListener(setting, id, listener);
      }

   }

   protected void storeObject(ClockSyncSetting setting, int id, CoreOptionValue value)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      // 6907 is the only object id, the one given to the method descriptor.
      switch (id)
      {
         case 6907:
            // Throws ClassCastException for a non-null value that is not a SyncMode; null passes
            // through the cast.
            setting.mode = (SyncMode) value;
            break;
         default:
            super.dispatchSetObjectState(setting, id, value);
      }

   }

   public CoreOptionValue loadObject(ClockSyncSetting setting, int id)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 6907:
            // The SyncMode from getMode is returned as CoreOptionValue with no cast, so SyncMode
            // must be assignable to it.
            return setting.getMode();
         default:
            return super.dispatchLoadObject(setting, id);
      }
   }

   public void setObject(ClockSyncSetting setting, int id, CoreOptionValue value)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 6907:
            // The cast is evaluated before setMode runs, so a non-null value that is not a
            // SyncMode throws ClassCastException and leaves the mode unchanged.
            setting.setMode((SyncMode) value);
            break;
         default:
            super.dispatchSetObject(setting, id, value);
      }

   }

   public void setObjectState(ClockSyncSetting setting, int id, CoreOptionValue value)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 6907:
            // Same cast rule as setObject, but the value goes through applyMode.
            setting.applyMode((SyncMode) value);
            break;
         default:
            super.dispatchStoreObject(setting, id, value);
      }

   }

   /**
    * Adds a mode listener; reached from dispatchAddObjectListener.
    */
   public void setSourceOverride(ClockSyncSetting setting, int id, ValueListener2 listener)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 6907:
            setting.addModeListener(listener);
            break;
         default:
            super.dispatchAddObjectListener(setting, id, listener);
      }

   }

   /**
    * Removes a mode listener; reached from dispatchRemoveObjectListener.
    */
   public void setSourceFallback(ClockSyncSetting setting, int id, ValueListener2 listener)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 6907:
            setting.removeModeListener(listener);
            break;
         default:
            super.dispatchRemoveObjectListener(setting, id, listener);
      }

   }

   protected void storeComponent(ClockSyncSetting setting, int id, CoreNode value)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 6908:
            // A non-null value that is not a NamedPort throws ClassCastException, while null is
            // stored as it is.
            setting.target = (NamedPort) value;
            break;
         default:
            super.dispatchSetComponentState(setting, id, value);
      }

   }

   public CoreNode loadComponent(ClockSyncSetting setting, int id)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 6908:
            return setting.getTarget();
         default:
            return super.dispatchLoadComponent(setting, id);
      }
   }

   public void setComponent(ClockSyncSetting setting, int id, CoreNode value)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 6908:
            // The value must be a NamedPort; the second cast converts it to the SyncTarget type
            // that setTarget takes.
            setting.setTarget((SyncTarget) ((NamedPort) value));
            break;
         default:
            super.dispatchSetComponent(setting, id, value);
      }

   }

   public void setComponentState(ClockSyncSetting setting, int id, CoreNode value)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 6908:
            // Here the value is passed as NamedPort, without the SyncTarget cast that setComponent
            // adds.
            setting.applyTarget((NamedPort) value);
            break;
         default:
            super.dispatchStoreComponent(setting, id, value);
      }

   }

   /**
    * Adds a listener to the target member; reached from dispatchSourceB.
    */
   protected void storeSourceAlt(ClockSyncSetting setting, int id, ValueListener2 listener)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 6908:
            setting.addTargetListener(listener);
            break;
         default:
            super.dispatchSourceB(setting, id, listener);
      }

   }

   /**
    * Removes a listener from the target member; reached from dispatchSourceA.
    */
   protected void storeSourceAlt2(ClockSyncSetting setting, int id, ValueListener2 listener)
   {
      assert LIB.readCodeGenFlag((setting != null));

      assert LIB.readCodeGenFlag((id != 0));

      switch (id)
      {
         case 6908:
            setting.removeTargetListener(listener);
            break;
         default:
            super.dispatchSourceA(setting, id, listener);
      }

   }

   @Override
   public CoreNode getDefaultComponent()
   {
      // Returns a fresh ClockSyncSetting.create() result typed as CoreNode, so ClockSyncSetting
      // must be a CoreNode.
      return this.getDefaultSettings();
   }

   @Override
   protected void dispatchSourceA(CoreDataObject data, int id, ValueListener2 listener)
   {
      // Each override below is a one-line bridge: cast data to ClockSyncSetting, then call the
      // typed method whose switch holds this class's ids.
      this.storeSourceAlt2((ClockSyncSetting) data, id, listener);
   }

   @Override
   protected void dispatchSourceB(CoreDataObject data, int id, ValueListener2 listener)
   {
      this.storeSourceAlt((ClockSyncSetting) data, id, listener);
   }

   @Override
   public void dispatchStoreComponent(CoreDataObject data, int id, CoreNode value)
   {
      // The pattern for each value kind is the same. dispatchStoreX leads to the apply methods,
      // dispatchSetX to the setters, dispatchSetXState to direct field writes, and dispatchLoadX
      // to the getters.
      this.setComponentState((ClockSyncSetting) data, id, value);
   }

   @Override
   public void dispatchSetComponent(CoreDataObject data, int id, CoreNode value)
   {
      this.setComponent((ClockSyncSetting) data, id, value);
   }

   @Override
   protected void dispatchSetComponentState(CoreDataObject data, int id, CoreNode value)
   {
      this.storeComponent((ClockSyncSetting) data, id, value);
   }

   @Override
   public CoreNode dispatchLoadComponent(CoreDataObject data, int id)
   {
      return this.loadComponent((ClockSyncSetting) data, id);
   }

   @Override
   public void dispatchRemoveObjectListener(CoreDataObject data, int id, ValueListener2 listener)
   {
      // Removal goes to setSourceFallback, while adding, just below, goes to setSourceOverride.
      this.setSourceFallback((ClockSyncSetting) data, id, listener);
   }

   @Override
   public void dispatchAddObjectListener(CoreDataObject data, int id, ValueListener2 listener)
   {
      this.setSourceOverride((ClockSyncSetting) data, id, listener);
   }

   @Override
   public void dispatchStoreObject(CoreDataObject data, int id, CoreOptionValue value)
   {
      this.setObjectState((ClockSyncSetting) data, id, value);
   }

   @Override
   public void dispatchSetObject(CoreDataObject data, int id, CoreOptionValue value)
   {
      this.setObject((ClockSyncSetting) data, id, value);
   }

   @Override
   protected void dispatchSetObjectState(CoreDataObject data, int id, CoreOptionValue value)
   {
      this.storeObject((ClockSyncSetting) data, id, value);
   }

   @Override
   public CoreOptionValue dispatchLoadObject(CoreDataObject data, int id)
   {
      return this.loadObject((ClockSyncSetting) data, id);
   }

   @Override
   public void dispatchRemoveStringListener(CoreDataObject data, int id, ValueListener2 listener)
   {
      // Removal goes to setSourceValue, while adding, just below, goes to setSourceAlt.
      this.setSourceValue((ClockSyncSetting) data, id, listener);
   }

   @Override
   public void dispatchAddStringListener(CoreDataObject data, int id, ValueListener2 listener)
   {
      this.setSourceAlt((ClockSyncSetting) data, id, listener);
   }

   @Override
   public void dispatchStoreString(CoreDataObject data, int id, String value)
   {
      this.setStringState((ClockSyncSetting) data, id, value);
   }

   @Override
   public void dispatchSetString(CoreDataObject data, int id, String value)
   {
      this.setString((ClockSyncSetting) data, id, value);
   }

   @Override
   protected void dispatchSetStringState(CoreDataObject data, int id, String value)
   {
      this.storeString((ClockSyncSetting) data, id, value);
   }

   @Override
   public String dispatchLoadString(CoreDataObject data, int id)
   {
      return this.loadString((ClockSyncSetting) data, id);
   }

   @Override
   public void dispatchRemoveDoubleListener(CoreDataObject data, int id, ValueListener2 listener)
   {
      // Removal goes to setSourceRange, while adding, just below, goes to setSourceLink.
      this.setSourceRange((ClockSyncSetting) data, id, listener);
   }

   @Override
   public void dispatchAddDoubleListener(CoreDataObject data, int id, ValueListener2 listener)
   {
      this.setSourceLink((ClockSyncSetting) data, id, listener);
   }

   @Override
   public void dispatchStoreDouble(CoreDataObject data, int id, double value)
   {
      this.setDoubleState((ClockSyncSetting) data, id, value);
   }

   @Override
   public void dispatchSetDouble(CoreDataObject data, int id, double value)
   {
      this.setDouble((ClockSyncSetting) data, id, value);
   }

   @Override
   protected void dispatchSetDoubleState(CoreDataObject data, int id, double value)
   {
      this.storeDouble((ClockSyncSetting) data, id, value);
   }

   @Override
   public double dispatchLoadDouble(CoreDataObject data, int id)
   {
      return this.loadDouble((ClockSyncSetting) data, id);
   }

   @Override
   public void dispatchRemoveBooleanListener(CoreDataObject data, int id, ValueListener2 listener)
   {
      // Removal goes to setSource, while adding, just below, goes to storeSource.
      this.setSource((ClockSyncSetting) data, id, listener);
   }

   @Override
   public void dispatchAddBooleanListener(CoreDataObject data, int id, ValueListener2 listener)
   {
      this.storeSource((ClockSyncSetting) data, id, listener);
   }

   @Override
   public void dispatchStoreBoolean(CoreDataObject data, int id, boolean value)
   {
      this.setBooleanState((ClockSyncSetting) data, id, value);
   }

   @Override
   public void dispatchSetBoolean(CoreDataObject data, int id, boolean value)
   {
      this.setBoolean((ClockSyncSetting) data, id, value);
   }

   @Override
   protected void dispatchSetBooleanState(CoreDataObject data, int id, boolean value)
   {
      this.storeBoolean((ClockSyncSetting) data, id, value);
   }

   @Override
   public boolean dispatchLoadBoolean(CoreDataObject data, int id)
   {
      return this.loadBoolean((ClockSyncSetting) data, id);
   }

   @Override
   protected CoreNode createDefaultSettings()
   {
      // Uses the constructor through createSettings, not ClockSyncSetting.create() as
      // getDefaultComponent does.
      return this.createSettings();
   }

   /**
    * Static initializers run in textual order, so these null assignments run after INSTANCE at the
    * top has been constructed. A descriptor created during that construction would be reset to
    * null here and rebuilt on its next getter call.
    */
   private static BooleanProperty useExternalTransportPref = null;
   private static ObjectProperty methodPref = null;
   private static StringProperty midiInPortNamePref = null;
   private static TargetProperty midiInPortPref = null;
   private static DoubleProperty midiClockOffsetPref = null;
   private static DoubleProperty midiClockSmoothnessPref = null;
   private static BooleanProperty abletonLinkSyncPref = null;
   private static DoubleProperty abletonLinkOffsetPref = null;
}
