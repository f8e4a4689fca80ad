/*
 * Wraps a UUID so that device ids parse from, print to and sort by its standard text. parseList
 * and join are inverse for well-formed input.
 */
package com.drarovan.flt.device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.UUID;

import unnamed.StringUtil;

/**
 * Id of a device: its UUID, written in the standard UUID form. Lists are joined with ';'.
 */
public class DeviceId implements Comparable {

    private final UUID uuid;

    public DeviceId(final UUID uuid) {
        this.uuid = uuid;
    }

    public static DeviceId parse(final String input) throws InvalidDeviceIdException {
        try {
            // UUID.fromString accepts upper case, but toString prints lower case, so a parsed id
            // prints in lower case.
            return new DeviceId(UUID.fromString(input));
        } catch (final IllegalArgumentException e) {
            throw new InvalidDeviceIdException(input, "not a UUID");
        }
    }

    /**
     * The ids of a ';'-separated list; empty pieces are skipped.
     */
    public static List parseList(final String input) throws InvalidDeviceIdException {
        final List ids = new ArrayList();
        // For example, "a;;b" yields the pieces "a", "" and "b". The empty piece is skipped, and a
        // piece that is not a UUID throws, discarding the ids already parsed.
        for (final String piece : StringUtil.split(input, ";", true)) {
            if (!piece.isEmpty()) {
                ids.add(parse(piece));
            }
        }
        return ids;
    }

    public static String join(final Collection deviceIds) {
        return (String) deviceIds.stream().map(String::valueOf).collect(Collectors.joining(";"));
    }

    public UUID getUuid() {
        return uuid;
    }

    @Override
    public int compareTo(final Object other) {
        // Orders by text, not by UUID.compareTo, which compares signed halves. The result is
        // consistent with equals because each UUID has exactly one text form.
        return toString().compareTo(other.toString());
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof DeviceId && uuid.equals(((DeviceId) other).uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String toString() {
        return uuid.toString();
    }
}
