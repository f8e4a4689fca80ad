/*
 * Abstract base for a parameter node that holds seven observable properties: primary and output
 * NodeValues, a SecondaryValue, preset name, category and description strings, and an enabled
 * flag, plus a controller that the subclass builds. Each setter goes through an apply method to an
 * update method. The update compares old and new values, does nothing when they are equal, and
 * otherwise calls a before-change hook, stores the value, runs an onXChanged hook and fires this
 * node's dispatcher. Dispatchers live in static HashMaps keyed by node, created on first
 * registration and removed when their last listener leaves or on dispose. Lifecycle and
 * name-binding calls are final wrappers that assert access and delegate to abstract Impl methods.
 */
package unnamed;

import com.drarovan.ramona.core.BooleanFieldRef;
import com.drarovan.ramona.core.ChangeGuard;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.NodeCopier;
import com.drarovan.ramona.core.StringFieldRef;
import com.drarovan.ramona.core.ValueFieldRef;
import com.drarovan.ramona.serial.StateReader;
import java.util.HashMap;

public abstract class AbstractParameter
  extends ModelNode
  implements ParameterNode
{
  // Listener dispatchers keyed by instance, created lazily on first registration
  private static HashMap primaryListeners;
  /**
   * Owned child: updatePrimary sets its owner to this node and adopts it, and releases the value
   * it replaces only after listeners have run.
   */
  protected NodeValue primary;
  private static HashMap secondaryListeners;
  /**
   * Owned and adopted like primary, but getSecondaryView reads the abstract getSecondaryValue
   * rather than this field.
   */
  protected SecondaryValue secondary;
  private static HashMap outputListeners;
  /**
   * Unlike primary and secondary, output is stored without taking ownership: updateOutput neither
   * sets its owner nor adopts it, and never clears the old value's owner.
   */
  protected NodeValue output;
  private static HashMap presetNameListeners;
  /**
   * The update methods compare with p_value.equals(field), so setting "SAMPLE" again does nothing
   * and fires nothing, while any other non-null string counts as a change.
   */
  protected String presetName = "SAMPLE";
  private static HashMap categoryListeners;
  protected String category = "";
  private static HashMap descriptionListeners;
  protected String description = "";
  /**
   * Null until attach, rebuildController or loadState calls createController; the last two assert
   * it is still null before building one.
   */
  protected ParameterController controller;
  private static HashMap enabledListeners;
  /**
   * Starts true, so setEnabled(true) on a fresh node does nothing and fires no listener.
   */
  protected boolean enabled = true;
  
  protected AbstractParameter() {}
  
  protected final void finishInit() {}
  
  @Override
  protected void attach()
  {
    super.attach();
    
    // The controller is built only after super.attach() has run, then connected to the schema's
    // controller field with this node passed along.
    this.controller = createController();
    this.controller.connect(getContext().controllerField(), this);
  }
  
  protected abstract ParameterController createController();
  
  @Override
  public void rebuildController(CoreNode p_orig)
  {
    super.rebuildController(p_orig);
    // Requires that no controller exists yet, since a second createController would replace one
    // already connected to this node.
    assert (DebugChecks.check(this.controller == null));
    this.controller = createController();
    this.controller.connect(getContext().controllerField(), this);
  }
  
  @Override
  public void loadState(StateReader reader)
  {
    super.loadState(reader);
    
    assert (DebugChecks.check(this.controller == null));
    // Built after super.loadState has read the node's fields; the assertion above expects no
    // controller to exist at this point.
    this.controller = createController();
    this.controller.connect(getContext().controllerField(), this);
  }
  
  @Override
  public void dispose()
  {
    // Disposing twice trips this assertion when assertions are enabled.
    assert (DebugChecks.check(!isDisposed()));
    // The listener maps are static and shared by all instances, so each holds this node as a key
    // until removed here; each is null-checked because it exists only after a first registration,
    // and super.dispose() runs only after all seven are cleared.
    if (primaryListeners != null) {
      primaryListeners.remove(this);
    }
    if (secondaryListeners != null) {
      secondaryListeners.remove(this);
    }
    if (outputListeners != null) {
      outputListeners.remove(this);
    }
    if (presetNameListeners != null) {
      presetNameListeners.remove(this);
    }
    if (categoryListeners != null) {
      categoryListeners.remove(this);
    }
    if (descriptionListeners != null) {
      descriptionListeners.remove(this);
    }
    if (enabledListeners != null) {
      enabledListeners.remove(this);
    }
    super.dispose();
  }
  

  public Copyable copy()
  {
    // The copy-returning views further down (asDataObject, duplicate, snapshot, copyNode, clone)
    // all go through this method.
    return (Copyable)new NodeCopier().copy((Copyable)this);
  }
  

  public ParameterSchema getContext()
  {
    // Every field ref and the registry, environment and settings views use this one shared schema
    // instance, so field identities are the same on all parameter nodes.
    return ParameterSchema.INSTANCE;
  }
  

  public NodeValue getPrimary()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    return this.primary;
  }
  

  public ValueFieldRef primaryRef()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    // A new ref object is made on each call, pairing this node with the schema's primary field.
    return new ValueFieldRef(this, getContext().primaryField());
  }
  

  /**
   * Public and final, so every outside change of primary passes through applyPrimary and its
   * change guard.
   */
  public final void setPrimary(NodeValueBase p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    applyPrimary(p_value);
  }
  

  protected void applyPrimary(NodeValueBase p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    // The cast below relies on this: a NodeValueBase that is not a NodeValue throws
    // ClassCastException at the cast even with assertions off.
    assert (DebugChecks.check((p_value == null) || ((p_value instanceof NodeValue))));
    
    assert (DebugChecks.check(isAccessAllowed()));
    // The guard stays entered for the whole update, including hooks and listener callbacks, and
    // exit sits in finally so a throwing hook or listener still leaves it balanced.
    ChangeGuard.enter(this);
    try {
      updatePrimary((NodeValue)p_value);
    } finally {
      ChangeGuard.exit(this);
    }
  }
  

  protected void updatePrimary(NodeValue p_value)
  {
    assert (DebugChecks.check((p_value == null) || ((p_value instanceof NodeValue))));
    assert (DebugChecks.check(isAccessAllowed()));
    ChangeGuard.check(this);
    // Null-aware change test: old null and new X is a change, old X and new null is a change
    // because X.equals(null) is false, and both null or equal values do nothing, so a repeated set
    // fires no listener.
    if (((this.primary == null) && (p_value != null)) || ((this.primary != null) && (!this.primary.equals(p_value))))
    {
      // Runs before the field is assigned, so the hook still sees the old primary; true is passed
      // here and for secondary, false for output.
      beforeValueChange(getContext().primaryField(), this, p_value, true);
      
      NodeValue v_oldval = this.primary;
      this.primary = p_value;
      if (p_value != null) {
        // The new value is owned by this node before the hook and listeners run, so they observe
        // it already attached.
        p_value.setOwner(getContext().primaryField(), this);
        adoptChild(p_value);
      }
      // Order matters: the subclass hook sees the new value in place, then listeners fire, and
      // only afterwards is the old value detached.
      onPrimaryChanged(v_oldval);
      if (primaryListeners != null) {
        // Only this node's dispatcher is used; a missing dispatcher means no listeners, and the
        // update still completes.
        ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)primaryListeners.get(this);
        if (v_dispatcher != null) {
          v_dispatcher.fireValueChanged(new ValueFieldRef(this, getContext().primaryField()), p_value, v_oldval);
        }
      }
      if (v_oldval != null) {
        v_oldval.setOwner((NodeField)null, (CoreNode)null);
      }
    }
  }
  

  /**
   * Empty hook for subclasses; when reached through applyPrimary it runs inside the change guard,
   * after the field already holds the new value.
   */
  protected void onPrimaryChanged(NodeValue p_oldval)
  {
    assert (DebugChecks.check(isAccessAllowed()));
  }
  

  @Override
  public void addPrimaryListener(ValueListener2 p_l)
  {
    assert (DebugChecks.check(p_l != null));
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check(!isDisposed()));
    // Lazy creation: the static map exists only after the first registration on any instance.
    if (primaryListeners == null) {
      primaryListeners = new HashMap();
    }
    ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)primaryListeners.get(this);
    // One dispatcher per node per property, reused by later registrations on the same node.
    if (v_dispatcher == null) {
      v_dispatcher = new ValueChangeDispatcher();
      primaryListeners.put(this, v_dispatcher);
    }
    v_dispatcher.addListener(p_l);
  }
  

  @Override
  public void removePrimaryListener(ValueListener2 p_l)
  {
    assert (DebugChecks.check(p_l != null));
    assert (DebugChecks.check(isAccessAllowed()));
    // Removing before any listener was ever registered on any node trips this assertion; with
    // assertions off, the null check below makes it a no-op.
    assert (DebugChecks.check(primaryListeners != null));
    if (primaryListeners != null) {
      ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)primaryListeners.get(this);
      if (v_dispatcher != null) {
        v_dispatcher.removeListener(p_l);
        // Dropping the empty dispatcher removes this node from the static map, so a node with no
        // listeners is no longer held by it.
        if (v_dispatcher.getListenerCount() == 0) {
          primaryListeners.remove(this);
        }
      }
    }
  }
  

  public SecondaryValue getSecondary()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    return this.secondary;
  }
  

  protected void setSecondary(SecondaryValueBase p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    applySecondary(p_value);
  }
  

  protected void applySecondary(SecondaryValueBase p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check((p_value == null) || ((p_value instanceof SecondaryValue))));
    
    assert (DebugChecks.check(isAccessAllowed()));
    // Unlike primary, secondary updates are not wrapped in ChangeGuard enter and exit.
    updateSecondary((SecondaryValue)p_value);
  }
  

  protected void updateSecondary(SecondaryValue p_value)
  {
    assert (DebugChecks.check((p_value == null) || ((p_value instanceof SecondaryValue))));
    assert (DebugChecks.check(isAccessAllowed()));
    if (((this.secondary == null) && (p_value != null)) || ((this.secondary != null) && (!this.secondary.equals(p_value))))
    {
      beforeValueChange(getContext().secondaryField(), this, p_value, true);
      
      SecondaryValue v_oldval = this.secondary;
      this.secondary = p_value;
      if (p_value != null) {
        p_value.setOwnerNode(getContext().secondaryField(), this);
        adoptChild(p_value);
      }
      onSecondaryChanged(v_oldval);
      if (secondaryListeners != null) {
        ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)secondaryListeners.get(this);
        if (v_dispatcher != null) {
          v_dispatcher.fireValueChanged(new ValueFieldRef(this, getContext().secondaryField()), p_value, v_oldval);
        }
      }
      if (v_oldval != null) {
        v_oldval.setOwnerNode((NodeField)null, (CoreNode)null);
      }
    }
  }
  

  protected void onSecondaryChanged(SecondaryValue p_oldval)
  {
    assert (DebugChecks.check(isAccessAllowed()));
  }
  

  public void addSecondaryListener(ValueListener2 p_l)
  {
    assert (DebugChecks.check(p_l != null));
    assert (DebugChecks.check(isAccessAllowed()));
    
    assert (DebugChecks.check(!isDisposed()));
    if (secondaryListeners == null) {
      secondaryListeners = new HashMap();
    }
    ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)secondaryListeners.get(this);
    if (v_dispatcher == null) {
      v_dispatcher = new ValueChangeDispatcher();
      secondaryListeners.put(this, v_dispatcher);
    }
    v_dispatcher.addListener(p_l);
  }
  

  public void removeSecondaryListener(ValueListener2 p_l)
  {
    assert (DebugChecks.check(p_l != null));
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check(secondaryListeners != null));
    if (secondaryListeners != null) {
      ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)secondaryListeners.get(this);
      if (v_dispatcher != null) {
        v_dispatcher.removeListener(p_l);
        if (v_dispatcher.getListenerCount() == 0) {
          secondaryListeners.remove(this);
        }
      }
    }
  }
  

  public NodeValue getOutput()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    return this.output;
  }
  

  @Override
  public ValueFieldRef outputRef()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    return new ValueFieldRef(this, getContext().outputField());
  }
  

  protected void setOutput(NodeValueBase p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    applyOutput(p_value);
  }
  

  protected void applyOutput(NodeValueBase p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check((p_value == null) || ((p_value instanceof NodeValue))));
    
    assert (DebugChecks.check(isAccessAllowed()));
    updateOutput((NodeValue)p_value);
  }
  

  protected void updateOutput(NodeValue p_value)
  {
    assert (DebugChecks.check((p_value == null) || ((p_value instanceof NodeValue))));
    assert (DebugChecks.check(isAccessAllowed()));
    if (((this.output == null) && (p_value != null)) || ((this.output != null) && (!this.output.equals(p_value))))
    {
      // False here, where primary and secondary pass true; nothing after this step sets or clears
      // ownership for output.
      beforeValueChange(getContext().outputField(), this, p_value, false);
      
      NodeValue v_oldval = this.output;
      this.output = p_value;
      onOutputChanged(v_oldval);
      if (outputListeners != null) {
        ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)outputListeners.get(this);
        if (v_dispatcher != null) {
          v_dispatcher.fireValueChanged(new ValueFieldRef(this, getContext().outputField()), p_value, v_oldval);
        }
      }
    }
  }
  

  protected void onOutputChanged(NodeValue p_oldval)
  {
    assert (DebugChecks.check(isAccessAllowed()));
  }
  

  public void addOutputListener(ValueListener2 p_l)
  {
    assert (DebugChecks.check(p_l != null));
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check(!isDisposed()));
    if (outputListeners == null) {
      outputListeners = new HashMap();
    }
    ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)outputListeners.get(this);
    if (v_dispatcher == null) {
      v_dispatcher = new ValueChangeDispatcher();
      outputListeners.put(this, v_dispatcher);
    }
    v_dispatcher.addListener(p_l);
  }
  

  public void removeOutputListener(ValueListener2 p_l)
  {
    assert (DebugChecks.check(p_l != null));
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check(outputListeners != null));
    if (outputListeners != null) {
      ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)outputListeners.get(this);
      if (v_dispatcher != null) {
        v_dispatcher.removeListener(p_l);
        if (v_dispatcher.getListenerCount() == 0) {
          outputListeners.remove(this);
        }
      }
    }
  }
  

  public StringFieldRef presetNameRef()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    return new StringFieldRef(this, getContext().presetNameField());
  }
  

  public String getPresetName()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    return this.presetName;
  }
  

  public final void setPresetName(String p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    applyPresetName(p_value);
  }
  

  protected void applyPresetName(String p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    updatePresetName(p_value);
  }
  

  protected void updatePresetName(String p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check(p_value != null));
    // p_value must be non-null (asserted); with assertions off, a null value throws
    // NullPointerException here, while a null field would count as a change.
    if (!p_value.equals(this.presetName)) {
      // Called while the old name is still stored, so the hook sees both values.
      beforeStringChange(getContext().presetNameField(), this, p_value);
      
      String v_oldval = this.presetName;
      this.presetName = p_value;
      onPresetNameChanged(v_oldval);
      if (presetNameListeners != null) {
        ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)presetNameListeners.get(this);
        if (v_dispatcher != null) {
          // presetNameRef() builds a new StringFieldRef for this node on each fire, and it repeats
          // the access assertion.
          v_dispatcher.fireValueChanged(presetNameRef(), p_value, v_oldval);
        }
      }
    }
  }
  

  protected void onPresetNameChanged(String p_oldval)
  {
    assert (DebugChecks.check(isAccessAllowed()));
  }
  

  public void addPresetNameListener(ValueListener2 p_l)
  {
    assert (DebugChecks.check(p_l != null));
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check(!isDisposed()));
    if (presetNameListeners == null) {
      presetNameListeners = new HashMap();
    }
    ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)presetNameListeners.get(this);
    if (v_dispatcher == null) {
      v_dispatcher = new ValueChangeDispatcher();
      presetNameListeners.put(this, v_dispatcher);
    }
    v_dispatcher.addListener(p_l);
  }
  

  public void removePresetNameListener(ValueListener2 p_l)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check(presetNameListeners != null));
    if (presetNameListeners != null) {
      ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)presetNameListeners.get(this);
      if (v_dispatcher != null) {
        v_dispatcher.removeListener(p_l);
        if (v_dispatcher.getListenerCount() == 0) {
          presetNameListeners.remove(this);
        }
      }
    }
  }
  

  public StringFieldRef categoryRef()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    return new StringFieldRef(this, getContext().categoryField());
  }
  

  public String getCategory()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    return this.category;
  }
  

  public final void setCategory(String p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    applyCategory(p_value);
  }
  

  protected void applyCategory(String p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    updateCategory(p_value);
  }
  

  protected void updateCategory(String p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check(p_value != null));
    // Category starts as "", so setting "" again does nothing and fires no listener.
    if (!p_value.equals(this.category)) {
      beforeStringChange(getContext().categoryField(), this, p_value);
      
      String v_oldval = this.category;
      this.category = p_value;
      onCategoryChanged(v_oldval);
      if (categoryListeners != null) {
        ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)categoryListeners.get(this);
        if (v_dispatcher != null) {
          v_dispatcher.fireValueChanged(categoryRef(), p_value, v_oldval);
        }
      }
    }
  }
  

  protected void onCategoryChanged(String p_oldval)
  {
    assert (DebugChecks.check(isAccessAllowed()));
  }
  

  public void addCategoryListener(ValueListener2 p_l)
  {
    assert (DebugChecks.check(p_l != null));
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check(!isDisposed()));
    if (categoryListeners == null) {
      categoryListeners = new HashMap();
    }
    ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)categoryListeners.get(this);
    if (v_dispatcher == null) {
      v_dispatcher = new ValueChangeDispatcher();
      categoryListeners.put(this, v_dispatcher);
    }
    v_dispatcher.addListener(p_l);
  }
  

  public void removeCategoryListener(ValueListener2 p_l)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check(categoryListeners != null));
    if (categoryListeners != null) {
      ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)categoryListeners.get(this);
      if (v_dispatcher != null) {
        v_dispatcher.removeListener(p_l);
        if (v_dispatcher.getListenerCount() == 0) {
          categoryListeners.remove(this);
        }
      }
    }
  }
  

  public StringFieldRef descriptionRef()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    return new StringFieldRef(this, getContext().descriptionField());
  }
  

  public String getDescription()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    return this.description;
  }
  

  public final void setDescription(String p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    applyDescription(p_value);
  }
  

  protected void applyDescription(String p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    updateDescription(p_value);
  }
  

  protected void updateDescription(String p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check(p_value != null));
    // Same rule as category: description starts as "", and a null value is asserted against and
    // would throw at equals.
    if (!p_value.equals(this.description)) {
      beforeStringChange(getContext().descriptionField(), this, p_value);
      
      String v_oldval = this.description;
      this.description = p_value;
      onDescriptionChanged(v_oldval);
      if (descriptionListeners != null) {
        ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)descriptionListeners.get(this);
        if (v_dispatcher != null) {
          v_dispatcher.fireValueChanged(descriptionRef(), p_value, v_oldval);
        }
      }
    }
  }
  

  protected void onDescriptionChanged(String p_oldval)
  {
    assert (DebugChecks.check(isAccessAllowed()));
  }
  

  public void addDescriptionListener(ValueListener2 p_l)
  {
    assert (DebugChecks.check(p_l != null));
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check(!isDisposed()));
    if (descriptionListeners == null) {
      descriptionListeners = new HashMap();
    }
    ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)descriptionListeners.get(this);
    if (v_dispatcher == null) {
      v_dispatcher = new ValueChangeDispatcher();
      descriptionListeners.put(this, v_dispatcher);
    }
    v_dispatcher.addListener(p_l);
  }
  

  public void removeDescriptionListener(ValueListener2 p_l)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check(descriptionListeners != null));
    if (descriptionListeners != null) {
      ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)descriptionListeners.get(this);
      if (v_dispatcher != null) {
        v_dispatcher.removeListener(p_l);
        if (v_dispatcher.getListenerCount() == 0) {
          descriptionListeners.remove(this);
        }
      }
    }
  }
  

  /**
   * Unlike the other getters there is no access assertion; returns null until a controller has
   * been built.
   */
  public ParameterController getController()
  {
    return this.controller;
  }
  

  public BooleanFieldRef enabledRef()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    return new BooleanFieldRef(this, getContext().enabledField());
  }
  

  public boolean isEnabled()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    return this.enabled;
  }
  

  public final void setEnabled(boolean p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    applyEnabled(p_value);
  }
  

  protected void applyEnabled(boolean p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    updateEnabled(p_value);
  }
  

  protected void updateEnabled(boolean p_value)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    // Only a real flip passes, so the old value given to the hook and listeners is the negation of
    // the new one: true to false reports old true.
    if (p_value != this.enabled) {
      beforeBooleanChange(getContext().enabledField(), this, p_value);
      
      boolean v_oldval = this.enabled;
      this.enabled = p_value;
      onEnabledChanged(v_oldval);
      if (enabledListeners != null) {
        ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
        if (v_dispatcher != null) {
          v_dispatcher.fireValueChanged(enabledRef(), p_value, v_oldval);
        }
      }
    }
  }
  

  protected void onEnabledChanged(boolean p_oldval)
  {
    assert (DebugChecks.check(isAccessAllowed()));
  }
  

  public void addEnabledListener(ValueListener2 p_l)
  {
    assert (DebugChecks.check(p_l != null));
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check(!isDisposed()));
    if (enabledListeners == null) {
      enabledListeners = new HashMap();
    }
    ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
    if (v_dispatcher == null) {
      v_dispatcher = new ValueChangeDispatcher();
      enabledListeners.put(this, v_dispatcher);
    }
    v_dispatcher.addListener(p_l);
  }
  

  public void removeEnabledListener(ValueListener2 p_l)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    assert (DebugChecks.check(enabledListeners != null));
    if (enabledListeners != null) {
      ValueChangeDispatcher v_dispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
      if (v_dispatcher != null) {
        v_dispatcher.removeListener(p_l);
        if (v_dispatcher.getListenerCount() == 0) {
          enabledListeners.remove(this);
        }
      }
    }
  }
  

  /**
   * The public final wrappers only assert access and delegate to the abstract Impl method, so
   * subclasses customize behaviour there and cannot bypass the assertion.
   */
  @Override
  public final void bindName(String p_prefix, NameReceiver p_receiver)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    bindNameImpl(p_prefix, p_receiver);
  }
  

  protected abstract void bindNameImpl(String p_prefix, NameReceiver p_receiver);
  
  @Override
  public final void bindNames(String[] p_prefixes, NameReceiver p_receiver)
  {
    assert (DebugChecks.check(isAccessAllowed()));
    bindNamesImpl(p_prefixes, p_receiver);
  }
  

  protected abstract void bindNamesImpl(String[] p_prefixes, NameReceiver p_receiver);
  
  /**
   * Backs getSecondaryView; the subclass decides what it returns, independent of the secondary
   * field.
   */
  public abstract SecondaryValue getSecondaryValue();
  
  /**
   * The lifecycle wrappers follow the same pattern for deactivate, activate, start, stop and
   * reset, and this class imposes no order among them.
   */
  @Override
  public final void onDeactivate()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    deactivateImpl();
  }
  

  protected abstract void deactivateImpl();
  
  @Override
  public final void onActivate()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    activateImpl();
  }
  

  protected abstract void activateImpl();
  
  @Override
  public final void onStart()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    startImpl();
  }
  

  protected abstract void startImpl();
  
  @Override
  public final void onStop()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    stopImpl();
  }
  

  protected abstract void stopImpl();
  
  @Override
  public final void onReset()
  {
    assert (DebugChecks.check(isAccessAllowed()));
    resetImpl();
  }
  

  protected abstract void resetImpl();
  
  /**
   * The registry context, environment, settings and registry views all return the same
   * ParameterSchema singleton under different types.
   */
  @Override
  public ContextSource getRegistryContext()
  {
    return getContext();
  }
  
  /**
   * Returns the result of copy(), not this node, so changes to the returned object are not made
   * through this node's setters.
   */
  @Override
  public CoreDataObject asDataObject()
  {
    return copy();
  }
  
  @Override
  public Environment getEnvironment()
  {
    return getContext();
  }
  
  @Override
  public ModelNode duplicate()
  {
    // The cast throws ClassCastException if the copy is not a ModelNode; snapshot and copyNode
    // cast the same way.
    return (ModelNode) copy();
  }
  
  @Override
  public Settings getSettings()
  {
    return getContext();
  }
  
  @Override
  public DataNode snapshot()
  {
    return (DataNode) copy();
  }
  
  @Override
  public CoreNode copyNode()
  {
    return (CoreNode) copy();
  }
  
  @Override
  public ContextRef getRegistry()
  {
    return getContext();
  }
  
  @Override
  public Object clone()
  {
    // Returns copy() rather than calling Object.clone, so no Cloneable check is involved.
    return copy();
  }
  
  @Override
  public SecondaryValueBase getSecondaryView()
  {
    return getSecondaryValue();
  }
  
  @Override
  public Controller getControllerView()
  {
    // Goes through getController, so it carries no access assertion and may return null before a
    // controller is built.
    return getController();
  }
  
  @Override
  public NodeValueBase getPrimaryValue()
  {
    // Reads the primary field through getPrimary, so the access assertion applies, unlike
    // getSecondaryView, which asks the subclass.
    return getPrimary();
  }
}
