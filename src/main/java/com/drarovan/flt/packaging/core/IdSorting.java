/*
 * Sorts raw lists of PackageId or PackagedFileId in place, using one comparator for both, so file
 * ids group under their packages.
 */
package com.drarovan.flt.packaging.core;

import java.util.List;

/**
 * The order id lists are stored in: by vendor, name and version, and file ids then by path.
 */
public final class IdSorting {

    private IdSorting() {
    }

    private static int compare(final PackageId a, final PackageId b) {
        int result = a.getVendor().compareTo(b.getVendor());
        if (result == 0) {
            result = a.getName().compareTo(b.getName());
        }
        // Versions compare as numbers, so 10 sorts after 9, while vendors and names compare as
        // strings by char value, which is case-sensitive.
        return result != 0 ? result : Integer.compare(a.getVersion(), b.getVersion());
    }

    public static void sortPackageIds(final List packageIds) {
        packageIds.sort((a, b) -> compare((PackageId) a, (PackageId) b));
    }

    public static void sortFileIds(final List fileIds) {
        fileIds.sort((a, b) -> {
            final int result = compare(((PackagedFileId) a).getPackageId(), ((PackagedFileId) b).getPackageId());
            return result != 0 ? result : ((PackagedFileId) a).getPath().compareTo(((PackagedFileId) b).getPath());
        });
    }
}
