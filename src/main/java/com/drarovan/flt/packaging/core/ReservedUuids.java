/*
 * Answers whether a UUID is one of four fixed reserved values. The set is filled once when the
 * class loads and is only read afterwards.
 */
package com.drarovan.flt.packaging.core;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class ReservedUuids {

    public static boolean isReserved(final UUID uuid) {
        return reservedUuids.contains(uuid);
    }

    private static final Set reservedUuids = new HashSet();
    static {
        reservedUuids.add(KnownUuids.FIRST_RESERVED_UUID);
        reservedUuids.add(KnownUuids.SECOND_RESERVED_UUID);
        reservedUuids.add(KnownUuids.THIRD_RESERVED_UUID);
        reservedUuids.add(KnownUuids.FOURTH_RESERVED_UUID);
    }

}
