/*
 * Holds a name string and a NamedPort target for a node, and sends every change of either through
 * one path. changeName or changeTarget skips a value equal to the current one, records the change
 * against the matching setting from getValueType(), swaps the field, calls an overridable hook
 * with the old value, and then fires this instance's dispatcher. Listeners live in two static
 * HashMaps shared by all instances and keyed by the instance itself. Each map is created on the
 * first add and holds one ValueChangeDispatcher per instance that has listeners. dispose drops
 * this instance's entries from both maps before the base disposal, and the copy, clone and factory
 * overrides route to createCopy and getValueType.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.NodeCopier;
import com.drarovan.ramona.core.ObjectPropertyRef;
import com.drarovan.ramona.core.StringPropertyRef;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.Port;
import unnamed.TargetHolder;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;

public abstract class AbstractNamedValue extends CoreNode
        implements TargetHolder {
    /**
     * Shared by every instance: maps an instance to the ValueChangeDispatcher for its name
     * listeners. It stays null until the first addValueListener, so each reader checks for null
     * before using it.
     */
    private static HashMap valueListeners;
    protected String name;
    /**
     * Same scheme as valueListeners, but for target listeners; filled by addTargetListener.
     */
    private static HashMap targetListeners;
    /**
     * Current target, where null means none; changeTarget treats an old and a new null as no
     * change.
     */
    protected NamedPort target;
    /**
     * True when assertions are off for this class; each assertion branch tests it first, so with
     * assertions off none of the checks run.
     */
    static final boolean assertionsDisabled;

    static {
        assertionsDisabled = !AbstractNamedValue.class.desiredAssertionStatus();
        valueListeners = null;
        targetListeners = null;
    }

    {
        // Starts as an empty string rather than null, so a fresh instance already has a name that
        // changeName can compare against.
        name = "";
    }

    protected AbstractNamedValue() {
    }

    /**
     * Assigns the field directly, with no recorded change, no onNameChanged call and no listener
     * event, unlike changeName.
     */
    protected final void setName(String string) {
        name = string;
    }

    @Override
    public void dispose() {
        // Asserts the node is not yet disposed. Removing this instance from both static maps is
        // what lets them drop their key reference to it; otherwise they keep it as long as the
        // class is loaded.
        if (!assertionsDisabled && !LIB.readCodeGenFlag(!isDisposed()))
            throw new AssertionError();
        if (valueListeners != null)
            valueListeners.remove(this);
        if (targetListeners != null)
            targetListeners.remove(this);
        super.dispose();
    }

    public NamedValue createCopy() {
        // Casts this to NamedValue, so it works only on instances that are NamedValue; anything
        // else throws ClassCastException. NodeCopier makes the copy and the result is cast back.
        return (NamedValue) (new NodeCopier()).copy((NamedValue) this);
    }

    public SelectableMidiDevicePrefs getValueType() {
        // Every instance returns the one SelectableMidiDevicePrefs.INSTANCE; its
        // getPortNameSetting and getPortSetting identify the name and the target in recorded
        // changes, handles and events.
        return SelectableMidiDevicePrefs.INSTANCE;
    }

    /**
     * Builds a new handle naming this node and the name setting on each call; changeName passes
     * one to listeners.
     */
    public StringPropertyRef createHandle() {
        if (!assertionsDisabled && !LIB.readCodeGenFlag(isValid()))
            throw new AssertionError();
        else
            return new StringPropertyRef(this, getValueType().getPortNameSetting());
    }

    public String getName() {
        if (!assertionsDisabled && !LIB.readCodeGenFlag(isValid()))
            throw new AssertionError();
        else
            return name;
    }

    protected void updateName(String string) {
        // Asserts validity, then delegates to changeName, so a subclass that overrides changeName
        // also changes this path.
        if (!assertionsDisabled && !isValid())
            throw new AssertionError();
        else
            changeName(string);
    }

    /**
     * Requires a valid node and a non-null s, because equals is called on s. Example: name is "a"
     * and s is "b". The change is recorded, name becomes "b", onNameChanged("a") runs, and
     * listeners get the handle with "b" then "a". If s equals "a", the method returns before
     * recording, notifying or changing anything.
     */
    protected void changeName(String s) {
        if (!assertionsDisabled && !isValid())
            throw new AssertionError();
        if (!assertionsDisabled && s == null)
            throw new AssertionError();
        if (s.equals(name))
            return;
        // Recorded before the field is assigned, while name still holds the old value.
        recordStringChange(getValueType().getPortNameSetting(), this, s);
        String s1 = name;
        name = s;
        // The hook runs before listeners fire, so a subclass sees the change first.
        onNameChanged(s1);
        // A null map means no listener has yet been added to any instance.
        if (valueListeners == null)
            return;
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) valueListeners.get(this);
        if (valueChangeDispatcher == null) {
            return;
        } else {
            valueChangeDispatcher.fireValueChanged(createHandle(), s, s1);
            return;
        }
    }

    /**
     * The default hook only asserts validity; a subclass overrides it to react, receiving the
     * previous name.
     */
    protected void onNameChanged(String s) {
        boolean flag;
        if (LIB.readCodeGenFlag(isValid()))
            flag = true;
        else
            flag = false;
        if (!assertionsDisabled && !flag)
            throw new AssertionError();
        else
            return;
    }

    /**
     * Requires a non-null listener on a valid, undisposed node. It creates the shared map and this
     * instance's dispatcher on demand and then adds the listener.
     */
    public void addValueListener(ValueListener2 valueListener2) {
        boolean flag;
        if (LIB.readCodeGenFlag(valueListener2 != null))
            flag = true;
        else
            flag = false;
        if (!assertionsDisabled && !flag)
            throw new AssertionError();
        if (!assertionsDisabled && !LIB.readCodeGenFlag(isValid()))
            throw new AssertionError();
        if (!assertionsDisabled && !LIB.readCodeGenFlag(!isDisposed()))
            throw new AssertionError();
        if (valueListeners == null)
            valueListeners = new HashMap();
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) valueListeners.get(this);
        if (valueChangeDispatcher == null) {
            valueChangeDispatcher = new ValueChangeDispatcher();
            valueListeners.put(this, valueChangeDispatcher);
        }
        valueChangeDispatcher.addListener(valueListener2);
    }

    public void removeValueListener(ValueListener2 valueListener2) {
        boolean flag;
        if (LIB.readCodeGenFlag(isValid()))
            flag = true;
        else
            flag = false;
        if (!assertionsDisabled && !flag)
            throw new AssertionError();
        // With assertions on, a missing map fails here; with them off, a missing map or dispatcher
        // makes the removal a silent no-op.
        if (LIB.readCodeGenFlag(valueListeners != null))
            flag = true;
        else
            flag = false;
        if (!assertionsDisabled && !flag)
            throw new AssertionError();
        if (valueListeners == null)
            return;
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) valueListeners.get(this);
        if (valueChangeDispatcher == null) {
            return;
        }
        valueChangeDispatcher.removeListener(valueListener2);
        // Drops the emptied dispatcher, so the map keeps no entry, and no reference to this
        // instance, once the last listener is gone. The map itself stays.
        if (valueChangeDispatcher.getListenerCount() == 0)
            valueListeners.remove(this);
    }

    public NamedPort getTarget() {
        if (!assertionsDisabled && !LIB.readCodeGenFlag(isValid()))
            throw new AssertionError();
        else
            return target;
    }

    public ObjectPropertyRef createTargetHandle() {
        if (!assertionsDisabled && !LIB.readCodeGenFlag(isValid()))
            throw new AssertionError();
        else
            return new ObjectPropertyRef(this, getValueType().getPortSetting());
    }

    /**
     * Accepts any Port but asserts that it is null or a NamedPort, because the cast to NamedPort
     * below would otherwise throw ClassCastException.
     */
    public void setTarget(Port port) {
        boolean flag;
        if (LIB.readCodeGenFlag(isValid()))
            flag = true;
        else
            flag = false;
        if (!assertionsDisabled && !flag)
            throw new AssertionError();
        if (LIB.readCodeGenFlag(port == null || (port instanceof NamedPort)))
            flag = true;
        else
            flag = false;
        if (!assertionsDisabled && !flag)
            throw new AssertionError();
        if (LIB.readCodeGenFlag(isValid()))
            flag = true;
        else
            flag = false;
        if (!assertionsDisabled && !flag)
            throw new AssertionError();
        else
            changeTarget((NamedPort) port);
    }

    protected void changeTarget(NamedPort namedport) {
        if (!assertionsDisabled && namedport != null && !(namedport instanceof NamedPort))
            throw new AssertionError();
        if (!assertionsDisabled && !isValid())
            throw new AssertionError();
        // Returns early when both targets are null, or when the current target equals the new one.
        // Example: target null and new port P falls through and sets P. Target P and new null
        // falls through, since P.equals(null) is false under the equals contract, and the target
        // is cleared.
        if (target != null || namedport == null) {
            if (target == null)
                return;
            else if (target.equals(namedport))
                return;
        }
        // Recorded before assignment, as on the name path.
        recordObjectChange(getValueType().getPortSetting(), this, namedport, false);
        NamedPort namedport1 = target;
        target = namedport;
        onTargetChanged(namedport1);
        if (targetListeners == null)
            return;
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) targetListeners.get(this);
        if (valueChangeDispatcher == null) {
            return;
        } else {
            // Listeners receive a freshly built property handle, then the new target and the old
            // one, in that order.
            valueChangeDispatcher.fireValueChanged(new ObjectPropertyRef(this, getValueType().getPortSetting()), namedport, namedport1);
            return;
        }
    }

    /**
     * The default hook only asserts validity; a subclass overrides it to see the previous target.
     */
    protected void onTargetChanged(NamedPort namedport) {
        boolean flag;
        if (LIB.readCodeGenFlag(isValid()))
            flag = true;
        else
            flag = false;
        if (!assertionsDisabled && !flag)
            throw new AssertionError();
        else
            return;
    }

    /**
     * Same lazy map-and-dispatcher setup as addValueListener, but on targetListeners.
     */
    public void addTargetListener(ValueListener2 valueListener2) {
        boolean flag;
        if (LIB.readCodeGenFlag(valueListener2 != null))
            flag = true;
        else
            flag = false;
        if (!assertionsDisabled && !flag)
            throw new AssertionError();
        if (!assertionsDisabled && !LIB.readCodeGenFlag(isValid()))
            throw new AssertionError();
        if (!assertionsDisabled && !LIB.readCodeGenFlag(!isDisposed()))
            throw new AssertionError();
        if (targetListeners == null)
            targetListeners = new HashMap();
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) targetListeners.get(this);
        if (valueChangeDispatcher == null) {
            valueChangeDispatcher = new ValueChangeDispatcher();
            targetListeners.put(this, valueChangeDispatcher);
        }
        valueChangeDispatcher.addListener(valueListener2);
    }

    /**
     * Besides the checks removeValueListener makes, this one also asserts a non-null listener.
     */
    public void removeTargetListener(ValueListener2 valueListener2) {
        boolean flag;
        if (LIB.readCodeGenFlag(valueListener2 != null))
            flag = true;
        else
            flag = false;
        if (!assertionsDisabled && !flag)
            throw new AssertionError();
        if (LIB.readCodeGenFlag(isValid()))
            flag = true;
        else
            flag = false;
        if (!assertionsDisabled && !flag)
            throw new AssertionError();
        if (LIB.readCodeGenFlag(targetListeners != null))
            flag = true;
        else
            flag = false;
        if (!assertionsDisabled && !flag)
            throw new AssertionError();
        if (targetListeners == null)
            return;
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher) targetListeners.get(this);
        if (valueChangeDispatcher == null) {
            return;
        }
        valueChangeDispatcher.removeListener(valueListener2);
        // As with value listeners, an emptied dispatcher is removed together with its key.
        if (valueChangeDispatcher.getListenerCount() == 0)
            targetListeners.remove(this);
    }

    /**
     * Every copy path here, clone included, returns createCopy, so each copy comes from NodeCopier
     * as a NamedValue.
     */
    @Override
    public CoreNode copyAsBase() {
        return createCopy();
    }

    @Override
    public ContextSource getFactory() {
        return getValueType();
    }

    @Override
    public CoreDataObject copyAsDataObject() {
        return createCopy();
    }

    @Override
    public ContextRef getValueTypeOf() {
        return getValueType();
    }

    @Override
    public Object clone() {
        return createCopy();
    }
}
