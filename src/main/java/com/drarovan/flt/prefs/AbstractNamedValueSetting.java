/*
 * Base for a node holding a name and a string value, where each change of the value is recorded
 * through recordChange, passed to an overridable hook and then sent to the listeners registered
 * for that instance. Field references and the context objects come from getValueType, which a
 * subclass must supply, and every kind of copy comes from the abstract createParameter. Listeners
 * sit in a static map keyed by the node, which is built on first registration, and a node's entry
 * is dropped when the node is disposed or loses its last listener.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.StringFieldRef;

import unnamed.NamedValueSetting;
import unnamed.ContextSource;
import unnamed.ContextRef;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;

public abstract class AbstractNamedValueSetting extends CoreNode implements NamedValueSetting {
   protected String name = "";
   // Listener dispatchers are kept per instance in a static map, created on first registration.
   private static HashMap valueListeners;
   protected String value = "";


   protected AbstractNamedValueSetting() {}

   /**
    * Assigns both fields directly, so nothing is recorded, the hook is not called and no listener
    * hears of it; neither argument is checked for null.
    */
   protected final void setNameAndValue(String name, String value) {
      this.name = name;
      this.value = value;
   }

   @Override
   public void dispose() {
      assert LIB.readCodeGenFlag(!isDisposed());

      if(valueListeners != null) {
         valueListeners.remove(this);
      }

      super.dispose();
   }

   public abstract AbstractKeyValue createParameter();

   /**
    * The base version always throws IllegalStateException, so getNameParameter, getValueParameter,
    * any real value change and both context getters only work when a subclass overrides this.
    */
   public IoDeviceSetting getValueType() {
      throw new IllegalStateException();
   }

   public StringFieldRef getNameParameter() {
      assert LIB.readCodeGenFlag(isAccessible());

      return new StringFieldRef(this, this.getValueType().getNameDescriptor());
   }

   @Override
   public String getName() {
      return this.name;
   }

   public StringFieldRef getValueParameter() {
      assert LIB.readCodeGenFlag(isAccessible());

      return new StringFieldRef(this, this.getValueType().getIdentifierDescriptor());
   }

   public String getValue() {
      assert LIB.readCodeGenFlag(isAccessible());

      return this.value;
   }

   public void setValue(String value) {
      assert isAccessible();

      this.setValueInternal(value);
   }

   /**
    * Only a differing value counts: setting "a" when the value is "a" does nothing, while going
    * from "a" to "b" records the change, stores "b", calls onValueChanged("a") and then fires with
    * new "b" and old "a". A null argument fails the assert, or with assertions off throws from
    * equals.
    */
   protected void setValueInternal(String value) {
      assert isAccessible();

      assert value != null;

      if(!value.equals(this.value)) {
         recordChange(this.getValueType().getIdentifierDescriptor(), this, value);
         String oldValue = this.value;
         this.value = value;
         this.onValueChanged(oldValue);
         if(valueListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)valueListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.getValueParameter(), value, oldValue);
            }
         }
      }

   }

   protected void onValueChanged(String oldValue) {
      assert LIB.readCodeGenFlag(isAccessible());

   }

   public void addValueListener(ValueListener2 listener) {
      assert LIB.readCodeGenFlag(listener != null);

      assert LIB.readCodeGenFlag(isAccessible());

      assert LIB.readCodeGenFlag(!isDisposed());

      if(valueListeners == null) {
         valueListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)valueListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         valueListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Called before any listener was ever added, this fails the assert when assertions run and
    * otherwise does nothing; a dispatcher left with no listeners is removed so the map keeps no
    * idle entries.
    */
   public void removeValueListener(ValueListener2 listener) {
      assert LIB.readCodeGenFlag(isAccessible());

      assert LIB.readCodeGenFlag(valueListeners != null);

      if(valueListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)valueListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               valueListeners.remove(this);
            }
         }
      }

   }

   /**
    * Node copies, data-object copies and clones are all fresh objects from createParameter.
    */
   @Override
   public CoreNode copyNode() {
      return this.createParameter();
   }

   @Override
   public ContextSource getContextSource() {
      return this.getValueType();
   }

   @Override
   public CoreDataObject copyDataObject() {
      return this.createParameter();
   }

   @Override
   public ContextRef getContextRef() {
      return this.getValueType();
   }

   @Override
   public Object clone() {
      return this.createParameter();
   }
}
