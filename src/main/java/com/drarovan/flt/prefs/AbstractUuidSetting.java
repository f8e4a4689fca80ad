/*
 * Base for a node holding one UUID whose changes are recorded, passed to an overridable hook and
 * sent to listeners registered for that instance. The descriptor comes from the shared
 * UuidSettingValueTypes.INSTANCE, listeners live in a static map built on first registration, and
 * every kind of copy goes through duplicate and a NodeCopier.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;
import java.util.UUID;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.NodeCopier;
import com.drarovan.ramona.core.UuidFieldRef;

import unnamed.ContextSource;
import unnamed.ContextRef;
import unnamed.ValueChangeDispatcher;
import unnamed.UuidSetting;
import unnamed.ValueListener2;

public abstract class AbstractUuidSetting extends CoreNode implements UuidSetting {
   /**
    * Starts null, so the first setUuid with any UUID always counts as a change, and the hook and
    * listeners receive null as the old value.
    */
   protected UUID uuid = null;
   // Listener dispatchers are kept per instance in a static map, created on first registration.
   private static HashMap uuidListeners;


   protected AbstractUuidSetting() {}

   /**
    * Assigns directly, so nothing is recorded and no hook or listener runs.
    */
   protected final void assignUuid(UUID uuid) {
      this.uuid = uuid;
   }

   @Override
   public void dispose() {
      assert LIB.readCodeGenFlag(!isDisposed());

      if(uuidListeners != null) {
         uuidListeners.remove(this);
      }

      super.dispose();
   }

   /**
    * The casts require the concrete subclass to implement UuidEntity; otherwise a
    * ClassCastException is thrown.
    */
   public UuidEntity duplicate() {
      return (UuidEntity)(new NodeCopier()).copy((UuidEntity)this);
   }

   public UuidSettingValueTypes getValueType() {
      return UuidSettingValueTypes.INSTANCE;
   }

   public UuidFieldRef getUuidParameter() {
      assert LIB.readCodeGenFlag(isAccessible());

      return new UuidFieldRef(this, this.getValueType().getUuidDescriptor());
   }

   public UUID getUuid() {
      assert LIB.readCodeGenFlag(isAccessible());

      return this.uuid;
   }

   public void setUuid(UUID value) {
      assert isAccessible();

      this.setUuidValue(value);
   }

   /**
    * A null argument fails the assert, or with assertions off throws from equals; an equal UUID is
    * ignored, so no record or event follows.
    */
   protected void setUuidValue(UUID value) {
      assert isAccessible();

      assert value != null;

      if(!value.equals(this.uuid)) {
         recordChange(this.getValueType().getUuidDescriptor(), this, value);
         UUID oldValue = this.uuid;
         this.uuid = value;
         this.onUuidChanged(oldValue);
         if(uuidListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)uuidListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.getUuidParameter(), value, oldValue);
            }
         }
      }

   }

   protected void onUuidChanged(UUID oldValue) {
      assert LIB.readCodeGenFlag(isAccessible());

   }

   public void addUuidListener(ValueListener2 listener) {
      assert LIB.readCodeGenFlag(listener != null);

      assert LIB.readCodeGenFlag(isAccessible());

      assert LIB.readCodeGenFlag(!isDisposed());

      if(uuidListeners == null) {
         uuidListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)uuidListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         uuidListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Before any listener was ever added this fails the assert when assertions run and otherwise
    * does nothing; an emptied dispatcher is dropped from the map.
    */
   public void removeUuidListener(ValueListener2 listener) {
      assert LIB.readCodeGenFlag(isAccessible());

      assert LIB.readCodeGenFlag(uuidListeners != null);

      if(uuidListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)uuidListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               uuidListeners.remove(this);
            }
         }
      }

   }

   /**
    * Node copies, data-object copies and clones all come from duplicate().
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
