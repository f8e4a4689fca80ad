/*
 * Routes the boolean property and listener accessors that the host API type base calls on a data
 * object to methods under the names its subclass types override. Each override forwards the same
 * data, property id and value or listener unchanged. Every forwarding target throws
 * unknownProperty for the id unless a subclass replaces it, and so do the parallel families keyed
 * by HostApiSettings and PrefsNode. A subclass therefore answers only for the property ids it
 * defines, and an id that reaches this class unanswered fails instead of being ignored.
 */
package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreDataObject;

import unnamed.ValueListener2;

/**
 * The host API type base under another name (see AudioHostApiType), with the record accessors
 * under the names its types override; the base's accessors reach them.
 */
public abstract class HostApiType extends AudioHostApiType {

    protected HostApiType(final String name, final int id) {
        super(name, id);
    }

    @Override
    public boolean getObjectBooleanProperty(final CoreDataObject data, final int propertyId) {
        return getRefBool(data, propertyId);
    }

    @Override
    public void setObjectBooleanProperty(final CoreDataObject data, final int propertyId, final boolean value) {
        setRefBool(data, propertyId, value);
    }

    @Override
    public void applyObjectBooleanProperty(final CoreDataObject data, final int propertyId, final boolean value) {
        applyRefBool(data, propertyId, value);
    }

    /**
     * Storing a field without going through the public setter goes to setRefFlag, which is kept
     * protected like the method it serves.
     */
    @Override
    protected void storeObjectBooleanField(final CoreDataObject data, final int propertyId, final boolean value) {
        setRefFlag(data, propertyId, value);
    }

    @Override
    public void addObjectListener(final CoreDataObject data, final int propertyId, final ValueListener2 listener) {
        bindRefProperty(data, propertyId, listener);
    }

    @Override
    public void removeObjectListener(final CoreDataObject data, final int propertyId, final ValueListener2 listener) {
        // Removing a listener is routed to setRefProperty, the partner of the bindRefProperty call
        // that the add path uses.
        setRefProperty(data, propertyId, listener);
    }

    // The defaults end the chain: the type has no such property.

    public boolean getRefBool(final CoreDataObject data, final int propertyId) {
        // Throws whatever unknownProperty builds for the id, so a subclass override that does not
        // match the id should pass it to super to reach this.
        throw unknownProperty(propertyId);
    }

    public void setRefBool(final CoreDataObject data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    public void applyRefBool(final CoreDataObject data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    protected void setRefFlag(final CoreDataObject data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    public void bindRefProperty(final CoreDataObject data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    public void setRefProperty(final CoreDataObject data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    /**
     * The HostApiSettings family mirrors the data-object accessors for settings records; no
     * override in this class forwards to it.
     */
    public boolean getStateBool(final HostApiSettings data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setStateBool(final HostApiSettings data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    protected void applyStateBool(final HostApiSettings data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    public void bindStateProperty(final HostApiSettings data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    public void setStateProperty(final HostApiSettings data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    /**
     * The PrefsNode family is the same set of accessors for preference nodes, and it likewise
     * throws until a subclass overrides it.
     */
    public boolean getNodeBool(final PrefsNode data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void applyNodeBool(final PrefsNode data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    protected void setNodeBool(final PrefsNode data, final int propertyId, final boolean value) {
        throw unknownProperty(propertyId);
    }

    public void bindNodeProperty(final PrefsNode data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    public void setNodeProperty(final PrefsNode data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }
}
