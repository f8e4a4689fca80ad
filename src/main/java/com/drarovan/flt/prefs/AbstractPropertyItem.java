/*
 * Holds six values of a node (uuid, name, channel mode, byte data, output type and enabled flag)
 * and ties five of them to descriptor properties that callers can record and listen to. Channel
 * mode has no setter here and is assigned only by init. The five listener maps are static, so they
 * are shared by every instance: add...Listener fills them, remove...Listener drops an item's
 * dispatcher once it is empty, and onDestroy drops all of this item's entries. Subclasses supply
 * newView, which clone, getCopyRef and getCopyBase all return, and most precondition checks run
 * only when assertions are enabled.
 */
package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.BooleanPropertyRef;
import com.drarovan.ramona.core.ByteArrayPropertyRef;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.EnumPropertyRef;
import com.drarovan.ramona.core.StringPropertyRef;
import com.drarovan.ramona.core.UuidPropertyRef;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.PropertyItem;
import unnamed.ValueChangeDispatcher;
import unnamed.ValueListener2;

/**
 * Base for a property-backed item. Each setter records the change against the owner's property,
 * writes the field, runs a change hook, then notifies listeners registered for this instance.
 * getDescriptor throws here, so every property accessor and setter depends on a subclass that
 * overrides it.
 */
public abstract class AbstractPropertyItem
extends CoreNode
implements PropertyItem {
    // Listener dispatchers live in static maps keyed by item and are created on first use.
    private static HashMap uuidListeners;
    /**
     * Starts null until init or setUuid assigns it; applyUuid compares with
     * newUuid.equals(this.uuid), so a null here still counts as a change.
     */
    protected UUID uuid = null;
    private static HashMap nameListeners;
    protected String name = "";
    /**
     * Assigned only by init in this class; there is no setter or listener map for it, so it is
     * never recorded or announced here.
     */
    protected AudioBusType channelMode = AudioBusType.MONO;
    private static HashMap dataListeners;
    /**
     * Stored by reference: init and applyData keep the caller's array and getData returns that
     * same array, so edits made through it skip recording and listeners.
     */
    protected byte[] data = null;
    private static HashMap outputTypeListeners;
    protected BusRoleValue outputType = BusRoleValue.NORMAL_OUTPUT;
    private static HashMap enabledListeners;
    protected boolean enabled = false;
    /**
     * Read once when the class loads; when true, every guard below that throws AssertionError is
     * skipped, so a broken precondition shows up later or not at all, e.g. a null newUuid then
     * throws NullPointerException at equals.
     */
    static final boolean assertionsDisabled = !AbstractPropertyItem.class.desiredAssertionStatus();

    protected AbstractPropertyItem() {
    }

    /**
     * Assigns four fields directly, without recordPropertyChange, hooks or listeners, so it fits
     * first setup only; outputType and enabled keep their defaults of NORMAL_OUTPUT and false, and
     * being final it cannot be overridden.
     */
    protected final void init(UUID uuid, String name, AudioBusType channelMode, byte[] data) {
        this.uuid = uuid;
        this.name = name;
        this.channelMode = channelMode;
        this.data = data;
    }

    @Override
    public void onDestroy() {
        // With assertions on, destroying an item that is already disposed fails here.
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(!this.isDisposed())) {
            throw new AssertionError();
        }
        // Dropping this item's dispatchers before super.onDestroy keeps the shared static maps
        // from holding a destroyed item and its listeners; a map that was never created is
        // skipped.
        if (uuidListeners != null) {
            uuidListeners.remove(this);
        }
        if (nameListeners != null) {
            nameListeners.remove(this);
        }
        if (dataListeners != null) {
            dataListeners.remove(this);
        }
        if (outputTypeListeners != null) {
            outputTypeListeners.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        super.onDestroy();
    }

    @Override
    public Object clone() {
        // clone, getCopyRef and getCopyBase each return a new newView result instead of copying
        // fields here.
        return this.newView();
    }

    @Override
    public CoreDataObject getCopyRef() {
        return this.newView();
    }

    @Override
    public ContextSource getParamsHost() {
        // getParamsHost and getMeta return the descriptor, so they throw unless getDescriptor is
        // overridden.
        return this.getDescriptor();
    }

    @Override
    public ContextRef getMeta() {
        return this.getDescriptor();
    }

    @Override
    public CoreNode getCopyBase() {
        return this.newView();
    }

    /**
     * Must return a new AudioBusData on each call, since the three copy methods hand its result
     * straight out.
     */
    public abstract AudioBusData newView();

    public AudioBusDescriptor getDescriptor() {
        throw new IllegalStateException();
    }

    public UuidPropertyRef getUuidProperty() {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        // Builds a new UuidPropertyRef on each call, pairing this item with the descriptor's uuid
        // property; applyUuid passes such a ref to listeners.
        return new UuidPropertyRef(this, this.getDescriptor().getUuidProp());
    }

    public UUID getUuid() {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        return this.uuid;
    }

    public void setUuid(UUID newUuid) {
        if (!assertionsDisabled && !this.canAccess()) {
            throw new AssertionError();
        }
        // Only forwards to the protected applyUuid, which subclasses may override to change how
        // the write is done.
        this.applyUuid(newUuid);
    }

    protected void applyUuid(UUID newUuid) {
        if (!assertionsDisabled && !this.canAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && newUuid == null) {
            throw new AssertionError();
        }
        // An equal value stops here, so nothing is recorded and no hook or listener runs. With
        // assertions off, a null newUuid throws NullPointerException at this call.
        if (newUuid.equals(this.uuid)) return;
        // Recorded before the field changes and given the new value; the old value is read into
        // oldUuid only after this call.
        this.recordPropertyChange(this.getDescriptor().getUuidProp(), this, newUuid);
        // Captured before the overwrite so the hook and listeners get the prior value, which is
        // null on the first assignment if init never ran.
        UUID oldUuid = this.uuid;
        this.uuid = newUuid;
        // The hook runs before any listener, so an override sees the new field value and can act
        // before listeners are told.
        this.onUuidChanged(oldUuid);
        // With no map, or no dispatcher for this item, nobody listens and the change ends after
        // the hook.
        if (uuidListeners == null) return;
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)uuidListeners.get(this);
        if (valueChangeDispatcher == null) return;
        // Listeners get a newly built property ref, then the new value, then the old one.
        valueChangeDispatcher.fireValueChanged(this.getUuidProperty(), newUuid, oldUuid);
    }

    /**
     * Override point called after the field is updated; the base version only checks canAccess,
     * and only when assertions are on.
     */
    protected void onUuidChanged(UUID oldUuid) {
        if (assertionsDisabled) return;
        if (!DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
    }

    /**
     * Needs a non-null listener, access and a live item when assertions are on; the first listener
     * for an item creates its dispatcher in uuidListeners and later ones join it.
     */
    public void addUuidListener(ValueListener2 listener) {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (uuidListeners == null) {
            uuidListeners = new HashMap();
        }
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)uuidListeners.get(this);
        if (valueChangeDispatcher == null) {
            valueChangeDispatcher = new ValueChangeDispatcher();
            uuidListeners.put(this, valueChangeDispatcher);
        }
        valueChangeDispatcher.addListener(listener);
    }

    /**
     * Asserts that uuidListeners exists; without assertions a missing map or dispatcher just
     * returns. When the last listener leaves, the dispatcher is removed so the next applyUuid
     * exits early, and a later add creates a new one.
     */
    public void removeUuidListener(ValueListener2 listener) {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(uuidListeners != null)) {
            throw new AssertionError();
        }
        if (uuidListeners == null) return;
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)uuidListeners.get(this);
        if (valueChangeDispatcher == null) return;
        valueChangeDispatcher.removeListener(listener);
        if (valueChangeDispatcher.getListenerCount() != 0) return;
        uuidListeners.remove(this);
    }

    public StringPropertyRef getNameProperty() {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        return new StringPropertyRef(this, this.getDescriptor().getNameProp());
    }

    public String getName() {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        return this.name;
    }

    public void setName(String newName) {
        if (!assertionsDisabled && !this.canAccess()) {
            throw new AssertionError();
        }
        this.applyName(newName);
    }

    /**
     * Same steps as applyUuid, with String.equals deciding the name is unchanged; name starts as
     * the empty string, so setting "" on a fresh item records nothing.
     */
    protected void applyName(String newName) {
        if (!assertionsDisabled && !this.canAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && newName == null) {
            throw new AssertionError();
        }
        if (newName.equals(this.name)) return;
        this.recordPropertyChange(this.getDescriptor().getNameProp(), this, newName);
        String oldName = this.name;
        this.name = newName;
        this.onNameChanged(oldName);
        if (nameListeners == null) return;
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)nameListeners.get(this);
        if (valueChangeDispatcher == null) return;
        valueChangeDispatcher.fireValueChanged(this.getNameProperty(), newName, oldName);
    }

    protected void onNameChanged(String oldName) {
        if (assertionsDisabled) return;
        if (!DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
    }

    /**
     * Same lazy map and dispatcher creation as addUuidListener, on nameListeners.
     */
    public void addNameListener(ValueListener2 listener) {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (nameListeners == null) {
            nameListeners = new HashMap();
        }
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)nameListeners.get(this);
        if (valueChangeDispatcher == null) {
            valueChangeDispatcher = new ValueChangeDispatcher();
            nameListeners.put(this, valueChangeDispatcher);
        }
        valueChangeDispatcher.addListener(listener);
    }

    /**
     * Same rule as removeUuidListener: the dispatcher leaves nameListeners once its listener count
     * reaches zero.
     */
    public void removeNameListener(ValueListener2 listener) {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(nameListeners != null)) {
            throw new AssertionError();
        }
        if (nameListeners == null) return;
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)nameListeners.get(this);
        if (valueChangeDispatcher == null) return;
        valueChangeDispatcher.removeListener(listener);
        if (valueChangeDispatcher.getListenerCount() != 0) return;
        nameListeners.remove(this);
    }

    /**
     * Unlike the other getters, this one skips the canAccess check.
     */
    public AudioBusType getChannelMode() {
        return this.channelMode;
    }

    /**
     * Wraps the descriptor's channel mapping property, the property applyData records against and
     * passes to data listeners.
     */
    public ByteArrayPropertyRef getChannelModeProperty() {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        return new ByteArrayPropertyRef(this, this.getDescriptor().getChannelMappingProp());
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getData() {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        return this.data;
    }

    public void setData(byte[] newData) {
        if (!assertionsDisabled && !this.canAccess()) {
            throw new AssertionError();
        }
        this.applyData(newData);
    }

    protected void applyData(byte[] newData) {
        if (!assertionsDisabled && !this.canAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && newData == null) {
            throw new AssertionError();
        }
        // Arrays.equals compares contents, so a different array with the same bytes counts as
        // unchanged and the old array is kept. With assertions off a null newData gets through: it
        // is a no-op while data is still null, and otherwise null is recorded and stored.
        if (Arrays.equals(newData, this.data)) return;
        this.recordPropertyChange(this.getDescriptor().getChannelMappingProp(), this, newData);
        byte[] oldData = this.data;
        this.data = newData;
        this.onDataChanged(oldData);
        if (dataListeners == null) return;
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)dataListeners.get(this);
        if (valueChangeDispatcher == null) return;
        // Data listeners get the channel mapping ref from getChannelModeProperty as the changed
        // property.
        valueChangeDispatcher.fireValueChanged(this.getChannelModeProperty(), newData, oldData);
    }

    protected void onDataChanged(byte[] oldData) {
        if (assertionsDisabled) return;
        if (!DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
    }

    /**
     * Same lazy creation as the other add methods, on dataListeners.
     */
    public void addDataListener(ValueListener2 listener) {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (dataListeners == null) {
            dataListeners = new HashMap();
        }
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)dataListeners.get(this);
        if (valueChangeDispatcher == null) {
            valueChangeDispatcher = new ValueChangeDispatcher();
            dataListeners.put(this, valueChangeDispatcher);
        }
        valueChangeDispatcher.addListener(listener);
    }

    /**
     * Removes the dispatcher from dataListeners once its last listener is gone.
     */
    public void removeDataListener(ValueListener2 listener) {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(dataListeners != null)) {
            throw new AssertionError();
        }
        if (dataListeners == null) return;
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)dataListeners.get(this);
        if (valueChangeDispatcher == null) return;
        valueChangeDispatcher.removeListener(listener);
        if (valueChangeDispatcher.getListenerCount() != 0) return;
        dataListeners.remove(this);
    }

    /**
     * Wraps the descriptor's bus role property as an enum ref; output type changes are recorded
     * against it and reported with it.
     */
    public EnumPropertyRef getOutputTypeProperty() {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        return new EnumPropertyRef(this, this.getDescriptor().getBusRoleProp());
    }

    public BusRoleValue getOutputType() {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        return this.outputType;
    }

    public void setOutputType(BusRoleValue newOutputType) {
        if (!assertionsDisabled && !this.canAccess()) {
            throw new AssertionError();
        }
        this.applyOutputType(newOutputType);
    }

    protected void applyOutputType(BusRoleValue newOutputType) {
        if (!assertionsDisabled && !this.canAccess()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && newOutputType == null) {
            throw new AssertionError();
        }
        // Compared with equals; outputType starts as NORMAL_OUTPUT, so setting NORMAL_OUTPUT on a
        // fresh item records nothing.
        if (newOutputType.equals(this.outputType)) return;
        this.recordPropertyChange(this.getDescriptor().getBusRoleProp(), this, newOutputType);
        BusRoleValue oldOutputType = this.outputType;
        this.outputType = newOutputType;
        this.onOutputTypeChanged(oldOutputType);
        if (outputTypeListeners == null) return;
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)outputTypeListeners.get(this);
        if (valueChangeDispatcher == null) return;
        valueChangeDispatcher.fireValueChanged(this.getOutputTypeProperty(), newOutputType, oldOutputType);
    }

    protected void onOutputTypeChanged(BusRoleValue oldOutputType) {
        if (assertionsDisabled) return;
        if (!DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
    }

    /**
     * Same lazy creation as the other add methods, on outputTypeListeners.
     */
    public void addOutputTypeListener(ValueListener2 listener) {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (outputTypeListeners == null) {
            outputTypeListeners = new HashMap();
        }
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)outputTypeListeners.get(this);
        if (valueChangeDispatcher == null) {
            valueChangeDispatcher = new ValueChangeDispatcher();
            outputTypeListeners.put(this, valueChangeDispatcher);
        }
        valueChangeDispatcher.addListener(listener);
    }

    public void removeOutputTypeListener(ValueListener2 listener) {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(outputTypeListeners != null)) {
            throw new AssertionError();
        }
        if (outputTypeListeners == null) return;
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)outputTypeListeners.get(this);
        if (valueChangeDispatcher == null) return;
        valueChangeDispatcher.removeListener(listener);
        if (valueChangeDispatcher.getListenerCount() != 0) return;
        outputTypeListeners.remove(this);
    }

    /**
     * Wraps the descriptor's monitoring property; enabled changes are recorded against it and
     * reported with it.
     */
    public BooleanPropertyRef getEnabledProperty() {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        return new BooleanPropertyRef(this, this.getDescriptor().getMonitoringProp());
    }

    public boolean isEnabled() {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        return this.enabled;
    }

    public void setEnabled(boolean newEnabled) {
        if (!assertionsDisabled && !this.canAccess()) {
            throw new AssertionError();
        }
        this.applyEnabled(newEnabled);
    }

    protected void applyEnabled(boolean newEnabled) {
        if (!assertionsDisabled && !this.canAccess()) {
            throw new AssertionError();
        }
        // A primitive comparison with no null case: enabled starts false, so setEnabled(false) on
        // a fresh item does nothing, while setEnabled(true) records, runs the hook and notifies.
        if (newEnabled == this.enabled) return;
        this.recordPropertyChange(this.getDescriptor().getMonitoringProp(), this, newEnabled);
        boolean oldEnabled = this.enabled;
        this.enabled = newEnabled;
        this.onEnabledChanged(oldEnabled);
        if (enabledListeners == null) return;
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
        if (valueChangeDispatcher == null) return;
        valueChangeDispatcher.fireValueChanged(this.getEnabledProperty(), newEnabled, oldEnabled);
    }

    protected void onEnabledChanged(boolean oldEnabled) {
        if (assertionsDisabled) return;
        if (!DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
    }

    /**
     * Same lazy creation as the other add methods, on enabledListeners.
     */
    public void addEnabledListener(ValueListener2 listener) {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(!this.isDisposed())) {
            throw new AssertionError();
        }
        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
        if (valueChangeDispatcher == null) {
            valueChangeDispatcher = new ValueChangeDispatcher();
            enabledListeners.put(this, valueChangeDispatcher);
        }
        valueChangeDispatcher.addListener(listener);
    }

    public void removeEnabledListener(ValueListener2 listener) {
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(this.canAccess())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !DebugAssert.readCodeGenFlag(enabledListeners != null)) {
            throw new AssertionError();
        }
        if (enabledListeners == null) return;
        ValueChangeDispatcher valueChangeDispatcher = (ValueChangeDispatcher)enabledListeners.get(this);
        if (valueChangeDispatcher == null) return;
        valueChangeDispatcher.removeListener(listener);
        if (valueChangeDispatcher.getListenerCount() != 0) return;
        enabledListeners.remove(this);
    }
}
