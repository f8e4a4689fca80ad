/*
 * Singleton host API type for Core Audio settings that maps numeric ids onto the boolean fields of
 * CoreAudioSettings. On top of the base parameters it declares one extra parameter, the lazily
 * built aggregate-device property with id 6031, and it creates CoreAudioSettings instances.
 * Boolean reads, writes and listener add and remove calls are each handled by an id switch over
 * 4638, 4639, 5824 and 6031, and any other id goes to the base type. The overrides that take
 * HostApiSettings, PrefsNode or CoreDataObject only cast to CoreAudioSettings and route to those
 * switches, so any other object type fails with ClassCastException.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.BooleanProperty;
import unnamed.ValueListener2;

public class CoreAudioHostApi extends HostApiType {
    static final boolean assertionsDisabled = (!CoreAudioHostApi.class.desiredAssertionStatus());
    public static final CoreAudioHostApi INSTANCE = new CoreAudioHostApi();
    /**
     * Static initializers run in order, so this null assignment happens after INSTANCE is
     * constructed. Because getAggregateParam passes INSTANCE as owner, calling it before that
     * point would pass null.
     */
    private static BooleanProperty aggregateParam = null;

    private CoreAudioHostApi() {
        super("core_audio_host_api", 1591);
    }

    @Override
    public void collectParameters() {
        // Fills the shared HostApiType.parameterList through the overridden addParameters, so the
        // list gets the base parameters followed by the aggregate property.
        addParameters(HostApiType.parameterList);
    }

    @Override
    protected void addParameters(List list) {
        super.addParameters(list);
        addParameter(getAggregateParam(), list);
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public Class getInstanceClass() {
        // Must agree with createState, which builds the instances that every cast in this class
        // assumes.
        return CoreAudioSettings.class;
    }

    protected CoreAudioSettings createState() {
        return new CoreAudioSettings();
    }

    @Override
    public boolean isEnabledByDefault() {
        // Reports this host API type as not enabled by default.
        return false;
    }

    public BooleanProperty getAggregateParam() {
        if (aggregateParam == null) {
            // Built on first use and cached for the class. Its id 6031 is the one every switch
            // below maps to outputAggregateDevice.
            aggregateParam = new BooleanProperty("output_is_aggregate_device", 6031, INSTANCE, false, 394);
        }
        if (assertionsDisabled || AssertUtil.check(aggregateParam != null)) {
            return aggregateParam;
        }
        throw new AssertionError();
    }

    // Writes the flag field directly; ids not handled here go to the base type.
    protected void setBoolValue(CoreAudioSettings settings, int id, boolean bVal) {
        // With assertions enabled, a null settings object or id 0 raises AssertionError. With them
        // disabled, id 0 falls through to the base type.
        if (!assertionsDisabled && !AssertUtil.check(settings != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !AssertUtil.check(id != 0)) {
            throw new AssertionError();
        } else if (id == 4638) {
            settings.setting4638 = bVal;
        } else if (id == 4639) {
            settings.setting4639 = bVal;
        } else if (id == 5824) {
            settings.setting5824 = bVal;
        } else if (id == 6031) {
            settings.outputAggregateDevice = bVal;
        } else {
            // Must call super, because this class overrides applyStateBool to route back here, so
            // an unqualified call would recurse without end.
            super.applyStateBool(settings, id, bVal);
        }
    }

    public boolean getBoolValue(CoreAudioSettings settings, int id) {
        if (!assertionsDisabled && !AssertUtil.check(settings != null)) {
            throw new AssertionError();
        } else if (assertionsDisabled || AssertUtil.check(id != 0)) {
            // For example, id 6031 returns isOutputAggregateDevice(), while an id such as 1 is
            // answered by the base getStateBool.
            return id == 4638 ? settings.isSetting4638() : id == 4639 ? settings.isSetting4639() : id == 5824 ? settings.isSetting5824() : id == 6031 ? settings.isOutputAggregateDevice() : super.getStateBool(settings, id);
        } else {
            throw new AssertionError();
        }
    }

    public void applyBoolSetting(CoreAudioSettings settings, int id, boolean value) {
        if (!assertionsDisabled && !AssertUtil.check(settings != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !AssertUtil.check(id != 0)) {
            throw new AssertionError();
        } else if (id != 6031) {
            super.applyRefBool((com.drarovan.ramona.core.CoreDataObject) settings, id, value);
        } else {
            settings.applyOutputAggregateDevice(value);
        }
    }

    public void setBoolFlag(CoreAudioSettings settings, int id, boolean value) {
        if (!assertionsDisabled && !AssertUtil.check(settings != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !AssertUtil.check(id != 0)) {
            throw new AssertionError();
        } else if (id == 4638) {
            // Unlike setBoolValue, this path writes through the settings' setters rather than the
            // fields.
            settings.setSetting4638(value);
        } else if (id == 4639) {
            settings.setSetting4639(value);
        } else if (id == 5824) {
            settings.setSetting5824(value);
        } else if (id == 6031) {
            settings.setOutputAggregateDevice(value);
        } else {
            super.setStateBool(settings, id, value);
        }
    }

    public void setPropertyValue(CoreAudioSettings settings, int id, ValueListener2 listener) {
        if (!assertionsDisabled && !AssertUtil.check(settings != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !AssertUtil.check(id != 0)) {
            throw new AssertionError();
        } else if (id == 4638) {
            // Adds the listener; the overrides named bindStateProperty, bindNodeProperty and
            // bindRefProperty all route here.
            settings.addSetting4638Listener(listener);
        } else if (id == 4639) {
            settings.addSetting4639Listener(listener);
        } else if (id == 5824) {
            settings.addSetting5824Listener(listener);
        } else if (id == 6031) {
            settings.addOutputAggregateDeviceListener(listener);
        } else {
            super.bindStateProperty(settings, id, listener);
        }
    }

    public void bindPropertyValue(CoreAudioSettings settings, int id, ValueListener2 listener) {
        if (!assertionsDisabled && !AssertUtil.check(settings != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !AssertUtil.check(id != 0)) {
            throw new AssertionError();
        } else if (id == 4638) {
            // Removes the listener; the overrides named setStateProperty, setNodeProperty and
            // setRefProperty all route here.
            settings.removeSetting4638Listener(listener);
        } else if (id == 4639) {
            settings.removeSetting4639Listener(listener);
        } else if (id == 5824) {
            settings.removeSetting5824Listener(listener);
        } else if (id == 6031) {
            settings.removeOutputAggregateDeviceListener(listener);
        } else {
            super.setStateProperty(settings, id, listener);
        }
    }

    @Override
    public void setStateProperty(HostApiSettings object, int id, ValueListener2 listener) {
        bindPropertyValue((CoreAudioSettings) object, id, listener);
    }

    @Override
    public void bindStateProperty(HostApiSettings object, int id, ValueListener2 listener) {
        setPropertyValue((CoreAudioSettings) object, id, listener);
    }

    /**
     * The public bool setters go through setBoolFlag, while the protected applyStateBool,
     * setNodeBool and setRefFlag go to setBoolValue's direct field writes.
     */
    @Override
    public void setStateBool(HostApiSettings object, int id, boolean value) {
        setBoolFlag((CoreAudioSettings) object, id, value);
    }

    @Override
    public boolean getStateBool(HostApiSettings object, int id) {
        return getBoolValue((CoreAudioSettings) object, id);
    }

    @Override
    protected void applyStateBool(HostApiSettings object, int id, boolean value) {
        setBoolValue((CoreAudioSettings) object, id, value);
    }

    @Override
    public void setNodeProperty(PrefsNode node, int id, ValueListener2 listener) {
        bindPropertyValue((CoreAudioSettings) node, id, listener);
    }

    @Override
    public void bindNodeProperty(PrefsNode node, int id, ValueListener2 listener) {
        setPropertyValue((CoreAudioSettings) node, id, listener);
    }

    @Override
    public void applyNodeBool(PrefsNode node, int id, boolean value) {
        setBoolFlag((CoreAudioSettings) node, id, value);
    }

    @Override
    public boolean getNodeBool(PrefsNode node, int id) {
        return getBoolValue((CoreAudioSettings) node, id);
    }

    @Override
    protected void setNodeBool(PrefsNode node, int id, boolean value) {
        setBoolValue((CoreAudioSettings) node, id, value);
    }

    @Override
    public void setRefProperty(com.drarovan.ramona.core.CoreDataObject coreDataObject, int id, ValueListener2 listener) {
        bindPropertyValue((CoreAudioSettings) coreDataObject, id, listener);
    }

    @Override
    public void bindRefProperty(com.drarovan.ramona.core.CoreDataObject coreDataObject, int id, ValueListener2 listener) {
        setPropertyValue((CoreAudioSettings) coreDataObject, id, listener);
    }

    @Override
    public void setRefBool(com.drarovan.ramona.core.CoreDataObject coreDataObject, int id, boolean bVal) {
        setBoolFlag((CoreAudioSettings) coreDataObject, id, bVal);
    }

    /**
     * Only the CoreDataObject form reaches applyBoolSetting's separate handling of id 6031.
     */
    @Override
    public void applyRefBool(com.drarovan.ramona.core.CoreDataObject coreDataObject, int id, boolean value) {
        applyBoolSetting((CoreAudioSettings) coreDataObject, id, value);
    }

    @Override
    protected void setRefFlag(com.drarovan.ramona.core.CoreDataObject coreDataObject, int id, boolean value) {
        setBoolValue((CoreAudioSettings) coreDataObject, id, value);
    }

    @Override
    public boolean getRefBool(com.drarovan.ramona.core.CoreDataObject coreDataObject, int id) {
        return getBoolValue((CoreAudioSettings) coreDataObject, id);
    }

    @Override
    protected com.drarovan.ramona.core.CoreNode createInstance() {
        // Every new instance comes from createState, so it matches getInstanceClass.
        return createState();
    }
}
