/*
 * Value type for a vendor, name and version triple, with parsing and printing in the
 * vendor/name:version form, list forms joined by semicolons, and equality over all three parts.
 * Parsing and toString agree, so join can check in assertion builds that its output parses back to
 * the same ids. sameNameAs ignores the version and is the basis of supersedes and of the
 * self-reference checks in PackageInfo.
 */
package com.drarovan.flt.packaging.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.DebugAssert;
import unnamed.InvalidNumberException;
import unnamed.StringUtil;

/**
 * Id of a package.
 *
 * String representation is "vendor/name:version" where vendor and name is the vendor and name of the package;
 * the version part is left out when the version is 1.
 */
public class PackageId implements HasPackageId {

    @Override
    public PackageId getPackageId() {
        return this;
    }

    public static PackageId parse(final String input) throws InvalidPackageIdException {
        // The vendor is everything before the first '/', and the name runs to the last ':' if
        // there is one. For example, acme/drums:3 gives vendor acme, name drums and version 3,
        // while acme/drums gives version 1.
        final int pos = input.indexOf('/');
        if (pos == -1) {
            throw new InvalidPackageIdException(input, "'/' not found");
        }
        final String vendor = input.substring(0, pos);
        final int pos2 = input.lastIndexOf(':');
        final String name;
        final int version;
        if (pos2 == -1) {
            name = input.substring(pos+1);
            if (name.isEmpty()) {
                throw new InvalidPackageIdException(input, "Empty name");
            }
            version = 1;
        } else if (pos2 > pos + 1) {
            name = input.substring(pos+1, pos2);
            final String versionStr = input.substring(pos2 + 1);
            try {
                version = StringUtil.parseInt(versionStr);
                // Zero and negative versions are rejected here, so a :0 suffix is never accepted.
                if (version < 1) {
                    throw new InvalidPackageIdException(input, "Invalid version number: "+version);
                }
            } catch (final InvalidNumberException e) {
                throw new InvalidPackageIdException(input, "Invalid version number: "+e.getLocalizedMessage());
            }
        } else {
            throw new InvalidPackageIdException(input, "':' not found");
        }
        return new PackageId(vendor, name, version);
    }

    public static List parseList(final String input) throws InvalidPackageIdException {
        final String[] packageStrings = StringUtil.split(input, ";", true);
        final List packageIds = new ArrayList(packageStrings.length);
        for (final String packageString : packageStrings) {
            // Empty segments, such as those from a trailing ';', are skipped, and any bad segment
            // fails the whole list.
            if (!packageString.isEmpty()) {
                final PackageId packageId = parse(packageString);
                packageIds.add(packageId);
            }
        }
        return packageIds;
    }

    public static String join(final Collection packageIds) {
        // The factor 50 only sets the builder's initial capacity.
        final StringBuilder builder = new StringBuilder(packageIds.size() * 50);
        boolean first = true;
        for (final Iterator iter = packageIds.iterator(); iter.hasNext(); ) {
            final PackageId packageId = (PackageId)iter.next();
            if (!first) {
                builder.append(";");
            }
            builder.append(packageId.toString());
            first = false;
        }
        final String result = builder.toString();
        try {
            // Round-trip check that runs only with assertions enabled. It relies on ids containing
            // no '/', ':' or ';', which the constructor asserts.
            assert DebugAssert.check(parseList(result).equals(packageIds));
        } catch (final InvalidPackageIdException e) {
            assert DebugAssert.check(false);
        }
        return result;
    }

    public PackageId(final String vendor, final String name, final int version) {
        // Separator characters would break the string form, so vendor and name must not contain
        // them. This is checked only with assertions enabled.
        assert DebugAssert.check(!vendor.contains("/"));
        assert DebugAssert.check(!vendor.contains(":"));
        assert DebugAssert.check(!vendor.contains(";"));
        assert DebugAssert.check(!name.contains("/"));
        assert DebugAssert.check(!name.contains(":"));
        assert DebugAssert.check(!name.contains(";"));
        this.vendor = vendor;
        this.name = name;
        this.version = version;
    }

    public String getVendor() {
        return vendor;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    public PackageId withoutVersion() {
        // Same vendor and name with version 0, which prints as vendor/name:0.
        return new PackageId(vendor, name, 0);
    }

    public PackageId nextVersion() {
        return new PackageId(vendor, name, version + 1);
    }

    public PackageId previousVersion() {
        assert DebugAssert.check(version > 0);
        return new PackageId(vendor, name, version - 1);
    }

    @Override
    public String toString() {
        // Version 1 is printed without a suffix, matching parse's default, so acme/drums and
        // acme/drums:1 denote the same id.
        if (version == 1) {
            return vendor + "/" + name;
        }
        return vendor + "/" + name + ":" + version;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj != null && obj instanceof PackageId) {
            final PackageId other = (PackageId)obj;
            return sameNameAs(other) && version == other.version;
        }
        return false;
    }

    public boolean sameNameAs(final PackageId other) {
        return vendor.equals(other.vendor) && name.equals(other.name);
    }

    public boolean supersedes(final PackageId other) {
        // True for the same name at an equal or higher version, so drums:3 supersedes both drums:2
        // and itself.
        return sameNameAs(other) && version >= other.getVersion();
    }

    @Override
    public int hashCode() {
        // Hashing the printed form keeps equal ids on equal hashes, since equal ids print the
        // same.
        return toString().hashCode();
    }

    private final String vendor;
    private final String name;
    private final int version;

}
