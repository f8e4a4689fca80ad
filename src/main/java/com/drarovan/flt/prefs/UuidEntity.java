/*
 * Wraps a UUID in a node. The factory create builds an instance, stores the UUID through
 * assignUuid, calls completeCreation, and with assertions on checks that the result reports
 * isCreated.
 */
package com.drarovan.flt.prefs;

import java.util.UUID;

import unnamed.UuidHolder;

public class UuidEntity extends AbstractUuidSetting
        implements UuidHolder {
    static final boolean assertionsDisabled = !UuidEntity.class.desiredAssertionStatus();

    public static UuidEntity create(UUID uuid) {
        UuidEntity uuidEntity = new UuidEntity();
        uuidEntity.initUuid(uuid);
        uuidEntity.completeCreation();
        if (!assertionsDisabled && !LIB.readCodeGenFlag(uuidEntity.isCreated()))
            throw new AssertionError();
        else
            return uuidEntity;
    }

    protected UuidEntity() {
    }

    protected final void initUuid(UUID uuid) {
        assignUuid(uuid);
    }
}
