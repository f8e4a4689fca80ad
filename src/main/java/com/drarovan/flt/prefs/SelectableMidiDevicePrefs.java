/*
 * Defines a single shared context source whose instances are MidiDeviceState objects with two
 * fields: a port name string (field id 9900) and a weak reference to a MidiPortPrefs port (field
 * id 3518). getPortNameSetting and getPortSetting build the two setting descriptors lazily.
 * populate registers them into the owner's schema through collectSettings. Field access arrives
 * through the generic CoreDataObject overrides at the end, which cast to MidiDeviceState and
 * forward to typed overloads. Each typed overload handles its own field id and hands any other id
 * to the superclass.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

import unnamed.ContextSource;
import unnamed.ReferenceSetting;
import unnamed.ReferenceStrength;
import unnamed.StringSetting;
import unnamed.ValueListener2;

public class SelectableMidiDevicePrefs extends ContextSource {
   /**
    * The constructor is private, so this is the only instance. It is passed as the owner to both
    * settings built below.
    */
   public static final SelectableMidiDevicePrefs INSTANCE = new SelectableMidiDevicePrefs();
   /**
    * Built on the first call to getPortNameSetting and kept in this static field afterwards; it
    * stays null until that call.
    */
   private static StringSetting portNameSetting = null;
   private static ReferenceSetting portSetting = null;

   private SelectableMidiDevicePrefs() {
      super("selectable_midi_device", 743);
   }

   /**
    * Adds this source's settings to the setting list of the owner's schema, so getOwner must
    * already return an owner with a schema.
    */
   public void populate() {
      this.collectSettings(this.getOwner().getSchema().getSettingList());
   }

   @Override
   protected void collectSettings(List settings) {
      // Superclass settings are added first, so the list gets inherited settings, then the port
      // name, then the port.
      super.collectSettings(settings);
      addSetting(this.getPortNameSetting(), settings);
      addSetting(this.getPortSetting(), settings);
      // Marks the source itself with not_engine, the same property getPortSetting sets on the port
      // setting.
      setProperty("not_engine", Boolean.valueOf(true));
   }

   @Override
   public void resetState() {
      super.resetState();
   }

   @Override
   public Class getInstanceClass() {
      // Must name the class that createInstance produces, which holds because createState builds a
      // MidiDeviceState.
      return MidiDeviceState.class;
   }

   protected MidiDeviceState createState() {
      return new MidiDeviceState();
   }

   @Override
   public boolean isAbstract() {
      return false;
   }

   public StringSetting getPortNameSetting() {
      if(portNameSetting == null) {
         // The id 9900 passed here is the field id the string accessors switch on, so changing one
         // requires changing the other.
         portNameSetting = new StringSetting("midi_port_name", 9900, INSTANCE, null, null, 0, Integer.MAX_VALUE, 392);
      }

      assert LIB.readCodeGenFlag(portNameSetting != null);
      return portNameSetting;
   }

   public ReferenceSetting getPortSetting() {
      if(portSetting == null) {
         // The id 3518 passed here is the field id the port accessors switch on. The reference
         // points at MidiPortPrefs.INSTANCE with WEAK strength.
         portSetting = new ReferenceSetting("midi_port", 3518, INSTANCE, MidiPortPrefs.INSTANCE, ReferenceStrength.WEAK, "midi_port", true, 394);
         // Runs only when the setting is first built, so later calls return the already marked
         // object.
         portSetting.setProperty("not_engine", Boolean.valueOf(true));
      }

      assert LIB.readCodeGenFlag(portSetting != null);
      return portSetting;
   }

   // Field ids not handled here are passed on to the superclass.
   protected void setStringField(MidiDeviceState state, int fieldId, String value) {
      assert LIB.readCodeGenFlag(state != null);
      assert LIB.readCodeGenFlag(fieldId != 0);
      switch(fieldId) {
      case 9900:
         // Assigns the field directly, unlike setPortName, which goes through updateName for the
         // same id.
         state.name = value;
         break;
      default:
         super.setStringField((com.drarovan.ramona.core.CoreDataObject)state, fieldId, value);
      }
   }

   public String getStringField(MidiDeviceState state, int fieldId) {
      assert LIB.readCodeGenFlag(state != null);
      assert LIB.readCodeGenFlag(fieldId != 0);
      String result;
      switch(fieldId) {
      // Reads through getName for id 9900. For example, getStringField(state, 3518) falls to the
      // superclass, because id 3518 is the port reference, which getPort serves.
      case 9900:
         result = state.getName();
         break;
      default:
         result = super.getStringField((com.drarovan.ramona.core.CoreDataObject)state, fieldId);
      }

      return result;
   }

   public void setPortName(MidiDeviceState state, int fieldId, String value) {
      assert LIB.readCodeGenFlag(state != null);
      assert LIB.readCodeGenFlag(fieldId != 0);
      switch(fieldId) {
      case 9900:
         // Same id as setStringField, but this path calls updateName on the state instead of
         // assigning the field.
         state.updateName(value);
         break;
      default:
         super.setPortName((com.drarovan.ramona.core.CoreDataObject)state, fieldId, value);
      }
   }

   public void setValue(MidiDeviceState state, int fieldId, ValueListener2 listener) {
      assert LIB.readCodeGenFlag(state != null);
      assert LIB.readCodeGenFlag(fieldId != 0);
      switch(fieldId) {
      case 9900:
         // For id 9900 this registers a listener on the name value; setBinding removes it again.
         state.addValueListener(listener);
         break;
      default:
         super.setValue((com.drarovan.ramona.core.CoreDataObject)state, fieldId, listener);
      }
   }

   public void setBinding(MidiDeviceState state, int fieldId, ValueListener2 listener) {
      assert LIB.readCodeGenFlag(state != null);
      assert LIB.readCodeGenFlag(fieldId != 0);
      switch(fieldId) {
      case 9900:
         state.removeValueListener(listener);
         break;
      default:
         super.setBinding((com.drarovan.ramona.core.CoreDataObject)state, fieldId, listener);
      }
   }

   protected void setPort(MidiDeviceState state, int fieldId, CoreNode value) {
      assert LIB.readCodeGenFlag(state != null);
      assert LIB.readCodeGenFlag(fieldId != 0);
      switch(fieldId) {
      case 3518:
         // Direct field write. The cast throws ClassCastException for a CoreNode that is not a
         // NamedPort, while a null value passes the cast and clears the target.
         state.target = (NamedPort)value;
         break;
      default:
         super.setPort((com.drarovan.ramona.core.CoreDataObject)state, fieldId, value);
      }
   }

   public CoreNode getPort(MidiDeviceState state, int fieldId) {
      assert LIB.readCodeGenFlag(state != null);
      assert LIB.readCodeGenFlag(fieldId != 0);
      Object result;
      switch(fieldId) {
      case 3518:
         result = state.getTarget();
         break;
      default:
         result = super.getPort((com.drarovan.ramona.core.CoreDataObject)state, fieldId);
      }

      // The cast is needed because result is held as Object to take either branch's value.
      return (CoreNode)result;
   }

   public void setPort3(MidiDeviceState state, int fieldId, CoreNode value) {
      assert LIB.readCodeGenFlag(state != null);
      assert LIB.readCodeGenFlag(fieldId != 0);
      switch(fieldId) {
      case 3518:
         // Goes through the change path rather than the setter, skipping the setter's checks.
         state.changeTarget((NamedPort)value);
         break;
      default:
         super.setPort3((com.drarovan.ramona.core.CoreDataObject)state, fieldId, value);
      }
   }

   public void setPort2(MidiDeviceState state, int fieldId, CoreNode value) {
      assert LIB.readCodeGenFlag(state != null);
      assert LIB.readCodeGenFlag(fieldId != 0);
      switch(fieldId) {
      case 3518:
         // Uses the state's setter, one of three ways this file sets the target, alongside the
         // direct write in setPort and changeTarget in setPort3.
         state.setTarget((NamedPort)value);
         break;
      default:
         super.setPort2((com.drarovan.ramona.core.CoreDataObject)state, fieldId, value);
      }
   }

   protected void setRange(MidiDeviceState state, int fieldId, ValueListener2 listener) {
      assert LIB.readCodeGenFlag(state != null);
      assert LIB.readCodeGenFlag(fieldId != 0);
      switch(fieldId) {
      case 3518:
         // Registers a listener on the target reference for id 3518; setLabel removes it.
         state.addTargetListener(listener);
         break;
      default:
         super.setRange((com.drarovan.ramona.core.CoreDataObject)state, fieldId, listener);
      }
   }

   protected void setLabel(MidiDeviceState state, int fieldId, ValueListener2 listener) {
      assert LIB.readCodeGenFlag(state != null);
      assert LIB.readCodeGenFlag(fieldId != 0);
      switch(fieldId) {
      case 3518:
         state.removeTargetListener(listener);
         break;
      default:
         super.setLabel((com.drarovan.ramona.core.CoreDataObject)state, fieldId, listener);
      }
   }

   // The generic accessors forward to the typed versions above.
   @Override
   protected void setLabel(CoreDataObject object, int fieldId, ValueListener2 listener) {
      // Each cast in these overrides throws ClassCastException if the object is not a
      // MidiDeviceState.
      this.setLabel((MidiDeviceState)object, fieldId, listener);
   }

   @Override
   protected void setRange(CoreDataObject object, int fieldId, ValueListener2 listener) {
      this.setRange((MidiDeviceState)object, fieldId, listener);
   }

   @Override
   public void setPort2(CoreDataObject object, int fieldId, CoreNode value) {
      this.setPort2((MidiDeviceState)object, fieldId, value);
   }

   @Override
   public void setPort3(CoreDataObject object, int fieldId, CoreNode value) {
      this.setPort3((MidiDeviceState)object, fieldId, value);
   }

   @Override
   protected void setPort(CoreDataObject object, int fieldId, CoreNode value) {
      this.setPort((MidiDeviceState)object, fieldId, value);
   }

   @Override
   public CoreNode getPort(CoreDataObject object, int fieldId) {
      return this.getPort((MidiDeviceState)object, fieldId);
   }

   @Override
   public void setBinding(CoreDataObject object, int fieldId, ValueListener2 listener) {
      this.setBinding((MidiDeviceState)object, fieldId, listener);
   }

   @Override
   public void setValue(CoreDataObject object, int fieldId, ValueListener2 listener) {
      this.setValue((MidiDeviceState)object, fieldId, listener);
   }

   @Override
   public void setPortName(CoreDataObject object, int fieldId, String value) {
      this.setPortName((MidiDeviceState)object, fieldId, value);
   }

   @Override
   protected void setStringField(CoreDataObject object, int fieldId, String value) {
      this.setStringField((MidiDeviceState)object, fieldId, value);
   }

   @Override
   public String getStringField(CoreDataObject object, int fieldId) {
      return this.getStringField((MidiDeviceState)object, fieldId);
   }

   @Override
   protected CoreNode createInstance() {
      // Returns a new MidiDeviceState on each call.
      return this.createState();
   }
}
