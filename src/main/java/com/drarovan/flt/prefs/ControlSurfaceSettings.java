/*
 * Declares the property table for a settings context registered as "control_surface_settings" with
 * code 719, and routes every typed access to those properties onto a Slot instance by numeric id.
 * Each property is built lazily in a static field on first request, and addProperties forces all
 * of them into the descriptor list. The typed dispatchers each switch on the id and hand unmatched
 * ids to ContextSource. The generic CoreDataObject and CoreObject overloads at the bottom cast to
 * Slot and re-dispatch, so every data object reaching this context must be a Slot, as
 * createSettings and createNode produce. Writes come in three flavours per type: set*Field assigns
 * a Slot field, set* calls a Slot setter, and apply* calls a Slot update method.
 */
package com.drarovan.flt.prefs;

import java.util.List;
import java.util.UUID;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreObject;

import unnamed.BooleanProperty;
import unnamed.ContextSource;
import unnamed.DriverDefinition;
import unnamed.FunctionParameter;
import unnamed.FunctionProperty;
import unnamed.HardwareDeviceSelectorView;
import unnamed.ListListener;
import unnamed.ListProperty;
import unnamed.MidiDeviceView;
import unnamed.NoteInputView;
import unnamed.ObjectProperty;
import unnamed.PreferenceCategoryView;
import unnamed.ReferenceStrength;
import unnamed.StringArrayProperty;
import unnamed.StringProperty;
import unnamed.UuidProperty;
import unnamed.ValueListener2;
import unnamed.ValueTypes;

/**
 * Singleton descriptor for control surface settings. It declares each property once, with a
 * numeric id, and maps those ids onto the fields and accessors of Slot. Every id passed to a
 * property constructor below must match the case label used in the switch statements further down.
 * For example, the name property is built with 3434, and 3434 is the case that reads and writes
 * slot.path.
 */
public class ControlSurfaceSettings extends ContextSource {
   /**
    * The only instance, because the constructor is private. Every property below is constructed
    * with INSTANCE as its owner, and the generic overrides rely on this object being the context
    * that created the Slot.
    */
   public static final ControlSurfaceSettings INSTANCE = new ControlSurfaceSettings();
   /**
    * Cache for the property object. It stays null until its getter first runs, then holds one
    * shared object for the life of the class, because the field is static. The other static
    * property fields below follow the same rule.
    */
   private static StringProperty vendorProperty = null;
   private static StringProperty modelProperty = null;
   private static StringProperty nameProperty = null;
   private static StringProperty authorProperty = null;
   private static StringProperty userDefinedNameProperty = null;
   private static StringProperty displayedNameProperty = null;
   private static UuidProperty controlSurfaceDriverIdProperty = null;
   private static StringArrayProperty midiInPortsProperty = null;
   private static StringArrayProperty midiOutPortsProperty = null;
   private static ListProperty selectedMidiInPortsProperty = null;
   private static ListProperty selectedMidiOutPortsProperty = null;
   private static ListProperty hardwareDeviceSelectorsProperty = null;
   private static ListProperty availableNoteInputsProperty = null;
   private static ListProperty preferenceCategoriesProperty = null;
   private static BooleanProperty notificationsEnabledProperty = null;
   private static BooleanProperty preferencesShownProperty = null;
   private static ObjectProperty driverDefinitionProperty = null;
   private static BooleanProperty isRunningProperty = null;
   private static BooleanProperty hasBeenDisabledByUserProperty = null;
   private static BooleanProperty shouldEmulateTakeOverProperty = null;
   private static BooleanProperty hasOscServerProperty = null;
   private static BooleanProperty hasAlternativesProperty = null;
   private static FunctionProperty getScriptPreferenceFunction = null;
   private static FunctionProperty getScriptPreferenceCategoryWithNameFunction = null;

   /**
    * Private so that INSTANCE is the only instance. The type name and the number 719 are handed
    * unchanged to ContextSource.
    */
   private ControlSurfaceSettings() {
      super("control_surface_settings", 719);
   }

   @Override
  public void initProperties() {
      // The descriptor's own property list is passed in, so addProperties appends to that same
      // list rather than building a new one.
      this.addProperties(this.getTypeInfo().getDescriptor().getProperties());
   }

   @Override
protected void addProperties(List properties) {
      // The superclass runs first so inherited properties are registered before this type's own.
      // Each getter call then builds its property if it does not exist yet, so after this method
      // no cached property field is null.
      super.addProperties(properties);
      this.addProperty(this.getVendorProperty(), properties);
      this.addProperty(this.getModelProperty(), properties);
      this.addProperty(this.getNameProperty(), properties);
      this.addProperty(this.getAuthorProperty(), properties);
      this.addProperty(this.getUserDefinedNameProperty(), properties);
      this.addProperty(this.getDisplayedNameProperty(), properties);
      this.addProperty(this.getControlSurfaceDriverIdProperty(), properties);
      this.addProperty(this.getMidiInPortsProperty(), properties);
      this.addProperty(this.getMidiOutPortsProperty(), properties);
      this.addProperty(this.getSelectedMidiInPortsProperty(), properties);
      this.addProperty(this.getSelectedMidiOutPortsProperty(), properties);
      this.addProperty(this.getHardwareDeviceSelectorsProperty(), properties);
      this.addProperty(this.getAvailableNoteInputsProperty(), properties);
      this.addProperty(this.getPreferenceCategoriesProperty(), properties);
      this.addProperty(this.getNotificationsEnabledProperty(), properties);
      this.addProperty(this.getPreferencesShownProperty(), properties);
      this.addProperty(this.getDriverDefinitionProperty(), properties);
      this.addProperty(this.isRunningProperty(), properties);
      this.addProperty(this.getHasBeenDisabledByUserProperty(), properties);
      this.addProperty(this.getShouldEmulateTakeOverProperty(), properties);
      this.addProperty(this.getHasOscServerProperty(), properties);
      this.addProperty(this.getHasAlternativesProperty(), properties);
      this.addProperty(this.getScriptPreference(), properties);
      this.addProperty(this.getScriptPreferenceCategoryWithName(), properties);
      // Marks the whole context with the not_engine attribute. This is consistent with
      // supportsEngine returning false. Several list and function properties carry the same
      // attribute individually.
      this.setAttribute("not_engine", true);
   }

   @Override
public void reset() {
      // Only delegates. The static property caches are untouched, so properties built before a
      // reset are reused afterwards.
      super.reset();
   }

   @Override
public Class getSettingsClass() {
      // The generic overrides cast every data object to this class, so it must stay in step with
      // createSettings.
      return Slot.class;
   }

/**
 * Supplies the Slot that createNode returns, so nodes this context creates match getSettingsClass.
 */
protected Slot createSettings() {
      return new Slot();
   }

   @Override
public boolean supportsEngine() {
      return false;
   }

   /**
    * Built on first call with id 3435 and a null default. The dispatch switches route id 3435 to
    * slot.name and the name accessors. The pair 0 and Integer.MAX_VALUE and the trailing 392 are
    * passed unchanged to StringProperty.
    */
   public StringProperty getVendorProperty() {
      if (vendorProperty == null) {
         vendorProperty = new StringProperty("vendor", 3435, INSTANCE, null, null, 0, Integer.MAX_VALUE, 392);
      }

      // Post-condition that the lazy build produced an object. Because it is an assert, it is
      // evaluated only when JVM assertions are enabled. The same pattern closes every getter
      // below.
      assert LIB.readCodeGenFlag(vendorProperty != null);

      return vendorProperty;
   }

   public StringProperty getModelProperty() {
      if (modelProperty == null) {
         // Unlike vendor and name, the default here is an empty string rather than null. Id 7255
         // is routed to slot.description and its accessors.
         modelProperty = new StringProperty("model", 7255, INSTANCE, "", null, 0, Integer.MAX_VALUE, 392);
      }

      assert LIB.readCodeGenFlag(modelProperty != null);

      return modelProperty;
   }

   public StringProperty getNameProperty() {
      if (nameProperty == null) {
         nameProperty = new StringProperty("name", 3434, INSTANCE, null, null, 0, Integer.MAX_VALUE, 392);
      }

      assert LIB.readCodeGenFlag(nameProperty != null);

      return nameProperty;
   }

   public StringProperty getAuthorProperty() {
      if (authorProperty == null) {
         // Id 7254 is routed to slot.author, its getter, its setter and its listener methods.
         authorProperty = new StringProperty("author", 7254, INSTANCE, "", null, 0, Integer.MAX_VALUE, 392);
      }

      assert LIB.readCodeGenFlag(authorProperty != null);

      return authorProperty;
   }

   public StringProperty getUserDefinedNameProperty() {
      if (userDefinedNameProperty == null) {
         // Id 5146 is routed to slot.version. It is the only string id with its own applyString
         // case, which calls slot.updateVersion.
         userDefinedNameProperty = new StringProperty("user_defined_name", 5146, INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
      }

      assert LIB.readCodeGenFlag(userDefinedNameProperty != null);

      return userDefinedNameProperty;
   }

   public StringProperty getDisplayedNameProperty() {
      if (displayedNameProperty == null) {
         // Id 6155 is routed to slot.notes. The trailing argument differs from the other string
         // properties, 396 here against 392 or 394.
         displayedNameProperty = new StringProperty("displayed_name", 6155, INSTANCE, "", null, 0, Integer.MAX_VALUE, 396);
      }

      assert LIB.readCodeGenFlag(displayedNameProperty != null);

      return displayedNameProperty;
   }

   public UuidProperty getControlSurfaceDriverIdProperty() {
      if (controlSurfaceDriverIdProperty == null) {
         // Id 3436 is the only UUID id handled by this class. It is written to slot.uuid and read
         // through slot.getUuid; a null default is passed.
         controlSurfaceDriverIdProperty = new UuidProperty("control_surface_driver_id", 3436, INSTANCE, null, 264);
      }

      assert LIB.readCodeGenFlag(controlSurfaceDriverIdProperty != null);

      return controlSurfaceDriverIdProperty;
   }

   public StringArrayProperty getMidiInPortsProperty() {
      if (midiInPortsProperty == null) {
         // Id 3438 maps to slot.tags, and the id 3439 property below maps to slot.keywords. Both
         // are handled by the string-array dispatchers.
         midiInPortsProperty = new StringArrayProperty("midi_in_ports", 3438, INSTANCE, 392);
      }

      assert LIB.readCodeGenFlag(midiInPortsProperty != null);

      return midiInPortsProperty;
   }

   public StringArrayProperty getMidiOutPortsProperty() {
      if (midiOutPortsProperty == null) {
         midiOutPortsProperty = new StringArrayProperty("midi_out_ports", 3439, INSTANCE, 392);
      }

      assert LIB.readCodeGenFlag(midiOutPortsProperty != null);

      return midiOutPortsProperty;
   }

   public ListProperty getSelectedMidiInPortsProperty() {
      if (selectedMidiInPortsProperty == null) {
         // Elements are described by SelectableMidiDevicePrefs and held with STRONG references. Id
         // 3440 is routed to Slot's device list, and elements must be MidiDeviceState instances
         // for the index and insert casts to succeed.
         selectedMidiInPortsProperty = new ListProperty(
            "selected_midi_in_ports", 3440, INSTANCE, SelectableMidiDevicePrefs.INSTANCE, ReferenceStrength.STRONG, "selected_midi_in_port", 0, null, 385
         );
         // Set inside the null check, so the attribute is applied once, when the property is first
         // built.
         selectedMidiInPortsProperty.setAttribute("not_engine", true);
      }

      assert LIB.readCodeGenFlag(selectedMidiInPortsProperty != null);

      return selectedMidiInPortsProperty;
   }

   public ListProperty getSelectedMidiOutPortsProperty() {
      if (selectedMidiOutPortsProperty == null) {
         // Shares its element descriptor with the input-port list, but id 3441 is routed to Slot's
         // input list. Elements are again cast to MidiDeviceState.
         selectedMidiOutPortsProperty = new ListProperty(
            "selected_midi_out_ports", 3441, INSTANCE, SelectableMidiDevicePrefs.INSTANCE, ReferenceStrength.STRONG, "selected_midi_out_port", 0, null, 385
         );
         selectedMidiOutPortsProperty.setAttribute("not_engine", true);
      }

      assert LIB.readCodeGenFlag(selectedMidiOutPortsProperty != null);

      return selectedMidiOutPortsProperty;
   }

   public ListProperty getHardwareDeviceSelectorsProperty() {
      if (hardwareDeviceSelectorsProperty == null) {
         // Id 9907 is routed to Slot's send list. List elements are cast to
         // HardwareDeviceSelectorState on insert, index lookup and placement.
         hardwareDeviceSelectorsProperty = new ListProperty(
            "hardware_device_selectors", 9907, INSTANCE, HardwareDeviceSelectorSettings.INSTANCE, ReferenceStrength.STRONG, "hardware_device_selector", 0, null, 392
         );
         hardwareDeviceSelectorsProperty.setAttribute("not_engine", true);
      }

      assert LIB.readCodeGenFlag(hardwareDeviceSelectorsProperty != null);

      return hardwareDeviceSelectorsProperty;
   }

   public ListProperty getAvailableNoteInputsProperty() {
      if (availableNoteInputsProperty == null) {
         // Id 9845 is routed to Slot's clip list, with elements cast to StringSettingCopy. Unlike
         // the other four list properties, no not_engine attribute is set here.
         availableNoteInputsProperty = new ListProperty(
            "available_note_inputs", 9845, INSTANCE, NoteInputSettings.INSTANCE, ReferenceStrength.STRONG, "available_note_input", 0, null, 385
         );
      }

      assert LIB.readCodeGenFlag(availableNoteInputsProperty != null);

      return availableNoteInputsProperty;
   }

   public ListProperty getPreferenceCategoriesProperty() {
      if (preferenceCategoriesProperty == null) {
         // Id 5087 is routed to Slot's lane list, with elements cast to PreferenceGroup.
         preferenceCategoriesProperty = new ListProperty(
            "preference_categories", 5087, INSTANCE, PreferenceCategorySettings.INSTANCE, ReferenceStrength.STRONG, "preference_category", 0, null, 392
         );
         preferenceCategoriesProperty.setAttribute("not_engine", true);
      }

      assert LIB.readCodeGenFlag(preferenceCategoriesProperty != null);

      return preferenceCategoriesProperty;
   }

   public BooleanProperty getNotificationsEnabledProperty() {
      if (notificationsEnabledProperty == null) {
         // Defaults to true. Id 5143 is routed to slot.enabled and the enabled accessors.
         notificationsEnabledProperty = new BooleanProperty("notifications_enabled", 5143, INSTANCE, true, 394);
      }

      assert LIB.readCodeGenFlag(notificationsEnabledProperty != null);

      return notificationsEnabledProperty;
   }

   public BooleanProperty getPreferencesShownProperty() {
      if (preferencesShownProperty == null) {
         // Defaults to true. Id 5267 is routed to slot.visible and the visible accessors.
         preferencesShownProperty = new BooleanProperty("preferences_shown", 5267, INSTANCE, true, 394);
      }

      assert LIB.readCodeGenFlag(preferencesShownProperty != null);

      return preferencesShownProperty;
   }

   public ObjectProperty getDriverDefinitionProperty() {
      if (driverDefinitionProperty == null) {
         // The single object-valued property. Id 7060 values are cast to DriverDefinition before
         // they reach slot.owner.
         driverDefinitionProperty = new ObjectProperty("driver_definition", 7060, INSTANCE, 387);
      }

      assert LIB.readCodeGenFlag(driverDefinitionProperty != null);

      return driverDefinitionProperty;
   }

   /**
    * This getter lacks the get prefix, and addProperties calls it by this name. Id 7111 defaults
    * to false and is routed to slot.selected and its accessors.
    */
   public BooleanProperty isRunningProperty() {
      if (isRunningProperty == null) {
         isRunningProperty = new BooleanProperty("is_running", 7111, INSTANCE, false, 387);
      }

      assert LIB.readCodeGenFlag(isRunningProperty != null);

      return isRunningProperty;
   }

   public BooleanProperty getHasBeenDisabledByUserProperty() {
      if (hasBeenDisabledByUserProperty == null) {
         // Id 9873 is routed to slot.armed. It has no applyBoolean case, so applying it reaches
         // ContextSource.applyBoolean.
         hasBeenDisabledByUserProperty = new BooleanProperty("has_been_disabled_by_user", 9873, INSTANCE, false, 392);
      }

      assert LIB.readCodeGenFlag(hasBeenDisabledByUserProperty != null);

      return hasBeenDisabledByUserProperty;
   }

   public BooleanProperty getShouldEmulateTakeOverProperty() {
      if (shouldEmulateTakeOverProperty == null) {
         // Defaults to true. Id 7292 is routed to slot.expanded and its accessors.
         shouldEmulateTakeOverProperty = new BooleanProperty("should_emulate_take_over", 7292, INSTANCE, true, 394);
      }

      assert LIB.readCodeGenFlag(shouldEmulateTakeOverProperty != null);

      return shouldEmulateTakeOverProperty;
   }

   public BooleanProperty getHasOscServerProperty() {
      if (hasOscServerProperty == null) {
         // Id 7576 defaults to false and is routed to slot.locked and its accessors.
         hasOscServerProperty = new BooleanProperty("has_osc_server", 7576, INSTANCE, false, 387);
      }

      assert LIB.readCodeGenFlag(hasOscServerProperty != null);

      return hasOscServerProperty;
   }

   public BooleanProperty getHasAlternativesProperty() {
      if (hasAlternativesProperty == null) {
         // Id 9936 is routed to slot.pinned. Like id 9873, it has no applyBoolean case.
         hasAlternativesProperty = new BooleanProperty("has_alternatives", 9936, INSTANCE, false, 396);
      }

      assert LIB.readCodeGenFlag(hasAlternativesProperty != null);

      return hasAlternativesProperty;
   }

   public FunctionProperty getScriptPreference() {
      if (getScriptPreferenceFunction == null) {
         // Declares a two-argument function with string parameters, category then label, returning
         // the ScriptPreferenceSource type. callFunction reads the arguments by position in this
         // same order, so reordering the parameters here would swap them at the call.
         getScriptPreferenceFunction = new FunctionProperty("get_script_preference", 5092, INSTANCE, ScriptPreferenceSource.DEFAULT.getTypeDescriptor(), new FunctionParameter[]{new FunctionParameter("category", ValueTypes.stringType()), new FunctionParameter("label", ValueTypes.stringType())}, false);
         getScriptPreferenceFunction.setAttribute("not_engine", true);
      }

      assert LIB.readCodeGenFlag(getScriptPreferenceFunction != null);

      return getScriptPreferenceFunction;
   }

   public FunctionProperty getScriptPreferenceCategoryWithName() {
      if (getScriptPreferenceCategoryWithNameFunction == null) {
         // Declares a one-argument function taking category, whose result type is the
         // PreferenceCategorySettings descriptor. callFunction handles it under id 5122.
         getScriptPreferenceCategoryWithNameFunction = new FunctionProperty("get_script_preference_category_with_name", 5122, INSTANCE, PreferenceCategorySettings.INSTANCE.getTypeDescriptor(), new FunctionParameter[]{new FunctionParameter("category", ValueTypes.stringType())}, false);
         getScriptPreferenceCategoryWithNameFunction.setAttribute("not_engine", true);
      }

      assert LIB.readCodeGenFlag(getScriptPreferenceCategoryWithNameFunction != null);

      return getScriptPreferenceCategoryWithNameFunction;
   }

/**
 * Assigns the Slot field directly, whereas setString goes through Slot's setter for the same id.
 * Ids not listed here, such as inherited string properties, are handled by ContextSource.
 */
protected void setStringField(Slot slot, int id, String value) {
      // Preconditions for every dispatcher in this class: slot must be non-null and id must not be
      // 0. Both are asserts, so they are checked only when assertions are enabled.
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      // The case labels must equal the ids given to the property constructors. For example, the
      // user_defined_name property is built with 5146, so writing that property lands in
      // slot.version.
      switch (id) {
         case 3434:
            slot.path = value;
            break;
         case 3435:
            slot.name = value;
            break;
         case 5146:
            slot.version = value;
            break;
         case 6155:
            slot.notes = value;
            break;
         case 7254:
            slot.author = value;
            break;
         case 7255:
            slot.description = value;
            break;
         default:
            super.setStringField(slot, id, value);
      }
   }

   /**
    * Reads through Slot's getters rather than its fields. It covers the same six ids as
    * setStringField, so a field written there can be read back here.
    */
   public String getString(Slot slot, int id) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 3434:
            return slot.getPath();
         case 3435:
            return slot.getName();
         case 5146:
            return slot.getVersion();
         case 6155:
            return slot.getNotes();
         case 7254:
            return slot.getAuthor();
         case 7255:
            return slot.getDescription();
         default:
            return super.getString(slot, id);
      }
   }

/**
 * Only id 5146 has a Slot update method. The other five string ids of this class fall to
 * ContextSource.applyString; applying vendor (3435), for instance, never calls a Slot method from
 * here.
 */
public void applyString(Slot slot, int id, String value) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 5146:
            slot.updateVersion(value);
            break;
         default:
            super.applyString(slot, id, value);
      }
   }

/**
 * Uses Slot's setters for all six string ids, unlike setStringField, which assigns the fields.
 */
public void setString(Slot slot, int id, String value) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 3434:
            slot.setPath(value);
            break;
         case 3435:
            slot.setName(value);
            break;
         case 5146:
            slot.setVersion(value);
            break;
         case 6155:
            slot.setNotes(value);
            break;
         case 7254:
            slot.setAuthor(value);
            break;
         case 7255:
            slot.setDescription(value);
            break;
         default:
            super.setString(slot, id, value);
      }
   }

/**
 * Registers the listener on the Slot-side listener set for the property's field. The id 3434
 * listener goes to the path listeners.
 */
public void addStringListener(Slot slot, int id, ValueListener2 listener) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 3434:
            slot.addPathListener(listener);
            break;
         case 3435:
            slot.addNameListener(listener);
            break;
         case 5146:
            slot.addVersionListener(listener);
            break;
         case 6155:
            slot.addNotesListener(listener);
            break;
         case 7254:
            slot.addAuthorListener(listener);
            break;
         case 7255:
            slot.addDescriptionListener(listener);
            break;
         default:
            super.addStringListener(slot, id, listener);
      }
   }

/**
 * Must be given the same id that was used in addStringListener, otherwise the removal targets a
 * different field's listener set.
 */
public void removeStringListener(Slot slot, int id, ValueListener2 listener) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 3434:
            slot.removePathListener(listener);
            break;
         case 3435:
            slot.removeNameListener(listener);
            break;
         case 5146:
            slot.removeVersionListener(listener);
            break;
         case 6155:
            slot.removeNotesListener(listener);
            break;
         case 7254:
            slot.removeAuthorListener(listener);
            break;
         case 7255:
            slot.removeDescriptionListener(listener);
            break;
         default:
            super.removeStringListener(slot, id, listener);
      }
   }

/**
 * Direct field write for the single UUID id 3436. Other UUID ids go to the superclass.
 */
protected void setUuidField(Slot slot, int id, UUID value) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 3436:
            slot.uuid = value;
            break;
         default:
            super.setUuidField(slot, id, value);
      }
   }

/**
 * Reads id 3436 through slot.getUuid, matching the field written by setUuidField.
 */
public UUID getUuid(Slot slot, int id) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 3436:
            return slot.getUuid();
         default:
            return super.getUuid(slot, id);
      }
   }

/**
 * Stores the given array reference in the Slot field as is. Id 3438 goes to tags and 3439 to
 * keywords.
 */
protected void setStringArrayField(Slot slot, int id, String[] value) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 3438:
            slot.tags = value;
            break;
         case 3439:
            slot.keywords = value;
            break;
         default:
            super.setStringArrayField(slot, id, value);
      }
   }

/**
 * Read counterpart of setStringArrayField for ids 3438 and 3439.
 */
public String[] getStringArray(Slot slot, int id) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 3438:
            return slot.getTags();
         case 3439:
            return slot.getKeywords();
         default:
            return super.getStringArray(slot, id);
      }
   }

/**
 * Setter-based write for the two string-array ids.
 */
public void setStringArray(Slot slot, int id, String[] value) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 3438:
            slot.setTags(value);
            break;
         case 3439:
            slot.setKeywords(value);
            break;
         default:
            super.setStringArray(slot, id, value);
      }
   }

/**
 * Registers listeners per array field. The same id must be used when removing.
 */
public void addStringArrayListener(Slot slot, int id, ValueListener2 listener) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 3438:
            slot.addTagsListener(listener);
            break;
         case 3439:
            slot.addKeywordsListener(listener);
            break;
         default:
            super.addStringArrayListener(slot, id, listener);
      }
   }

public void removeStringArrayListener(Slot slot, int id, ValueListener2 listener) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 3438:
            slot.removeTagsListener(listener);
            break;
         case 3439:
            slot.removeKeywordsListener(listener);
            break;
         default:
            super.removeStringArrayListener(slot, id, listener);
      }
   }

/**
 * Direct field writes for all seven boolean ids.
 */
protected void setBooleanField(Slot slot, int id, boolean value) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      // Example of the mapping: the is_running property is built with 7111, so writing it stores
      // into slot.selected.
      switch (id) {
         case 5143:
            slot.enabled = value;
            break;
         case 5267:
            slot.visible = value;
            break;
         case 7111:
            slot.selected = value;
            break;
         case 7292:
            slot.expanded = value;
            break;
         case 7576:
            slot.locked = value;
            break;
         case 9873:
            slot.armed = value;
            break;
         case 9936:
            slot.pinned = value;
            break;
         default:
            super.setBooleanField(slot, id, value);
      }
   }

/**
 * Covers all seven boolean ids through Slot's is* getters.
 */
public boolean getBoolean(Slot slot, int id) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 5143:
            return slot.isEnabled();
         case 5267:
            return slot.isVisible();
         case 7111:
            return slot.isSelected();
         case 7292:
            return slot.isExpanded();
         case 7576:
            return slot.isLocked();
         case 9873:
            return slot.isArmed();
         case 9936:
            return slot.isPinned();
         default:
            return super.getBoolean(slot, id);
      }
   }

/**
 * Covers five of the seven boolean ids. Ids 9873 and 9936 have no update method here and fall to
 * ContextSource.applyBoolean.
 */
public void applyBoolean(Slot slot, int id, boolean value) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 5143:
            slot.updateEnabled(value);
            break;
         case 5267:
            slot.updateVisible(value);
            break;
         case 7111:
            slot.updateSelected(value);
            break;
         case 7292:
            slot.updateExpanded(value);
            break;
         case 7576:
            slot.updateLocked(value);
            break;
         default:
            super.applyBoolean(slot, id, value);
      }
   }

/**
 * Setter-based write covering all seven boolean ids.
 */
public void setBoolean(Slot slot, int id, boolean value) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 5143:
            slot.setEnabled(value);
            break;
         case 5267:
            slot.setVisible(value);
            break;
         case 7111:
            slot.setSelected(value);
            break;
         case 7292:
            slot.setExpanded(value);
            break;
         case 7576:
            slot.setLocked(value);
            break;
         case 9873:
            slot.setArmed(value);
            break;
         case 9936:
            slot.setPinned(value);
            break;
         default:
            super.setBoolean(slot, id, value);
      }
   }

/**
 * One listener set per boolean field. The switch covers the same seven ids as setBoolean.
 */
public void addBooleanListener(Slot slot, int id, ValueListener2 listener) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 5143:
            slot.addEnabledListener(listener);
            break;
         case 5267:
            slot.addVisibleListener(listener);
            break;
         case 7111:
            slot.addSelectedListener(listener);
            break;
         case 7292:
            slot.addExpandedListener(listener);
            break;
         case 7576:
            slot.addLockedListener(listener);
            break;
         case 9873:
            slot.addArmedListener(listener);
            break;
         case 9936:
            slot.addPinnedListener(listener);
            break;
         default:
            super.addBooleanListener(slot, id, listener);
      }
   }

/**
 * Mirrors addBooleanListener id for id, so a listener added under one id is removed under the same
 * id.
 */
public void removeBooleanListener(Slot slot, int id, ValueListener2 listener) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 5143:
            slot.removeEnabledListener(listener);
            break;
         case 5267:
            slot.removeVisibleListener(listener);
            break;
         case 7111:
            slot.removeSelectedListener(listener);
            break;
         case 7292:
            slot.removeExpandedListener(listener);
            break;
         case 7576:
            slot.removeLockedListener(listener);
            break;
         case 9873:
            slot.removeArmedListener(listener);
            break;
         case 9936:
            slot.removePinnedListener(listener);
            break;
         default:
            super.removeBooleanListener(slot, id, listener);
      }
   }

/**
 * The cast throws ClassCastException if the value is not a DriverDefinition. A null value passes
 * the cast and is stored.
 */
protected void setObjectField(Slot slot, int id, Object value) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 7060:
            slot.owner = (DriverDefinition)value;
            break;
         default:
            super.setObjectField(slot, id, value);
      }
   }

/**
 * Reads through getDriverDefinition, which is the getter paired with the owner field for id 7060.
 */
public Object getObject(Slot slot, int id) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 7060:
            return slot.getDriverDefinition();
         default:
            return super.getObject(slot, id);
      }
   }

/**
 * Casts as setObjectField does, then calls slot.updateOwner.
 */
public void applyObject(Slot slot, int id, Object value) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 7060:
            slot.updateOwner((DriverDefinition)value);
            break;
         default:
            super.applyObject(slot, id, value);
      }
   }

/**
 * Casts as setObjectField does, then goes through slot.setOwner.
 */
public void setObject(Slot slot, int id, Object value) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 7060:
            slot.setOwner((DriverDefinition)value);
            break;
         default:
            super.setObject(slot, id, value);
      }
   }

/**
 * Registers the listener on the owner field's listener set for id 7060.
 */
public void addObjectListener(Slot slot, int id, ValueListener2 listener) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 7060:
            slot.addOwnerListener(listener);
            break;
         default:
            super.addObjectListener(slot, id, listener);
      }
   }

public void removeObjectListener(Slot slot, int id, ValueListener2 listener) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 7060:
            slot.removeOwnerListener(listener);
            break;
         default:
            super.removeObjectListener(slot, id, listener);
      }
   }

/**
 * Replaces the Slot's list reference with the given list; it does not insert elements one by one.
 */
protected void setListField(Slot slot, int id, List value) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 3440:
            slot.devices = value;
            break;
         case 3441:
            slot.inputs = value;
            break;
         case 5087:
            slot.lanes = value;
            break;
         case 9845:
            slot.clips = value;
            break;
         case 9907:
            slot.sends = value;
            break;
         default:
            super.setListField(slot, id, value);
      }
   }

public List getList(Slot slot, int id) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 3440:
            return slot.getDevices();
         case 3441:
            return slot.getInputs();
         case 5087:
            return slot.getLanes();
         case 9845:
            return slot.getClips();
         case 9907:
            return slot.getSends();
         default:
            return super.getList(slot, id);
      }
   }

/**
 * Uses Slot's count methods rather than the size of getList. The default branch casts to
 * CoreDataObject to pick that overload of the superclass explicitly.
 */
public int getListSize(Slot slot, int id) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 3440:
            return slot.getDeviceCount();
         case 3441:
            return slot.getInputCount();
         case 5087:
            return slot.getLaneCount();
         case 9845:
            return slot.getClipCount();
         case 9907:
            return slot.getSendCount();
         default:
            return super.getListSize((CoreDataObject) slot, id);
      }
   }

/**
 * Only the lower bound of index is asserted here. The upper bound is left to Slot's element
 * getters.
 */
public CoreNode getListElement(Slot slot, int id, int index) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      assert LIB.readCodeGenFlag(index >= 0);

      switch (id) {
         case 3440:
            return slot.getDevice(index);
         case 3441:
            return slot.getInput(index);
         case 5087:
            return slot.getLane(index);
         case 9845:
            return slot.getClip(index);
         case 9907:
            return slot.getSend(index);
         default:
            return super.getListElement(slot, id, index);
      }
   }

/**
 * Each element is cast first to the concrete state class for the id, then to the view interface
 * Slot's index method takes. An element of the wrong class for the id, such as a MidiDeviceState
 * under 5087, throws ClassCastException.
 */
public int indexOfListElement(Slot slot, int id, CoreNode element) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      assert LIB.readCodeGenFlag(element != null);

      switch (id) {
         case 3440:
            return slot.indexOfDevice((MidiDeviceView)((MidiDeviceState)element));
         case 3441:
            return slot.indexOfInput((MidiDeviceView)((MidiDeviceState)element));
         case 5087:
            return slot.indexOfLane((PreferenceCategoryView)((PreferenceGroup)element));
         case 9845:
            return slot.indexOfClip((NoteInputView)((StringSettingCopy)element));
         case 9907:
            return slot.indexOfSend((HardwareDeviceSelectorView)((HardwareDeviceSelectorState)element));
         default:
            return super.indexOfListElement(slot, id, element);
      }
   }

/**
 * Element classes per id match indexOfListElement: MidiDeviceState for 3440 and 3441,
 * PreferenceGroup for 5087, StringSettingCopy for 9845 and HardwareDeviceSelectorState for 9907.
 */
protected void insertListElement(Slot slot, int id, CoreNode element, int index) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      assert LIB.readCodeGenFlag(element != null);

      assert LIB.readCodeGenFlag(index >= 0);

      switch (id) {
         case 3440:
            slot.insertDevice((MidiDeviceState)element, index);
            break;
         case 3441:
            slot.insertInput((MidiDeviceState)element, index);
            break;
         case 5087:
            slot.insertLane((PreferenceGroup)element, index);
            break;
         case 9845:
            slot.insertClip((StringSettingCopy)element, index);
            break;
         case 9907:
            slot.insertSend((HardwareDeviceSelectorState)element, index);
            break;
         default:
            super.insertListElement(slot, id, element, index);
      }
   }

/**
 * Forwards element, index and flag unchanged to Slot's remove*At method for the id, after the same
 * null and non-negative index checks as insertListElement.
 */
protected void placeListElement(Slot slot, int id, CoreNode element, int index, boolean flag) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      assert LIB.readCodeGenFlag(element != null);

      assert LIB.readCodeGenFlag(index >= 0);

      switch (id) {
         case 3440:
            slot.removeDeviceAt((MidiDeviceState)element, index, flag);
            break;
         case 3441:
            slot.removeInputAt((MidiDeviceState)element, index, flag);
            break;
         case 5087:
            slot.removeLaneAt((PreferenceGroup)element, index, flag);
            break;
         case 9845:
            slot.removeClipAt((StringSettingCopy)element, index, flag);
            break;
         case 9907:
            slot.removeSendAt((HardwareDeviceSelectorState)element, index, flag);
            break;
         default:
            super.placeListElement(slot, id, element, index, flag);
      }
   }

/**
 * Empties the list of the given id through Slot's clear method; other ids go to ContextSource.
 */
protected void clearList(Slot slot, int id) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 3440:
            slot.clearDevices();
            break;
         case 3441:
            slot.clearInputs();
            break;
         case 5087:
            slot.clearLanes();
            break;
         case 9845:
            slot.clearClips();
            break;
         case 9907:
            slot.clearSends();
            break;
         default:
            super.clearList(slot, id);
      }
   }

/**
 * The listener must be non-null. It is detached from the same per-list listener set that
 * addListListener uses for that id.
 */
protected void removeListListener(Slot slot, int id, ListListener listener) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      assert LIB.readCodeGenFlag(listener != null);

      switch (id) {
         case 3440:
            slot.removeDevicesListener(listener);
            break;
         case 3441:
            slot.removeInputsListener(listener);
            break;
         case 5087:
            slot.removeLanesListener(listener);
            break;
         case 9845:
            slot.removeClipsListener(listener);
            break;
         case 9907:
            slot.removeSendsListener(listener);
            break;
         default:
            super.removeListListener(slot, id, listener);
      }
   }

/**
 * Attaches a non-null list listener to the Slot list chosen by the id.
 */
protected void addListListener(Slot slot, int id, ListListener listener) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      assert LIB.readCodeGenFlag(listener != null);

      switch (id) {
         case 3440:
            slot.addDevicesListener(listener);
            break;
         case 3441:
            slot.addInputsListener(listener);
            break;
         case 5087:
            slot.addLanesListener(listener);
            break;
         case 9845:
            slot.addClipsListener(listener);
            break;
         case 9907:
            slot.addSendsListener(listener);
            break;
         default:
            super.addListListener(slot, id, listener);
      }
   }

/**
 * Arguments are read by position and converted with toString. A list shorter than the declared
 * parameters throws IndexOutOfBoundsException, and a null entry throws NullPointerException. For
 * example, arguments ["Main", "Mode"] under id 5092 call getScriptPreference("Main", "Mode").
 */
public Object callFunction(Slot slot, int id, List arguments) {
      assert LIB.readCodeGenFlag(slot != null);

      assert LIB.readCodeGenFlag(id != 0);

      switch (id) {
         case 5092:
            return slot.getScriptPreference(arguments.get(0).toString(), arguments.get(1).toString());
         case 5122:
            return slot.getScriptPreferenceCategoryWithName(arguments.get(0).toString());
         default:
            return super.callFunction(slot, id, arguments);
      }
   }

   // Generic accessors forward to the typed overloads above.
   @Override
   public Object callFunction(CoreDataObject data, int id, List arguments) {
      // After the cast the argument's static type is Slot, so Java resolves the call to the more
      // specific Slot overload rather than to this method again. Data that is not a Slot fails
      // here with ClassCastException.
      return this.callFunction((Slot)data, id, arguments);
   }

   @Override
   protected void addListListener(CoreDataObject data, int id, ListListener listener) {
      this.addListListener((Slot)data, id, listener);
   }

   @Override
   protected void removeListListener(CoreDataObject data, int id, ListListener listener) {
      this.removeListListener((Slot)data, id, listener);
   }

   @Override
   protected void clearList(CoreDataObject data, int id) {
      this.clearList((Slot)data, id);
   }

   @Override
   protected void placeListElement(CoreDataObject data, int id, CoreNode element, int index, boolean flag) {
      this.placeListElement((Slot)data, id, element, index, flag);
   }

   @Override
   protected void insertListElement(CoreDataObject data, int id, CoreNode element, int index) {
      this.insertListElement((Slot)data, id, element, index);
   }

   @Override
   public int indexOfListElement(CoreDataObject data, int id, CoreNode element) {
      return this.indexOfListElement((Slot)data, id, element);
   }

   @Override
   public CoreNode getListElement(CoreDataObject data, int id, int index) {
      return this.getListElement((Slot)data, id, index);
   }

   @Override
   public int getListSize(CoreDataObject data, int id) {
      return this.getListSize((Slot)data, id);
   }

   @Override
   public List getList(CoreDataObject data, int id) {
      return this.getList((Slot)data, id);
   }

   @Override
   protected void setListField(CoreDataObject data, int id, List value) {
      this.setListField((Slot)data, id, value);
   }

   @Override
   public void removeStringArrayListener(CoreDataObject data, int id, ValueListener2 listener) {
      this.removeStringArrayListener((Slot)data, id, listener);
   }

   @Override
   public void addStringArrayListener(CoreDataObject data, int id, ValueListener2 listener) {
      this.addStringArrayListener((Slot)data, id, listener);
   }

   @Override
   public void setStringArray(CoreDataObject data, int id, String[] value) {
      this.setStringArray((Slot)data, id, value);
   }

   @Override
   protected void setStringArrayField(CoreDataObject data, int id, String[] value) {
      this.setStringArrayField((Slot)data, id, value);
   }

   @Override
   public String[] getStringArray(CoreDataObject data, int id) {
      return this.getStringArray((Slot)data, id);
   }

   @Override
   public String[] getStringArray(CoreObject data, int id) {
      // The CoreObject overload casts the same way, so only Slot instances work through this path
      // too.
      return this.getStringArray((Slot)data, id);
   }

   @Override
   public void removeObjectListener(CoreDataObject data, int id, ValueListener2 listener) {
      this.removeObjectListener((Slot)data, id, listener);
   }

   @Override
   public void addObjectListener(CoreDataObject data, int id, ValueListener2 listener) {
      this.addObjectListener((Slot)data, id, listener);
   }

   @Override
   public void setObject(CoreDataObject data, int id, Object value) {
      this.setObject((Slot)data, id, value);
   }

   @Override
   public void applyObject(CoreDataObject data, int id, Object value) {
      this.applyObject((Slot)data, id, value);
   }

   @Override
   protected void setObjectField(CoreDataObject data, int id, Object value) {
      this.setObjectField((Slot)data, id, value);
   }

   @Override
   public Object getObject(CoreDataObject data, int id) {
      return this.getObject((Slot)data, id);
   }

   @Override
   protected void setUuidField(CoreDataObject data, int id, UUID value) {
      this.setUuidField((Slot)data, id, value);
   }

   @Override
   public UUID getUuid(CoreDataObject data, int id) {
      return this.getUuid((Slot)data, id);
   }

   @Override
   public void removeStringListener(CoreDataObject data, int id, ValueListener2 listener) {
      this.removeStringListener((Slot)data, id, listener);
   }

   @Override
   public void addStringListener(CoreDataObject data, int id, ValueListener2 listener) {
      this.addStringListener((Slot)data, id, listener);
   }

   @Override
   public void setString(CoreDataObject data, int id, String value) {
      this.setString((Slot)data, id, value);
   }

   @Override
   public void applyString(CoreDataObject data, int id, String value) {
      this.applyString((Slot)data, id, value);
   }

   @Override
   protected void setStringField(CoreDataObject data, int id, String value) {
      // Forwards to the Slot overload, which assigns the field directly rather than calling the
      // setter.
      this.setStringField((Slot)data, id, value);
   }

   @Override
   public String getString(CoreDataObject data, int id) {
      return this.getString((Slot)data, id);
   }

   @Override
   public String getString(CoreObject data, int id) {
      // Read path for callers holding only a CoreObject. It reaches the same six-id switch as the
      // CoreDataObject overload.
      return this.getString((Slot)data, id);
   }

   @Override
   public void removeBooleanListener(CoreDataObject data, int id, ValueListener2 listener) {
      this.removeBooleanListener((Slot)data, id, listener);
   }

   @Override
   public void addBooleanListener(CoreDataObject data, int id, ValueListener2 listener) {
      this.addBooleanListener((Slot)data, id, listener);
   }

   @Override
   public void setBoolean(CoreDataObject data, int id, boolean value) {
      this.setBoolean((Slot)data, id, value);
   }

   @Override
   public void applyBoolean(CoreDataObject data, int id, boolean value) {
      this.applyBoolean((Slot)data, id, value);
   }

   @Override
   protected void setBooleanField(CoreDataObject data, int id, boolean value) {
      this.setBooleanField((Slot)data, id, value);
   }

   @Override
   public boolean getBoolean(CoreDataObject data, int id) {
      return this.getBoolean((Slot)data, id);
   }

   @Override
   public boolean getBoolean(CoreObject data, int id) {
      // Same cast-and-forward as the CoreDataObject boolean getter, for callers typed as
      // CoreObject.
      return this.getBoolean((Slot)data, id);
   }

   @Override
protected CoreNode createNode() {
      // Delegates to createSettings, so every node the base class creates is a Slot and the casts
      // in the overrides above hold.
      return this.createSettings();
   }
}
