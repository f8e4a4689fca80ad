/*
 * Holds the observable state of a preferences parameter: nineteen properties, of which two are
 * ordered lists of owned elements and two are plain references to other elements. Every scalar
 * setter goes through an update method that ignores unchanged values, reports the change to the
 * model, stores the value, calls an overridable hook and then fires the listener dispatcher
 * registered for this instance. List edits follow the same path with notifyInsert, notifyRemove
 * and notifyClear, and set or clear the owner link on each element. Dispatchers live in static
 * maps shared by all instances, so they must be released through the remove methods or dispose.
 */
package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.drarovan.ramona.core.BooleanPropertyRef;
import com.drarovan.ramona.core.DoublePropertyRef;
import com.drarovan.ramona.core.IntPropertyRef;
import com.drarovan.ramona.core.ListPropertyRef;
import com.drarovan.ramona.core.ModelContainer;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCopier;
import com.drarovan.ramona.core.ObjectPropertyRef;
import com.drarovan.ramona.core.StringArrayPropertyRef;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.ListChangeDispatcher;
import unnamed.ListListener;
import unnamed.ModelNode;
import unnamed.ParameterModel;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;
import unnamed.ValueSink;

/**
 * Subclasses supply only attachChild; all property storage, change reporting and listener
 * bookkeeping is done here. Copying casts this to SecondaryItem, so a concrete subclass that is
 * not a SecondaryItem cannot be copied through copyToCore or any method that delegates to it.
 */
public abstract class AbstractParameter2 extends AbstractKeyValue implements ParameterModel {
   // Listener registries are static and keyed by instance, so they only exist once something listens.
   protected int position;
   /**
    * Maps each listening instance to its ValueChangeDispatcher. It is null until the first
    * addPositionListener call, so every reader checks for null before looking up this instance.
    */
   private static HashMap positionListeners;
   protected int start;
   private static HashMap startListeners;
   /**
    * Stored as given: neither setNames nor setState copies the array, so a caller who later edits
    * its own array changes this state without any notification.
    */
   protected String[] names;
   private static HashMap namesListeners;
   protected String[] labels;
   private static HashMap labelsListeners;
   protected double amount;
   private static HashMap amountListeners;
   protected int delay;
   private static HashMap delayListeners;
   /**
    * Starts at 256 in the constructor, unlike every other numeric field, which starts at zero; no
    * setter enforces it as a bound.
    */
   protected int maxValue;
   private static HashMap maxValueListeners;
   /**
    * Kept as a short; setFlags clamps to -2048..2048, a range that fits in a short, so the
    * narrowing cast in updateFlags keeps the value intact for clamped input.
    */
   protected short flags;
   private static HashMap flagsListeners;
   /**
    * Stays null until the first insert and goes back to null in removeAllChildren; every reader
    * treats null as an empty list.
    */
   protected List children;
   /**
    * Holds ListChangeDispatcher values, not the ValueChangeDispatcher used by the scalar
    * properties, because list changes are reported as index ranges.
    */
   private static HashMap childrenListeners;
   /**
    * Same lazy null-means-empty rule as children; elements here get their owner set with the
    * outputs descriptor instead of the children one.
    */
   protected List outputs;
   private static HashMap outputsListeners;
   protected boolean enabled;
   private static HashMap enabledListeners;
   /**
    * A plain reference: updateParent swaps it and reports it, but sets no owner link on the
    * element, unlike the two lists.
    */
   protected PrefsElement parent;
   private static HashMap parentListeners;
   protected PrefsElement target;
   private static HashMap targetListeners;
   protected boolean muted;
   private static HashMap mutedListeners;
   protected boolean active;
   private static HashMap activeListeners;
   protected int rank;
   private static HashMap rankListeners;
   protected int depth;
   private static HashMap depthListeners;
   protected boolean visible;
   private static HashMap visibleListeners;
   protected boolean locked;
   private static HashMap lockedListeners;

   /**
    * Sets every default explicitly; children, outputs, parent and target are left null, so both
    * lists begin in their lazily absent state and both references begin empty.
    */
   protected AbstractParameter2() {
      super();
      this.position = 0;
      this.start = 0;
      this.names = null;
      this.labels = null;
      this.amount = 0.0D;
      this.delay = 0;
      this.maxValue = 256;
      this.flags = 0;
      this.enabled = false;
      this.muted = false;
      this.active = false;
      this.rank = 0;
      this.depth = 0;
      this.visible = false;
      this.locked = false;
   }

   /**
    * Writes the four fields directly and skips the update path entirely: no equality check, no
    * notifyChange, no hook and no listener event. It suits filling in a fresh object rather than
    * making edits that others observe. Being final, subclasses cannot alter it.
    */
   protected final void setState(int position, int start, String[] names, String[] labels) {
      this.position = position;
      this.start = start;
      this.names = names;
      this.labels = labels;
   }

   @Override
   public void dispose() {
      // A second dispose trips this check when assertions are enabled; with them off, the map
      // removals simply find no entry for this instance.
      assert CodeGen.readCodeGenFlag(!this.isDisposed());
      if(positionListeners != null) {
         positionListeners.remove(this);
      }

      if(startListeners != null) {
         startListeners.remove(this);
      }

      if(namesListeners != null) {
         namesListeners.remove(this);
      }

      if(labelsListeners != null) {
         labelsListeners.remove(this);
      }

      if(amountListeners != null) {
         amountListeners.remove(this);
      }

      if(delayListeners != null) {
         delayListeners.remove(this);
      }

      if(maxValueListeners != null) {
         maxValueListeners.remove(this);
      }

      if(flagsListeners != null) {
         flagsListeners.remove(this);
      }

      if(childrenListeners != null) {
         childrenListeners.remove(this);
      }

      if(outputsListeners != null) {
         outputsListeners.remove(this);
      }

      if(enabledListeners != null) {
         enabledListeners.remove(this);
      }

      if(parentListeners != null) {
         parentListeners.remove(this);
      }

      if(targetListeners != null) {
         targetListeners.remove(this);
      }

      if(mutedListeners != null) {
         mutedListeners.remove(this);
      }

      if(activeListeners != null) {
         activeListeners.remove(this);
      }

      if(rankListeners != null) {
         rankListeners.remove(this);
      }

      if(depthListeners != null) {
         depthListeners.remove(this);
      }

      if(visibleListeners != null) {
         visibleListeners.remove(this);
      }

      if(lockedListeners != null) {
         lockedListeners.remove(this);
      }

      super.dispose();
   }

   /**
    * Casts this to SecondaryItem before handing it to ObjectCopier, so any other runtime class
    * throws ClassCastException here. The result is cast back to SecondaryItem, and copy,
    * createParameter, copyAsNode and clone all return this same result.
    */
   public SecondaryItem copyToCore() {
      return (SecondaryItem)(new ObjectCopier()).copy((SecondaryItem)this);
   }

   /**
    * Returns the shared ParameterType singleton, which supplies every property descriptor used by
    * the event builders and the notify calls; an override would change the descriptors for all of
    * them at once.
    */
   public ParameterType changeType() {
      return ParameterType.INSTANCE;
   }

   /**
    * Builds a new IntPropertyRef on every call, pairing this instance with the position
    * descriptor; updatePosition hands one to the listeners as the source of each event.
    */
   public IntPropertyRef positionEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new IntPropertyRef(this, this.changeType().positionProperty());
   }

   public int getPosition() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.position;
   }

   /**
    * Clamping an int to Integer.MIN_VALUE..Integer.MAX_VALUE leaves every value as it is, so any
    * int reaches updatePosition; the same form in setFlags is the one that narrows.
    */
   public void setPosition(int value) {
      assert this.isAccessAllowed();

      this.updatePosition(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
   }

   /**
    * The order is fixed: the model hears notifyChange while the field still holds the old value,
    * then the field is written, then onPositionChanged runs with the old value as its argument,
    * and listeners fire last. Example: position is 3 and updatePosition(7) runs; notifyChange
    * reports 7, the field becomes 7, the hook receives 3 and listeners get (7, 3). Calling it
    * again with 7 does nothing.
    */
   protected void updatePosition(int value) {
      assert CodeGen.readCodeGenFlag(value >= Integer.MIN_VALUE);

      assert CodeGen.readCodeGenFlag(value <= Integer.MAX_VALUE);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      // Equal values return at once, so repeated sets produce no duplicate notifications or
      // listener events.
      if(value != this.position) {
         this.notifyChange(this.changeType().positionProperty(), this, value);
         int oldValue = this.position;
         this.position = value;
         this.onPositionChanged(oldValue);
         if(positionListeners != null) {
            // The static map is shared by all instances, so this lookup keyed by this finds the
            // dispatcher for this instance only; a missing entry means nobody listens to this
            // instance's position.
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)positionListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.positionEvent(), value, oldValue);
            }
         }

      }
   }

   /**
    * Empty hook for subclasses. It runs after the field holds the new value and before listeners
    * fire, so an override can update dependent state that the listeners then see.
    */
   protected void onPositionChanged(int oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Creates the shared map and this instance's dispatcher on demand, then registers the listener.
    * The disposed check is an assertion only; with assertions off, adding after dispose creates a
    * new entry that stays until the listener is removed.
    */
   public void addPositionListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

      if(positionListeners == null) {
         positionListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)positionListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         positionListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Removing the last listener deletes this instance's entry, so the static map no longer refers
    * to the instance. With assertions off, a call on an instance that never had listeners does
    * nothing.
    */
   public void removePositionListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      // Flags a removal with no matching add while assertions are enabled; the null check below
      // still covers that case when they are off.
      assert CodeGen.readCodeGenFlag(positionListeners != null);

      if(positionListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)positionListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               positionListeners.remove(this);
            }
         }

      }
   }

   /**
    * Fresh reference per call, built from the start descriptor; updateStart passes one to
    * listeners with each change.
    */
   public IntPropertyRef startEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new IntPropertyRef(this, this.changeType().startProperty());
   }

   public int getStart() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.start;
   }

   /**
    * Same pass-through clamp as setPosition: every int reaches updateStart unchanged.
    */
   public void setStart(int value) {
      assert this.isAccessAllowed();

      this.updateStart(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
   }

   /**
    * Same sequence as updatePosition: equality check, notifyChange before the write, hook with the
    * old value after it, listeners last with (new, old).
    */
   protected void updateStart(int value) {
      assert CodeGen.readCodeGenFlag(value >= Integer.MIN_VALUE);

      assert CodeGen.readCodeGenFlag(value <= Integer.MAX_VALUE);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      if(value != this.start) {
         this.notifyChange(this.changeType().startProperty(), this, value);
         int oldValue = this.start;
         this.start = value;
         this.onStartChanged(oldValue);
         if(startListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)startListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.startEvent(), value, oldValue);
            }
         }

      }
   }

   /**
    * Override point called after the field changes and before listeners fire.
    */
   protected void onStartChanged(int oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Registers into the start map, creating it and this instance's dispatcher on the first call.
    */
   public void addStartListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

      if(startListeners == null) {
         startListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)startListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         startListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Drops this instance's start entry once its last listener is gone.
    */
   public void removeStartListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(startListeners != null);

      if(startListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)startListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               startListeners.remove(this);
            }
         }

      }
   }

   /**
    * Listeners receive the arrays themselves through a StringArrayPropertyRef, not copies, since
    * no copy is made anywhere on this path.
    */
   public StringArrayPropertyRef namesEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new StringArrayPropertyRef(this, this.changeType().namesProperty());
   }

   public String[] getNames() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.names;
   }

   /**
    * No clamp applies to arrays; null is rejected only by the assertion in updateNames.
    */
   public void setNames(String[] value) {
      assert this.isAccessAllowed();

      this.updateNames(value);
   }

   /**
    * Array equals compares identity, not contents. A different array with the same strings
    * therefore counts as a change and fires, while editing the stored array in place and passing
    * it again is ignored. Example: names holds an array with "a"; setNames with a new array
    * holding "a" still notifies and fires.
    */
   protected void updateNames(String[] value) {
      assert this.isAccessAllowed();

      // Checked only with assertions enabled; otherwise a null value fails on value.equals just
      // below with NullPointerException, before anything is reported.
      assert value != null;

      if(!value.equals(this.names)) {
         this.notifyChange(this.changeType().namesProperty(), this, value);
         String[] oldValue = this.names;
         this.names = value;
         this.onNamesChanged(oldValue);
         if(namesListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)namesListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.namesEvent(), value, oldValue);
            }
         }

      }
   }

   /**
    * Receives the previous array, which may be null if names was never set.
    */
   protected void onNamesChanged(String[] oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Registers into the names map, created on first use.
    */
   public void addNamesListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

      if(namesListeners == null) {
         namesListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)namesListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         namesListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Removes this instance's names entry once no listeners remain.
    */
   public void removeNamesListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(namesListeners != null);

      if(namesListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)namesListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               namesListeners.remove(this);
            }
         }

      }
   }

   /**
    * Fresh reference per call for the labels descriptor, handed to listeners by updateLabels.
    */
   public StringArrayPropertyRef labelsEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new StringArrayPropertyRef(this, this.changeType().labelsProperty());
   }

   public String[] getLabels() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.labels;
   }

   /**
    * Passes the array straight through; null is caught only by the assertion that follows.
    */
   public void setLabels(String[] value) {
      assert this.isAccessAllowed();

      this.updateLabels(value);
   }

   /**
    * Mirrors updateNames, including the identity comparison of arrays and the NullPointerException
    * on null when assertions are off.
    */
   protected void updateLabels(String[] value) {
      assert this.isAccessAllowed();

      assert value != null;

      if(!value.equals(this.labels)) {
         this.notifyChange(this.changeType().labelsProperty(), this, value);
         String[] oldValue = this.labels;
         this.labels = value;
         this.onLabelsChanged(oldValue);
         if(labelsListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)labelsListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.labelsEvent(), value, oldValue);
            }
         }

      }
   }

   /**
    * Override point receiving the previous labels array.
    */
   protected void onLabelsChanged(String[] oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Registers into the labels map, created on first use.
    */
   public void addLabelsListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

      if(labelsListeners == null) {
         labelsListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)labelsListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         labelsListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Drops this instance's labels entry once empty.
    */
   public void removeLabelsListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(labelsListeners != null);

      if(labelsListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)labelsListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               labelsListeners.remove(this);
            }
         }

      }
   }

   /**
    * Uses DoublePropertyRef so listeners receive the value as a double.
    */
   public DoublePropertyRef amountEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new DoublePropertyRef(this, this.changeType().amountProperty());
   }

   public double getAmount() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.amount;
   }

   /**
    * No range is applied, so any double, including NaN and the infinities, reaches updateAmount.
    */
   public void setAmount(double value) {
      assert this.isAccessAllowed();

      this.updateAmount(value);
   }

   protected void updateAmount(double value) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      // Uses the != operator on doubles. NaN never equals itself, so setting NaN again notifies
      // and fires every time; 0.0 and -0.0 compare equal, so switching between them is ignored.
      if(value != this.amount) {
         this.notifyChange(this.changeType().amountProperty(), this, value);
         double oldValue = this.amount;
         this.amount = value;
         this.onAmountChanged(oldValue);
         if(amountListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)amountListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.amountEvent(), value, oldValue);
            }
         }

      }
   }

   /**
    * Override point receiving the previous amount.
    */
   protected void onAmountChanged(double oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Registers into the amount map, created on first use.
    */
   public void addAmountListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

      if(amountListeners == null) {
         amountListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)amountListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         amountListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Drops this instance's amount entry once empty.
    */
   public void removeAmountListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(amountListeners != null);

      if(amountListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)amountListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               amountListeners.remove(this);
            }
         }

      }
   }

   /**
    * Fresh reference for the delay descriptor, used as the event source in updateDelay.
    */
   public IntPropertyRef delayEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new IntPropertyRef(this, this.changeType().delayProperty());
   }

   public int getDelay() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.delay;
   }

   /**
    * Pass-through clamp; negative delays are accepted as they are.
    */
   public void setDelay(int value) {
      assert this.isAccessAllowed();

      this.updateDelay(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
   }

   /**
    * Same sequence as updatePosition: equality check, notify, write, hook, listeners.
    */
   protected void updateDelay(int value) {
      assert CodeGen.readCodeGenFlag(value >= Integer.MIN_VALUE);

      assert CodeGen.readCodeGenFlag(value <= Integer.MAX_VALUE);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      if(value != this.delay) {
         this.notifyChange(this.changeType().delayProperty(), this, value);
         int oldValue = this.delay;
         this.delay = value;
         this.onDelayChanged(oldValue);
         if(delayListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)delayListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.delayEvent(), value, oldValue);
            }
         }

      }
   }

   /**
    * Override point receiving the previous delay.
    */
   protected void onDelayChanged(int oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Registers into the delay map, created on first use.
    */
   public void addDelayListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

      if(delayListeners == null) {
         delayListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)delayListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         delayListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Drops this instance's delay entry once empty.
    */
   public void removeDelayListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(delayListeners != null);

      if(delayListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)delayListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               delayListeners.remove(this);
            }
         }

      }
   }

   /**
    * Fresh reference for the maxValue descriptor.
    */
   public IntPropertyRef maxValueEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new IntPropertyRef(this, this.changeType().maxValueProperty());
   }

   public int getMaxValue() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.maxValue;
   }

   /**
    * Although maxValue starts at 256, the clamp is the full int range, so no upper or lower bound
    * is enforced.
    */
   public void setMaxValue(int value) {
      assert this.isAccessAllowed();

      this.updateMaxValue(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
   }

   /**
    * Same sequence as the other int properties; nothing here relates maxValue to any other field.
    */
   protected void updateMaxValue(int value) {
      assert CodeGen.readCodeGenFlag(value >= Integer.MIN_VALUE);

      assert CodeGen.readCodeGenFlag(value <= Integer.MAX_VALUE);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      if(value != this.maxValue) {
         this.notifyChange(this.changeType().maxValueProperty(), this, value);
         int oldValue = this.maxValue;
         this.maxValue = value;
         this.onMaxValueChanged(oldValue);
         if(maxValueListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)maxValueListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.maxValueEvent(), value, oldValue);
            }
         }

      }
   }

   /**
    * Override point receiving the previous maxValue.
    */
   protected void onMaxValueChanged(int oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Registers into the maxValue map, created on first use.
    */
   public void addMaxValueListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

      if(maxValueListeners == null) {
         maxValueListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)maxValueListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         maxValueListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Drops this instance's maxValue entry once empty.
    */
   public void removeMaxValueListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(maxValueListeners != null);

      if(maxValueListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)maxValueListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               maxValueListeners.remove(this);
            }
         }

      }
   }

   /**
    * Uses IntPropertyRef even though the field is a short; getFlags widens the stored value to
    * int.
    */
   public IntPropertyRef flagsEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new IntPropertyRef(this, this.changeType().flagsProperty());
   }

   public int getFlags() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.flags;
   }

   /**
    * The only setter that really narrows its input. Example: setFlags(5000) becomes min(max(5000,
    * -2048), 2048) = 2048, setFlags(-9000) becomes -2048, and values inside the range pass
    * unchanged.
    */
   public void setFlags(int value) {
      assert this.isAccessAllowed();

      this.updateFlags(Math.min(Math.max(value, -2048), 2048));
   }

   /**
    * A subclass calling this directly skips the clamp; the range is then checked only by the
    * assertions, and an int outside short range would wrap in the cast below.
    */
   protected void updateFlags(int value) {
      assert CodeGen.readCodeGenFlag(value >= -2048);

      assert CodeGen.readCodeGenFlag(value <= 2048);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      if(value != this.flags) {
         this.notifyChange(this.changeType().flagsProperty(), this, value);
         // Captured as a short and widened to int for onFlagsChanged and the listener event.
         short oldValue = this.flags;
         this.flags = (short)value;
         this.onFlagsChanged(oldValue);
         if(flagsListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)flagsListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.flagsEvent(), value, oldValue);
            }
         }

      }
   }

   /**
    * Override point receiving the previous flags, already widened to int.
    */
   protected void onFlagsChanged(int oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Registers into the flags map, created on first use.
    */
   public void addFlagsListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

      if(flagsListeners == null) {
         flagsListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)flagsListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         flagsListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Drops this instance's flags entry once empty.
    */
   public void removeFlagsListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(flagsListeners != null);

      if(flagsListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)flagsListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               flagsListeners.remove(this);
            }
         }

      }
   }

   /**
    * Returns a read-only view, not a copy: later inserts and removals show through it, and
    * attempts to modify it throw UnsupportedOperationException. A null list is presented as the
    * shared empty list.
    */
   public List getChildren() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.children == null?Collections.EMPTY_LIST:Collections.unmodifiableList(this.children);
   }

   /**
    * Fresh reference for the children descriptor; the add and remove listener methods each pass a
    * new one.
    */
   public ListPropertyRef childrenEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new ListPropertyRef(this, this.changeType().childrenProperty());
   }

   /**
    * Treats the absent list as size zero; addChild's append position and the insert bound both
    * come from this count.
    */
   public int childCount() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.children == null?0:this.children.size();
   }

   /**
    * The index range is checked only by assertions. With them off, a bad index throws from
    * ArrayList.get, and a call before the first insert throws NullPointerException because the
    * list is still null.
    */
   public PrefsElement getChild(int index) {
      assert CodeGen.readCodeGenFlag(index >= 0);

      assert CodeGen.readCodeGenFlag(index < this.childCount());

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return (PrefsElement)this.children.get(index);
   }

   /**
    * Returns -1 both when the list was never created and when the node is absent; the lookup uses
    * the elements' equals.
    */
   public int indexOfChild(ModelNode node) {
      assert CodeGen.readCodeGenFlag(node != null);

      assert CodeGen.readCodeGenFlag(node instanceof PrefsElement);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.children == null?-1:this.children.indexOf(node);
   }

   /**
    * Overridable entry for positioned inserts; addChild goes through it, and insertChildAt does
    * the actual work.
    */
   public void insertChild(PrefsElement element, int index) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      this.insertChildAt(element, index);
   }

   /**
    * Appends by inserting at childCount(): with three children the new element lands at index 3.
    */
   public final void addChild(PrefsElement element) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      this.insertChild(element, this.childCount());
   }

   /**
    * Finds the index by equals and forwards flag to notifyRemove unchanged. An element not in the
    * list gives -1, which removeChildAt's assertions reject; with them off, ArrayList.remove(-1)
    * throws IndexOutOfBoundsException. If the list was never created, indexOf is called on null
    * and throws NullPointerException.
    */
   public void removeChild(PrefsElement element, boolean flag) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      this.removeChildAt(element, this.children.indexOf(element), flag);
   }

   /**
    * Null is refused with IllegalArgumentException whatever the assertion setting; the other
    * preconditions are assertions only. Steps run in a fixed order: notifyInsert before the list
    * changes, then the add, then the owner link, then onChildAdded, then fireAdded to list
    * listeners.
    */
   public void insertChildAt(PrefsElement element, int index) {
      if(element == null) {
         throw new IllegalArgumentException();
      } else {
         assert CodeGen.readCodeGenFlag(this.children == null || !this.children.contains(element));

         // An element belongs to at most one owner list; it must first leave its old owner, whose
         // removeChildAt or removeOutputAt clears the owner.
         assert CodeGen.readCodeGenFlag(element.getOwner() == null);

         // With assertions off, an index outside 0..childCount reaches ArrayList.add, which throws
         // IndexOutOfBoundsException.
         assert CodeGen.readCodeGenFlag(index >= 0 && index <= this.childCount());

         assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

         // The list is created on the first insert and discarded again by removeAllChildren.
         if(this.children == null) {
            this.children = new ArrayList();
         }

         this.notifyInsert(this.changeType().childrenProperty(), this, element, index);
         this.children.add(index, element);
         // Passes the children descriptor along with the owner; insertOutputAt passes the outputs
         // descriptor instead.
         element.setOwner(this.changeType().childrenProperty(), this);
         this.onChildAdded(element);
         if(childrenListeners != null) {
            ListChangeDispatcher dispatcher = (ListChangeDispatcher)childrenListeners.get(this);
            if(dispatcher != null) {
               // Reports one added item at the insert position; inserting at index 2 fires (2, 1).
               dispatcher.fireAdded(new ListPropertyRef(this, this.changeType().childrenProperty()), index, 1);
            }
         }

      }
   }

   /**
    * Runs in the reverse order of insertion: notifyRemove and fireRemoved both happen while the
    * element is still at index, so observers can still read it there; only then is it taken out
    * and its owner cleared. The flag reaches notifyRemove only, and no removal hook is called.
    */
   protected void removeChildAt(PrefsElement element, int index, boolean flag) {
      assert CodeGen.readCodeGenFlag(element != null);

      assert CodeGen.readCodeGenFlag(this.children != null);

      assert CodeGen.readCodeGenFlag(this.children.contains(element));

      assert CodeGen.readCodeGenFlag(element.getOwner() == this);

      assert CodeGen.readCodeGenFlag(index >= 0 && index < this.children.size());

      // Ensures that index and element agree; removeChild guarantees this by deriving the index
      // from the element.
      assert CodeGen.readCodeGenFlag(((PrefsElement)this.children.get(index)).equals(element));

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      this.notifyRemove(this.changeType().childrenProperty(), this, element, index, flag);
      if(childrenListeners != null) {
         ListChangeDispatcher dispatcher = (ListChangeDispatcher)childrenListeners.get(this);
         if(dispatcher != null) {
            dispatcher.fireRemoved(new ListPropertyRef(this, this.changeType().childrenProperty()), index, 1);
         }
      }

      this.children.remove(index);
      // Clearing the owner lets the element be inserted again, since insertChildAt asserts a null
      // owner.
      element.setOwner((ValueSink)null, (ModelContainer)null);
   }

   /**
    * Does nothing on a null or empty list, so no notifyClear is sent then. Otherwise the model
    * gets notifyClear and listeners one fireRemoved for the whole range, both before any element
    * loses its owner; the list is then discarded, not cleared.
    */
   protected void removeAllChildren() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      if(this.children != null && !this.children.isEmpty()) {
         this.notifyClear(this.changeType().childrenProperty(), this);
         if(childrenListeners != null) {
            ListChangeDispatcher dispatcher = (ListChangeDispatcher)childrenListeners.get(this);
            if(dispatcher != null) {
               // One event covers everything: with four children, listeners see (0, 4), not four
               // separate removals.
               dispatcher.fireRemoved(new ListPropertyRef(this, this.changeType().childrenProperty()), 0, this.children.size());
            }
         }

         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            PrefsElement element = (PrefsElement)iterator.next();
            // Each element's owner is cleared, so each can be inserted elsewhere afterwards.
            element.setOwner((ValueSink)null, (ModelContainer)null);
         }

         // Because the old list is dropped rather than emptied, a view returned earlier by
         // getChildren keeps showing the old elements, and the next insert allocates a new list.
         this.children = null;
      }
   }

   /**
    * Like the value listeners but for the children list: ListChangeDispatcher receives the
    * property reference along with the listener.
    */
   public void addChildrenListener(ListListener listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

      if(childrenListeners == null) {
         childrenListeners = new HashMap();
      }

      ListChangeDispatcher dispatcher = (ListChangeDispatcher)childrenListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ListChangeDispatcher();
         childrenListeners.put(this, dispatcher);
      }

      dispatcher.addListener(this.childrenEvent(), listener);
   }

   /**
    * Emptiness is tested with isEmpty rather than a listener count; when empty, the instance's
    * entry leaves the shared map.
    */
   public void removeChildrenListener(ListListener listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(childrenListeners != null);

      if(childrenListeners != null) {
         ListChangeDispatcher dispatcher = (ListChangeDispatcher)childrenListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(this.childrenEvent(), listener);
            if(dispatcher.isEmpty()) {
               childrenListeners.remove(this);
            }
         }

      }
   }

   /**
    * Same read-only view and null-as-empty behaviour as getChildren.
    */
   public List getOutputs() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.outputs == null?Collections.EMPTY_LIST:Collections.unmodifiableList(this.outputs);
   }

   /**
    * Fresh reference for the outputs descriptor.
    */
   public ListPropertyRef outputsEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new ListPropertyRef(this, this.changeType().outputsProperty());
   }

   /**
    * Size zero while the list is absent; addOutput appends at this position.
    */
   public int outputCount() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.outputs == null?0:this.outputs.size();
   }

   /**
    * Same assertion-only bounds as getChild, with NullPointerException before the first insert.
    */
   public PrefsElement getOutput(int index) {
      assert CodeGen.readCodeGenFlag(index >= 0);

      assert CodeGen.readCodeGenFlag(index < this.outputCount());

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return (PrefsElement)this.outputs.get(index);
   }

   /**
    * Returns -1 when the list is absent or the node is not in it.
    */
   public int indexOfOutput(ModelNode node) {
      assert CodeGen.readCodeGenFlag(node != null);

      assert CodeGen.readCodeGenFlag(node instanceof PrefsElement);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.outputs == null?-1:this.outputs.indexOf(node);
   }

   /**
    * Overridable entry used by addOutput; insertOutputAt does the work.
    */
   public void insertOutput(PrefsElement element, int index) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      this.insertOutputAt(element, index);
   }

   /**
    * Appends at outputCount().
    */
   public final void addOutput(PrefsElement element) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      this.insertOutput(element, this.outputCount());
   }

   /**
    * Same index lookup and failure cases as removeChild, applied to outputs.
    */
   public void removeOutput(PrefsElement element, boolean flag) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      this.removeOutputAt(element, this.outputs.indexOf(element), flag);
   }

   /**
    * Same sequence and null handling as insertChildAt, but the owner link uses the outputs
    * descriptor. The added hook is the same onChildAdded used for children, so an override of it
    * sees inserts into both lists.
    */
   public void insertOutputAt(PrefsElement element, int index) {
      if(element == null) {
         throw new IllegalArgumentException();
      } else {
         // An element must not already be in outputs and must have no owner.
         assert CodeGen.readCodeGenFlag(this.outputs == null || !this.outputs.contains(element));

         assert CodeGen.readCodeGenFlag(element.getOwner() == null);

         assert CodeGen.readCodeGenFlag(index >= 0 && index <= this.outputCount());

         assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

         if(this.outputs == null) {
            this.outputs = new ArrayList();
         }

         this.notifyInsert(this.changeType().outputsProperty(), this, element, index);
         this.outputs.add(index, element);
         element.setOwner(this.changeType().outputsProperty(), this);
         this.onChildAdded(element);
         if(outputsListeners != null) {
            ListChangeDispatcher dispatcher = (ListChangeDispatcher)outputsListeners.get(this);
            if(dispatcher != null) {
               // Reports a single item added at index.
               dispatcher.fireAdded(new ListPropertyRef(this, this.changeType().outputsProperty()), index, 1);
            }
         }

      }
   }

   /**
    * Mirrors removeChildAt: notify and fire while the element still sits at index, then remove it
    * and clear its owner.
    */
   protected void removeOutputAt(PrefsElement element, int index, boolean flag) {
      assert CodeGen.readCodeGenFlag(element != null);

      assert CodeGen.readCodeGenFlag(this.outputs != null);

      assert CodeGen.readCodeGenFlag(this.outputs.contains(element));

      assert CodeGen.readCodeGenFlag(element.getOwner() == this);

      assert CodeGen.readCodeGenFlag(index >= 0 && index < this.outputs.size());

      assert CodeGen.readCodeGenFlag(((PrefsElement)this.outputs.get(index)).equals(element));

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      this.notifyRemove(this.changeType().outputsProperty(), this, element, index, flag);
      if(outputsListeners != null) {
         ListChangeDispatcher dispatcher = (ListChangeDispatcher)outputsListeners.get(this);
         if(dispatcher != null) {
            dispatcher.fireRemoved(new ListPropertyRef(this, this.changeType().outputsProperty()), index, 1);
         }
      }

      this.outputs.remove(index);
      element.setOwner((ValueSink)null, (ModelContainer)null);
   }

   /**
    * Same rules as removeAllChildren: nothing happens on empty, one range event precedes the owner
    * clearing, and the list is discarded.
    */
   protected void removeAllOutputs() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      if(this.outputs != null && !this.outputs.isEmpty()) {
         this.notifyClear(this.changeType().outputsProperty(), this);
         if(outputsListeners != null) {
            ListChangeDispatcher dispatcher = (ListChangeDispatcher)outputsListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireRemoved(new ListPropertyRef(this, this.changeType().outputsProperty()), 0, this.outputs.size());
            }
         }

         Iterator iterator = this.outputs.iterator();

         while(iterator.hasNext()) {
            PrefsElement element = (PrefsElement)iterator.next();
            element.setOwner((ValueSink)null, (ModelContainer)null);
         }

         // Earlier views from getOutputs keep the old contents after this.
         this.outputs = null;
      }
   }

   /**
    * Registers a list listener for outputs, creating the map and dispatcher on demand.
    */
   public void addOutputsListener(ListListener listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

      if(outputsListeners == null) {
         outputsListeners = new HashMap();
      }

      ListChangeDispatcher dispatcher = (ListChangeDispatcher)outputsListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ListChangeDispatcher();
         outputsListeners.put(this, dispatcher);
      }

      dispatcher.addListener(this.outputsEvent(), listener);
   }

   /**
    * Drops this instance's outputs entry when its dispatcher reports empty.
    */
   public void removeOutputsListener(ListListener listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(outputsListeners != null);

      if(outputsListeners != null) {
         ListChangeDispatcher dispatcher = (ListChangeDispatcher)outputsListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(this.outputsEvent(), listener);
            if(dispatcher.isEmpty()) {
               outputsListeners.remove(this);
            }
         }

      }
   }

   /**
    * Fresh BooleanPropertyRef for the enabled descriptor.
    */
   public BooleanPropertyRef enabledEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new BooleanPropertyRef(this, this.changeType().enabledProperty());
   }

   public boolean isEnabled() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.enabled;
   }

   /**
    * Protected, unlike the other boolean setters, so only subclasses and code in the same package
    * can change enabled, while isEnabled stays public.
    */
   protected void setEnabled(boolean value) {
      assert this.isAccessAllowed();

      this.updateEnabled(value);
   }

   /**
    * Same notify, write, hook and fire sequence as the other properties.
    */
   protected void updateEnabled(boolean value) {
      assert this.isAccessAllowed();

      if(value != this.enabled) {
         this.notifyChange(this.changeType().enabledProperty(), this, value);
         boolean oldValue = this.enabled;
         this.enabled = value;
         this.onEnabledChanged(oldValue);
         if(enabledListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.enabledEvent(), value, oldValue);
            }
         }

      }
   }

   /**
    * Override point receiving the previous enabled value.
    */
   protected void onEnabledChanged(boolean oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Registers into the enabled map, created on first use.
    */
   public void addEnabledListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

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
    * Drops this instance's enabled entry once empty.
    */
   public void removeEnabledListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(enabledListeners != null);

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

   public PrefsElement getParent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.parent;
   }

   /**
    * Fresh ObjectPropertyRef for the parent descriptor.
    */
   public ObjectPropertyRef parentEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new ObjectPropertyRef(this, this.changeType().parentProperty());
   }

   /**
    * Accepts any ModelNode but asserts that it is a PrefsElement; with assertions off, another
    * node type throws ClassCastException at the cast.
    */
   public void setParent(ModelNode node) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(node == null || node instanceof PrefsElement);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      this.updateParent((PrefsElement)node);
   }

   /**
    * Treats the value as unchanged when both are null or when the current parent equals the new
    * one. Example: parent null and value X fails the first clause and goes on to set; parent X and
    * value null fails the second because X.equals(null) is false. Changes use notifySet with false
    * rather than notifyChange.
    */
   protected void updateParent(PrefsElement value) {
      assert value == null || value instanceof PrefsElement;

      assert this.isAccessAllowed();

      if((this.parent != null || value == null) && (this.parent == null || this.parent.equals(value))) {
         ;
      } else {
         this.notifySet(this.changeType().parentProperty(), this, value, false);
         PrefsElement oldValue = this.parent;
         this.parent = value;
         this.onParentChanged(oldValue);
         if(parentListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)parentListeners.get(this);
            if(dispatcher != null) {
               // Builds the reference inline instead of calling parentEvent, with the same result:
               // a new reference to the parent descriptor.
               dispatcher.fireValueChanged(new ObjectPropertyRef(this, this.changeType().parentProperty()), value, oldValue);
            }
         }

      }
   }

   /**
    * Override point receiving the previous parent, which may be null.
    */
   protected void onParentChanged(PrefsElement oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Registers into the parent map, created on first use.
    */
   public void addParentListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

      if(parentListeners == null) {
         parentListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)parentListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         parentListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Unlike most value-listener removals, this one also asserts a non-null listener.
    */
   public void removeParentListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(parentListeners != null);

      if(parentListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)parentListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               parentListeners.remove(this);
            }
         }

      }
   }

   public PrefsElement getTarget() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.target;
   }

   /**
    * Same ModelNode-to-PrefsElement cast and assertion rules as setParent.
    */
   public void setTarget(ModelNode node) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(node == null || node instanceof PrefsElement);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      this.updateTarget((PrefsElement)node);
   }

   /**
    * Same unchanged test and notifySet call as updateParent, against the target field and
    * descriptor.
    */
   protected void updateTarget(PrefsElement value) {
      assert value == null || value instanceof PrefsElement;

      assert this.isAccessAllowed();

      if((this.target != null || value == null) && (this.target == null || this.target.equals(value))) {
         ;
      } else {
         this.notifySet(this.changeType().targetProperty(), this, value, false);
         PrefsElement oldValue = this.target;
         this.target = value;
         this.onTargetChanged(oldValue);
         if(targetListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)targetListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(new ObjectPropertyRef(this, this.changeType().targetProperty()), value, oldValue);
            }
         }

      }
   }

   /**
    * Override point receiving the previous target.
    */
   protected void onTargetChanged(PrefsElement oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Registers into the target map, created on first use.
    */
   public void addTargetListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

      if(targetListeners == null) {
         targetListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)targetListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         targetListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Drops this instance's target entry once empty.
    */
   public void removeTargetListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(targetListeners != null);

      if(targetListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)targetListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               targetListeners.remove(this);
            }
         }

      }
   }

   /**
    * Fresh reference for the muted descriptor.
    */
   public BooleanPropertyRef mutedEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new BooleanPropertyRef(this, this.changeType().mutedProperty());
   }

   public boolean isMuted() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.muted;
   }

   public void setMuted(boolean value) {
      assert this.isAccessAllowed();

      this.updateMuted(value);
   }

   /**
    * Boolean comparison, so only a real flip notifies and fires.
    */
   protected void updateMuted(boolean value) {
      assert this.isAccessAllowed();

      if(value != this.muted) {
         this.notifyChange(this.changeType().mutedProperty(), this, value);
         boolean oldValue = this.muted;
         this.muted = value;
         this.onMutedChanged(oldValue);
         if(mutedListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)mutedListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.mutedEvent(), value, oldValue);
            }
         }

      }
   }

   /**
    * Override point receiving the previous muted value.
    */
   protected void onMutedChanged(boolean oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Registers into the muted map, created on first use.
    */
   public void addMutedListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

      if(mutedListeners == null) {
         mutedListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)mutedListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         mutedListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Drops this instance's muted entry once empty.
    */
   public void removeMutedListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(mutedListeners != null);

      if(mutedListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)mutedListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               mutedListeners.remove(this);
            }
         }

      }
   }

   /**
    * Fresh reference for the active descriptor.
    */
   public BooleanPropertyRef activeEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new BooleanPropertyRef(this, this.changeType().activeProperty());
   }

   public boolean isActive() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.active;
   }

   public void setActive(boolean value) {
      assert this.isAccessAllowed();

      this.updateActive(value);
   }

   /**
    * Same flip-only sequence as updateMuted.
    */
   protected void updateActive(boolean value) {
      assert this.isAccessAllowed();

      if(value != this.active) {
         this.notifyChange(this.changeType().activeProperty(), this, value);
         boolean oldValue = this.active;
         this.active = value;
         this.onActiveChanged(oldValue);
         if(activeListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)activeListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.activeEvent(), value, oldValue);
            }
         }

      }
   }

   /**
    * Override point receiving the previous active value.
    */
   protected void onActiveChanged(boolean oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Registers into the active map, created on first use.
    */
   public void addActiveListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

      if(activeListeners == null) {
         activeListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)activeListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         activeListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Drops this instance's active entry once empty.
    */
   public void removeActiveListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(activeListeners != null);

      if(activeListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)activeListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               activeListeners.remove(this);
            }
         }

      }
   }

   /**
    * Fresh reference for the rank descriptor.
    */
   public IntPropertyRef rankEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new IntPropertyRef(this, this.changeType().rankProperty());
   }

   public int getRank() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.rank;
   }

   /**
    * Pass-through clamp: every int reaches updateRank.
    */
   public void setRank(int value) {
      assert this.isAccessAllowed();

      this.updateRank(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
   }

   /**
    * Same sequence as updatePosition.
    */
   protected void updateRank(int value) {
      assert CodeGen.readCodeGenFlag(value >= Integer.MIN_VALUE);

      assert CodeGen.readCodeGenFlag(value <= Integer.MAX_VALUE);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      if(value != this.rank) {
         this.notifyChange(this.changeType().rankProperty(), this, value);
         int oldValue = this.rank;
         this.rank = value;
         this.onRankChanged(oldValue);
         if(rankListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)rankListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.rankEvent(), value, oldValue);
            }
         }

      }
   }

   /**
    * Override point receiving the previous rank.
    */
   protected void onRankChanged(int oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Registers into the rank map, created on first use.
    */
   public void addRankListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

      if(rankListeners == null) {
         rankListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)rankListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         rankListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Drops this instance's rank entry once empty.
    */
   public void removeRankListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(rankListeners != null);

      if(rankListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)rankListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               rankListeners.remove(this);
            }
         }

      }
   }

   /**
    * Fresh reference for the depth descriptor.
    */
   public IntPropertyRef depthEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new IntPropertyRef(this, this.changeType().depthProperty());
   }

   public int getDepth() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.depth;
   }

   /**
    * Pass-through clamp; depth is stored as given and is not derived from the parent.
    */
   public void setDepth(int value) {
      assert this.isAccessAllowed();

      this.updateDepth(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
   }

   /**
    * Same sequence as updatePosition.
    */
   protected void updateDepth(int value) {
      assert CodeGen.readCodeGenFlag(value >= Integer.MIN_VALUE);

      assert CodeGen.readCodeGenFlag(value <= Integer.MAX_VALUE);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      if(value != this.depth) {
         this.notifyChange(this.changeType().depthProperty(), this, value);
         int oldValue = this.depth;
         this.depth = value;
         this.onDepthChanged(oldValue);
         if(depthListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)depthListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.depthEvent(), value, oldValue);
            }
         }

      }
   }

   /**
    * Override point receiving the previous depth.
    */
   protected void onDepthChanged(int oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Registers into the depth map, created on first use.
    */
   public void addDepthListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

      if(depthListeners == null) {
         depthListeners = new HashMap();
      }

      ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)depthListeners.get(this);
      if(dispatcher == null) {
         dispatcher = new ValueChangeDispatcher();
         depthListeners.put(this, dispatcher);
      }

      dispatcher.addListener(listener);
   }

   /**
    * Drops this instance's depth entry once empty.
    */
   public void removeDepthListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(depthListeners != null);

      if(depthListeners != null) {
         ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)depthListeners.get(this);
         if(dispatcher != null) {
            dispatcher.removeListener(listener);
            if(dispatcher.getListenerCount() == 0) {
               depthListeners.remove(this);
            }
         }

      }
   }

   /**
    * Fresh reference for the visible descriptor.
    */
   public BooleanPropertyRef visibleEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new BooleanPropertyRef(this, this.changeType().visibleProperty());
   }

   public boolean isVisible() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.visible;
   }

   public void setVisible(boolean value) {
      assert this.isAccessAllowed();

      this.updateVisible(value);
   }

   /**
    * Flip-only update, like the other booleans.
    */
   protected void updateVisible(boolean value) {
      assert this.isAccessAllowed();

      if(value != this.visible) {
         this.notifyChange(this.changeType().visibleProperty(), this, value);
         boolean oldValue = this.visible;
         this.visible = value;
         this.onVisibleChanged(oldValue);
         if(visibleListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)visibleListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.visibleEvent(), value, oldValue);
            }
         }

      }
   }

   /**
    * Override point receiving the previous visible value.
    */
   protected void onVisibleChanged(boolean oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Registers into the visible map, created on first use.
    */
   public void addVisibleListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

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

   /**
    * Drops this instance's visible entry once empty.
    */
   public void removeVisibleListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(visibleListeners != null);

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
    * Fresh reference for the locked descriptor.
    */
   public BooleanPropertyRef lockedEvent() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return new BooleanPropertyRef(this, this.changeType().lockedProperty());
   }

   public boolean isLocked() {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      return this.locked;
   }

   /**
    * Setting locked does not stop the other setters here, which never read this field.
    */
   public void setLocked(boolean value) {
      assert this.isAccessAllowed();

      this.updateLocked(value);
   }

   /**
    * Flip-only update, like the other booleans.
    */
   protected void updateLocked(boolean value) {
      assert this.isAccessAllowed();

      if(value != this.locked) {
         this.notifyChange(this.changeType().lockedProperty(), this, value);
         boolean oldValue = this.locked;
         this.locked = value;
         this.onLockedChanged(oldValue);
         if(lockedListeners != null) {
            ValueChangeDispatcher dispatcher = (ValueChangeDispatcher)lockedListeners.get(this);
            if(dispatcher != null) {
               dispatcher.fireValueChanged(this.lockedEvent(), value, oldValue);
            }
         }

      }
   }

   /**
    * Override point receiving the previous locked value.
    */
   protected void onLockedChanged(boolean oldValue) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

   }

   /**
    * Registers into the locked map, created on first use.
    */
   public void addLockedListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(listener != null);

      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(!this.isDisposed());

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

   /**
    * Drops this instance's locked entry once empty.
    */
   public void removeLockedListener(ValueListener2 listener) {
      assert CodeGen.readCodeGenFlag(this.isAccessAllowed());

      assert CodeGen.readCodeGenFlag(lockedListeners != null);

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

   /**
    * Generic ModelNode entry that casts to PrefsElement and leaves placement to attachChild; a
    * node of another type throws ClassCastException.
    */
   public void addChildNode(ModelNode node) {
      this.attachChild((PrefsElement)node);
   }

   /**
    * The one abstract method: each subclass decides where an element arriving through addChildNode
    * is placed.
    */
   protected abstract void attachChild(PrefsElement element);

   @Override
   public ContextSource typeKey() {
      return this.changeType();
   }

   @Override
   public ModelObject copy() {
      return this.copyToCore();
   }

   @Override
   public IoDeviceSetting getValueType() {
      return this.changeType();
   }

   @Override
   public AbstractKeyValue createParameter() {
      return this.copyToCore();
   }

   @Override
   public ModelContainer copyAsNode() {
      return this.copyToCore();
   }

   @Override
   public ContextRef typeRef() {
      return this.changeType();
   }

   @Override
   public Object clone() {
      return this.copyToCore();
   }
}
