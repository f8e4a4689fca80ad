package com.drarovan.flt.prefs;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

import unnamed.ContextSource;
import unnamed.ValueListener2;

/**
 * The type of a host API's settings: the base of the CoreAudio, WASAPI, PulseAudio and dummy host
 * API types, which also stands under the names HostApiType, DefaultSpec and ParentContext. Each
 * step has the names its types override, falling through them in a fixed order, so an override
 * under any name serves every caller: the module's first pass (populate) collects the type's
 * properties into the host APIs' parameter list, its third (resetState) ends the start.
 */
public abstract class AudioHostApiType extends DefaultHolder {

    /**
     * The properties the host API types collect in their first pass.
     */
    public static final List parameterList = new ArrayList();

    public static final List DEFAULT_ITEMS = parameterList;

    public static final List DEFAULT_ENTRIES = parameterList;

    /**
     * The type the host API types start from: none in this fragment (DefaultHolder's properties
     * are an audio device's settings, which a host API's record does not hold).
     */
    public static final ContextSource PARENT_TYPE = null;

    protected AudioHostApiType(final String name, final int id) {
        super(name, id);
    }

    // ---- the module's passes ----

    public void populate() {
        configure();
    }

    public void configure() {
        applyDefaults();
    }

    public void applyDefaults() {
        collectParameters();
    }

    public void collectParameters() {
        initParentType();
        collectProperties(parameterList);
    }

    public void initParentType() {
    }

    protected void setParentType(final ContextSource type) {
        setSuperType(type);
    }

    @Override
    public void resetState() {
        prepare();
    }

    public void prepare() {
        refresh();
    }

    public void refresh() {
        initialize();
    }

    // ---- properties, record class and new records ----

    @Override
    protected void collectProperties(final List properties) {
        addParameters(properties);
    }

    protected void addParameters(final List properties) {
        setItems(properties);
    }

    protected void setItems(final List properties) {
        addEntries(properties);
    }

    protected void addEntries(final List properties) {
        super.collectProperties(properties);
    }

    @Override
    public Class getObjectClass() {
        return getItemClass();
    }

    public Class getItemClass() {
        return super.getObjectClass();
    }

    @Override
    protected CoreNode createValues() {
        return createEntry();
    }

    protected CoreNode createEntry() {
        return super.createValues();
    }

    /**
     * Whether the host API can run on this system.
     */
    public boolean isSupported() {
        return true;
    }

    /**
     * Whether the user may go without the host API.
     */
    public boolean isOptional() {
        return true;
    }

    // ---- flags, listeners and functions by id ----

    // The type's entries reach the record accessors below, which a host API type overrides for
    // the ids it knows; the defaults end the chain: the type has no such property.

    @Override
    protected boolean dispatchLoadBoolean(final CoreDataObject data, final int propertyId) {
        return getObjectBooleanProperty(data, propertyId);
    }

    @Override
    protected void setBooleanProperty(final CoreDataObject data, final int propertyId, final boolean value) {
        setObjectBooleanProperty(data, propertyId, value);
    }

    @Override
    protected Object callFunction(final CoreDataObject data, final int propertyId, final List arguments) {
        return invokeObjectFunction(data, propertyId, arguments);
    }

    public boolean getObjectBooleanProperty(final CoreDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setObjectBooleanProperty(final CoreDataObject data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    public void applyObjectBooleanProperty(final CoreDataObject data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    protected void storeObjectBooleanField(final CoreDataObject data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    public Object invokeObjectFunction(final CoreDataObject data, final int propertyId, final List arguments) {
        throw unknownProperty(propertyId);
    }

    public boolean getDataBooleanProperty(final AudioHostApiData data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setDataBooleanProperty(final AudioHostApiData data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    protected void storeDataBooleanField(final AudioHostApiData data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    public void addDataListener(final AudioHostApiData data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    public void removeDataListener(final AudioHostApiData data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    public Object invokeDataFunction(final AudioHostApiData data, final int propertyId, final List arguments) {
        throw unknownProperty(propertyId);
    }

    public boolean getHolderBooleanProperty(final CopyHolder data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setHolderBooleanProperty(final CopyHolder data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    protected void storeHolderBooleanField(final CopyHolder data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    public void addHolderListener(final CopyHolder data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    public void removeHolderListener(final CopyHolder data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    public Object invokeHolderFunction(final CopyHolder data, final int propertyId, final List arguments) {
        throw unknownProperty(propertyId);
    }
}
