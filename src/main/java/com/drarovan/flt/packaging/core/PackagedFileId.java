package com.drarovan.flt.packaging.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.StringUtil;

/**
 * Id of a file in a package: the package id, '/', and the file's path in the package, as in
 * "acme/drums:2/samples/kick.wav". Lists are joined with ';'.
 */
public class PackagedFileId implements HasPackageId {

    private final PackageId packageId;

    private final String path;

    public PackagedFileId(final PackageId packageId, final String path) {
        this.packageId = packageId;
        this.path = path;
    }

    /**
     * The package id ends at the second '/'; the path after it must not be empty.
     */
    public static PackagedFileId parse(final String input) throws InvalidPackagedFileIdException {
        final int slash = input.indexOf('/');
        final int pos = slash == -1 ? -1 : input.indexOf('/', slash + 1);
        if (pos == -1 || pos == input.length() - 1) {
            throw new InvalidPackagedFileIdException(input, "no path after the package id");
        }
        try {
            return new PackagedFileId(PackageId.parse(input.substring(0, pos)), input.substring(pos + 1));
        } catch (final InvalidPackageIdException e) {
            throw new InvalidPackagedFileIdException(input, e.getLocalizedMessage());
        }
    }

    /**
     * The ids of a ';'-separated list; empty pieces are skipped.
     */
    public static List parseList(final String input) throws InvalidPackagedFileIdException {
        final List fileIds = new ArrayList();
        for (final String piece : StringUtil.split(input, ";", true)) {
            if (!piece.isEmpty()) {
                fileIds.add(parse(piece));
            }
        }
        return fileIds;
    }

    public static String join(final Collection fileIds) {
        return (String) fileIds.stream().map(String::valueOf).collect(Collectors.joining(";"));
    }

    @Override
    public PackageId getPackageId() {
        return packageId;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof PackagedFileId && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return packageId + "/" + path;
    }
}
