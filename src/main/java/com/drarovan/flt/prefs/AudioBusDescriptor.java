/*
 * Maps six audio bus properties, each keyed by an integer id, onto the fields of an AudioBusData
 * object through one shared singleton. The property getters build each property object lazily and
 * cache it in a static field, and collectProperties gathers them in a fixed order. Generic access
 * from the base class arrives through the CoreDataObject overrides at the end, which cast the
 * object to AudioBusData and forward to a typed method. That method switches on the id, handles
 * the ids it owns and passes any other id up to the parent's generic method. With assertions on,
 * every typed method first requires a non-null object and a non-zero id.
 */
package com.drarovan.flt.prefs;

import java.util.List;
import java.util.UUID;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreOptionValue;
import unnamed.BooleanProperty;
import unnamed.BytesProperty;
import unnamed.ChoiceProperty;
import unnamed.ContextSource;
import unnamed.StringProperty;
import unnamed.UuidProperty;
import unnamed.ValueListener2;

/**
 * Property descriptor for audio bus data; routes property access by property id
 * to the matching field of {@link AudioBusData}.
 */
public class AudioBusDescriptor extends ContextSource {

    /**
     * Sole instance, built by the private constructor. Every property getter passes INSTANCE
     * rather than this as the owner, so the properties belong to the singleton even when a
     * subclass instance calls a getter.
     */
    public static final AudioBusDescriptor INSTANCE;

    /**
     * Cached property objects, one per handled id: 15 uuid, 3417 name, 3418 bus_type, 3419
     * channel_mapping, 4479 bus_role and 4663 use_for_monitoring.
     */
    private static UuidProperty uuidProp;
    private static StringProperty nameProp;
    private static ChoiceProperty busTypeProp;
    private static BytesProperty channelMappingProp;
    private static ChoiceProperty busRoleProp;
    private static BooleanProperty monitoringProp;

    /**
     * True when assertions are disabled for this class, so in normal runs the checks in the
     * getters and typed methods cost only this flag test.
     */
    static final boolean $assertionsDisabled$ = !AudioBusDescriptor.class.desiredAssertionStatus();

    static {
        INSTANCE = new AudioBusDescriptor();
        // properties are created lazily by their getters
        uuidProp = null;
        nameProp = null;
        busTypeProp = null;
        channelMappingProp = null;
        busRoleProp = null;
        monitoringProp = null;
    }

    /**
     * Fixes the descriptor name to audio_bus and the id to 711 for the singleton.
     */
    private AudioBusDescriptor() {
        super("audio_bus", 711);
    }

    /**
     * Lets a subclass supply its own name and id; the property getters still attach their
     * properties to INSTANCE.
     */
    protected AudioBusDescriptor(String name, int id) {
        super(name, id);
    }

    @Override
    public void populate() {
        // Fills the registry's property list by running collectProperties over it. This also
        // forces every lazily built property to be created.
        collectProperties(getContext().getRegistry().getPropertyList());
    }

    @Override
    protected void collectProperties(List list) {
        // The parent's properties go in first, then these six in this fixed order; reordering the
        // calls reorders the list.
        super.collectProperties(list);
        collectProperty(getUuidProp(), list);
        collectProperty(getNameProp(), list);
        collectProperty(getBusTypeProp(), list);
        collectProperty(getChannelMappingProp(), list);
        collectProperty(getBusRoleProp(), list);
        collectProperty(getMonitoringProp(), list);
    }

    @Override
    public void resetState() {
        // Adds no step of its own; the cached static properties are not cleared here, so they
        // survive a reset.
        super.resetState();
    }

    @Override
    public Class getDataClass() {
        // Names the data type the typed methods work on. Any object handed to the generic
        // overrides must be an AudioBusData, or the cast throws ClassCastException.
        return AudioBusData.class;
    }

    public UuidProperty getUuidProp() {
        // Build once: the first call creates the property and marks it not_engine, and later calls
        // return the cached object.
        if (uuidProp == null) {
            uuidProp = new UuidProperty("UUID", 15, INSTANCE, null, 394);
            uuidProp.setAttribute("not_engine", Boolean.TRUE);
        }
        // Runs only with assertions on, and only confirms that the cached field has been set.
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(uuidProp != null)) {
            throw new AssertionError();
        } else {
            return uuidProp;
        }
    }

    public StringProperty getNameProp() {
        if (nameProp == null) {
            // Created without the not_engine attribute that the UUID and bus_role getters set.
            nameProp = new StringProperty("name", 3417, INSTANCE, null, null, 0, Integer.MAX_VALUE, 394);
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(nameProp != null)) {
            throw new AssertionError();
        } else {
            return nameProp;
        }
    }

    public ChoiceProperty getBusTypeProp() {
        if (busTypeProp == null) {
            // Offers the options of AudioBusTypeSetting with a null default. readNode and
            // writeNode handle id 3418 at field level, while setNode and storeNode leave it to the
            // parent.
            busTypeProp = new ChoiceProperty("bus_type", 3418, INSTANCE, AudioBusTypeSetting.INSTANCE, null, 264);
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(busTypeProp != null)) {
            throw new AssertionError();
        } else {
            return busTypeProp;
        }
    }

    public BytesProperty getChannelMappingProp() {
        if (channelMappingProp == null) {
            // Raw byte value; writeBytes and the other bytes methods keep it in AudioBusData.data.
            channelMappingProp = new BytesProperty("channel_mapping", 3419, INSTANCE, 394);
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(channelMappingProp != null)) {
            throw new AssertionError();
        } else {
            return channelMappingProp;
        }
    }

    public ChoiceProperty getBusRoleProp() {
        if (busRoleProp == null) {
            // Its default is the first option, index 0, of BusRoleOptions; like the UUID, it is
            // flagged not_engine.
            busRoleProp = new ChoiceProperty("bus_role", 4479, INSTANCE, BusRoleOptions.INSTANCE, BusRoleOptions.INSTANCE.getOption(0), 394);
            busRoleProp.setAttribute("not_engine", Boolean.TRUE);
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(busRoleProp != null)) {
            throw new AssertionError();
        } else {
            return busRoleProp;
        }
    }

    public BooleanProperty getMonitoringProp() {
        if (monitoringProp == null) {
            // Boolean property with default false. In AudioBusData it lands in the enabled field,
            // not in a field of its own name.
            monitoringProp = new BooleanProperty("use_for_monitoring", 4663, INSTANCE, false, 394);
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(monitoringProp != null)) {
            throw new AssertionError();
        } else {
            return monitoringProp;
        }
    }

    /**
     * The same four accessor shapes repeat for each property type: write assigns the AudioBusData
     * field directly, read calls its getter, set calls its setter and store calls its apply
     * method. Only id 15 is handled here. Any other id goes to super.writeUuidValue, and the super
     * prefix matters: this class overrides writeUuidValue to call back into this method, so a
     * plain call would recurse until the stack overflowed.
     */
    protected void writeUuid(AudioBusData data, int id, UUID uuid) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 15:
            data.uuid = uuid;
            break;
        default:
            super.writeUuidValue(data, id, uuid);
            break;
        }
    }

    /**
     * Returns the value through getUuid, whereas writeUuid assigns the field without going through
     * any method.
     */
    public UUID readUuid(AudioBusData data, int id) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 15:
            return data.getUuid();
        default:
            return super.readUuidValue(data, id);
        }
    }

    public void setUuid(AudioBusData data, int id, UUID uuid) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 15:
            data.setUuid(uuid);
            break;
        default:
            super.setUuidValue(data, id, uuid);
            break;
        }
    }

    public void storeUuid(AudioBusData data, int id, UUID uuid) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 15:
            data.applyUuid(uuid);
            break;
        default:
            super.storeUuidValue(data, id, uuid);
            break;
        }
    }

    /**
     * Despite its name, this registers a listener: for id 15 it adds the listener to the UUID
     * listeners of data. writeUuidRef routes here, while setUuidRef routes to setRef, which
     * removes the listener.
     */
    public void writeRef(AudioBusData data, int id, ValueListener2 listener) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 15:
            data.addUuidListener(listener);
            break;
        default:
            super.writeUuidRef(data, id, listener);
            break;
        }
    }

    /**
     * Removal counterpart of writeRef for id 15.
     */
    public void setRef(AudioBusData data, int id, ValueListener2 listener) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 15:
            data.removeUuidListener(listener);
            break;
        default:
            super.setUuidRef(data, id, listener);
            break;
        }
    }

    /**
     * Id 3417 writes the name field directly. For example, writeStringValue(bus, 3417, "Main")
     * ends here and sets bus.name, while id 15 given to the string path goes on to the parent's
     * writeStringValue.
     */
    protected void writeName(AudioBusData data, int id, String text) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 3417:
            data.name = text;
            break;
        default:
            super.writeStringValue(data, id, text);
            break;
        }
    }

    public String readName(AudioBusData data, int id) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 3417:
            return data.getName();
        default:
            return super.readStringValue(data, id);
        }
    }

    public void setName(AudioBusData data, int id, String text) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 3417:
            data.setName(text);
            break;
        default:
            super.setStringValue(data, id, text);
            break;
        }
    }

    public void storeName(AudioBusData data, int id, String text) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 3417:
            data.applyName(text);
            break;
        default:
            super.storeStringValue(data, id, text);
            break;
        }
    }

    /**
     * Adds a name listener for id 3417 and is reached from storeStringRef; applyRef, reached from
     * applyStringRef, removes it.
     */
    public void storeRef(AudioBusData data, int id, ValueListener2 listener) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 3417:
            data.addNameListener(listener);
            break;
        default:
            super.storeStringRef(data, id, listener);
            break;
        }
    }

    public void applyRef(AudioBusData data, int id, ValueListener2 listener) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 3417:
            data.removeNameListener(listener);
            break;
        default:
            super.applyStringRef(data, id, listener);
            break;
        }
    }

    /**
     * Id 3419 assigns the array reference itself to data.data. This method makes no copy, so later
     * changes the caller makes to that array are visible through the field.
     */
    protected void writeBytes(AudioBusData data, int id, byte[] bytes) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 3419:
            data.data = bytes;
            break;
        default:
            super.writeBytesValue(data, id, bytes);
            break;
        }
    }

    public byte[] readBytes(AudioBusData data, int id) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 3419:
            return data.getData();
        default:
            return super.readBytesValue(data, id);
        }
    }

    public void setBytes(AudioBusData data, int id, byte[] bytes) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 3419:
            data.setData(bytes);
            break;
        default:
            super.setBytesValue(data, id, bytes);
            break;
        }
    }

    public void storeBytes(AudioBusData data, int id, byte[] bytes) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 3419:
            data.applyData(bytes);
            break;
        default:
            super.storeBytesValue(data, id, bytes);
            break;
        }
    }

    /**
     * Adds a channel_mapping listener and is reached from putBytesRef; pushRef, reached from
     * pushBytesRef, removes it.
     */
    public void putRef(AudioBusData data, int id, ValueListener2 listener) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 3419:
            data.addDataListener(listener);
            break;
        default:
            super.putBytesRef(data, id, listener);
            break;
        }
    }

    public void pushRef(AudioBusData data, int id, ValueListener2 listener) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 3419:
            data.removeDataListener(listener);
            break;
        default:
            super.pushBytesRef(data, id, listener);
            break;
        }
    }

    /**
     * The use_for_monitoring id 4663 maps to the enabled field and to its isEnabled, setEnabled
     * and applyEnabled members.
     */
    protected void writeFlag(AudioBusData data, int id, boolean flag) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 4663:
            data.enabled = flag;
            break;
        default:
            super.writeBooleanValue(data, id, flag);
            break;
        }
    }

    public boolean readFlag(AudioBusData data, int id) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 4663:
            return data.isEnabled();
        default:
            return super.readBooleanValue(data, id);
        }
    }

    public void setFlag(AudioBusData data, int id, boolean flag) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 4663:
            data.setEnabled(flag);
            break;
        default:
            super.setBooleanValue(data, id, flag);
            break;
        }
    }

    public void storeFlag(AudioBusData data, int id, boolean flag) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 4663:
            data.applyEnabled(flag);
            break;
        default:
            super.storeBooleanValue(data, id, flag);
            break;
        }
    }

    /**
     * Adds an enabled listener for id 4663. pushBooleanRef routes here, and putBooleanRef routes
     * to putMonitoringRef, which removes the listener.
     */
    public void pushMonitoringRef(AudioBusData data, int id, ValueListener2 listener) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 4663:
            data.addEnabledListener(listener);
            break;
        default:
            super.pushBooleanRef(data, id, listener);
            break;
        }
    }

    public void putMonitoringRef(AudioBusData data, int id, ValueListener2 listener) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 4663:
            data.removeEnabledListener(listener);
            break;
        default:
            super.putBooleanRef(data, id, listener);
            break;
        }
    }

    /**
     * Handles both option ids: 4479 goes into outputType and 3418 into channelMode, each after a
     * cast. An option of the wrong class for its id therefore throws ClassCastException.
     */
    protected void writeNode(AudioBusData data, int id, CoreOptionValue option) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 4479:
            data.outputType = (BusRoleValue)option;
            break;
        case 3418:
            data.channelMode = (AudioBusType)option;
            break;
        default:
            super.writeOptionValue(data, id, option);
            break;
        }
    }

    /**
     * Reads either option id. For example, readOptionValue(bus, 3418) casts bus and returns
     * bus.getChannelMode(), while id 711 falls through to the parent.
     */
    public CoreOptionValue readNode(AudioBusData data, int id) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 4479:
            return data.getOutputType();
        case 3418:
            return data.getChannelMode();
        default:
            return super.readOptionValue(data, id);
        }
    }

    /**
     * Only id 4479 is handled here. setOptionValue(bus, 3418, option) reaches the default branch
     * and goes to super.setOptionValue, unlike writeNode, which stores channelMode itself.
     */
    public void setNode(AudioBusData data, int id, CoreOptionValue option) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 4479:
            data.setOutputType((BusRoleValue)option);
            break;
        default:
            super.setOptionValue(data, id, option);
            break;
        }
    }

    /**
     * Same split as setNode: only the bus role goes through applyOutputType, and any other id,
     * 3418 included, goes to the parent.
     */
    public void storeNode(AudioBusData data, int id, CoreOptionValue option) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 4479:
            data.applyOutputType((BusRoleValue)option);
            break;
        default:
            super.storeOptionValue(data, id, option);
            break;
        }
    }

    /**
     * Adds an outputType listener for id 4479 only; no listener method here covers id 3418.
     * setOptionRef routes here, and storeOptionRef routes to storeBusRoleRef, which removes the
     * listener.
     */
    public void setBusRoleRef(AudioBusData data, int id, ValueListener2 listener) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 4479:
            data.addOutputTypeListener(listener);
            break;
        default:
            super.setOptionRef(data, id, listener);
            break;
        }
    }

    public void storeBusRoleRef(AudioBusData data, int id, ValueListener2 listener) {
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(data != null)) {
            throw new AssertionError();
        }
        if (!$assertionsDisabled$ && !CodeGenChecks.readCodeGenFlag(id != 0)) {
            throw new AssertionError();
        }
        switch(id) {
        case 4479:
            data.removeOutputTypeListener(listener);
            break;
        default:
            super.storeOptionRef(data, id, listener);
            break;
        }
    }

    @Override
    public void pushBytesRef(CoreDataObject object, int id, ValueListener2 listener) {
        // The overrides from here on are the entry points the parent calls generically. Each casts
        // the object to AudioBusData and forwards to a typed method, with the names paired
        // crosswise: pushBytesRef goes to pushRef, which removes a listener, and putBytesRef goes
        // to putRef, which adds one.
        pushRef((AudioBusData)object, id, listener);
    }

    @Override
    public void putBytesRef(CoreDataObject object, int id, ValueListener2 listener) {
        putRef((AudioBusData)object, id, listener);
    }

    @Override
    public void storeBytesValue(CoreDataObject object, int id, byte[] bytes) {
        // The bytes value overrides forward by shape: store to storeBytes, set to setBytes, write
        // to writeBytes and read to readBytes.
        storeBytes((AudioBusData)object, id, bytes);
    }

    @Override
    public void setBytesValue(CoreDataObject object, int id, byte[] bytes) {
        setBytes((AudioBusData)object, id, bytes);
    }

    @Override
    protected void writeBytesValue(CoreDataObject object, int id, byte[] bytes) {
        writeBytes((AudioBusData)object, id, bytes);
    }

    @Override
    public byte[] readBytesValue(CoreDataObject object, int id) {
        return readBytes((AudioBusData) object, id);
    }

    @Override
    public void setUuidRef(CoreDataObject object, int id, ValueListener2 listener) {
        // Removes the UUID listener via setRef; writeUuidRef below adds it via writeRef.
        setRef((AudioBusData)object, id, listener);
    }

    @Override
    public void writeUuidRef(CoreDataObject object, int id, ValueListener2 listener) {
        writeRef((AudioBusData)object, id, listener);
    }

    @Override
    public void storeUuidValue(CoreDataObject object, int id, UUID uuid) {
        storeUuid((AudioBusData)object, id, uuid);
    }

    @Override
    public void setUuidValue(CoreDataObject object, int id, UUID uuid) {
        setUuid((AudioBusData)object, id, uuid);
    }

    @Override
    protected void writeUuidValue(CoreDataObject object, int id, UUID uuid) {
        writeUuid((AudioBusData) object, id, uuid);
    }

    @Override
    public UUID readUuidValue(CoreDataObject object, int id) {
        return readUuid((AudioBusData) object, id);
    }

    @Override
    public void storeOptionRef(CoreDataObject object, int id, ValueListener2 listener) {
        // Removes the bus role listener via storeBusRoleRef; setOptionRef below adds it.
        storeBusRoleRef((AudioBusData)object, id, listener);
    }

    @Override
    public void setOptionRef(CoreDataObject object, int id, ValueListener2 listener) {
        setBusRoleRef((AudioBusData)object, id, listener);
    }

    @Override
    public void storeOptionValue(CoreDataObject object, int id, CoreOptionValue option) {
        storeNode((AudioBusData)object, id, option);
    }

    @Override
    public void setOptionValue(CoreDataObject object, int id, CoreOptionValue option) {
        setNode((AudioBusData)object, id, option);
    }

    @Override
    protected void writeOptionValue(CoreDataObject object, int id, CoreOptionValue option) {
        writeNode((AudioBusData)object, id, option);
    }

    @Override
    public CoreOptionValue readOptionValue(CoreDataObject object, int id) {
        return readNode((AudioBusData) object, id);
    }

    @Override
    public void applyStringRef(CoreDataObject object, int id, ValueListener2 listener) {
        // Removes the name listener via applyRef; storeStringRef below adds it.
        applyRef((AudioBusData)object, id, listener);
    }

    @Override
    public void storeStringRef(CoreDataObject object, int id, ValueListener2 listener) {
        storeRef((AudioBusData)object, id, listener);
    }

    @Override
    public void storeStringValue(CoreDataObject object, int id, String text) {
        storeName((AudioBusData)object, id, text);
    }

    @Override
    public void setStringValue(CoreDataObject object, int id, String text) {
        setName((AudioBusData)object, id, text);
    }

    @Override
    protected void writeStringValue(CoreDataObject object, int id, String text) {
        writeName((AudioBusData)object, id, text);
    }

    @Override
    public String readStringValue(CoreDataObject object, int id) {
        return readName((AudioBusData) object, id);
    }

    @Override
    public void putBooleanRef(CoreDataObject object, int id, ValueListener2 listener) {
        // Removes the enabled listener via putMonitoringRef; pushBooleanRef below adds it.
        putMonitoringRef((AudioBusData)object, id, listener);
    }

    @Override
    public void pushBooleanRef(CoreDataObject object, int id, ValueListener2 listener) {
        pushMonitoringRef((AudioBusData)object, id, listener);
    }

    @Override
    public void storeBooleanValue(CoreDataObject object, int id, boolean flag) {
        storeFlag((AudioBusData)object, id, flag);
    }

    @Override
    public void setBooleanValue(CoreDataObject object, int id, boolean flag) {
        setFlag((AudioBusData)object, id, flag);
    }

    @Override
    protected void writeBooleanValue(CoreDataObject object, int id, boolean flag) {
        writeFlag((AudioBusData)object, id, flag);
    }

    @Override
    public boolean readBooleanValue(CoreDataObject object, int id) {
        // For example, readBooleanValue(bus, 4663) returns bus.isEnabled(). Any other id goes to
        // the parent's readBooleanValue through the default branch of readFlag.
        return readFlag((AudioBusData) object, id);
    }
}
