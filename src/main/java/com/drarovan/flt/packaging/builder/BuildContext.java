package com.drarovan.flt.packaging.builder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.drarovan.flt.packaging.core.HasPackageId;
import com.drarovan.flt.packaging.core.PackageId;

/**
 * One run of the build: the packages the repository already holds, and the targets built in this
 * run.
 */
public class BuildContext {

    private final List packages;

    private final Set built = new HashSet();

    /**
     * @param packages what the repository holds (records or ids)
     */
    public BuildContext(final List packages) {
        this.packages = packages;
    }

    /**
     * The id a package gets when it is built: the version after the highest one the repository
     * holds of it, or version 1.
     */
    public PackageId nextVersion(final PackageId packageId) {
        PackageId latest = packageId.withoutVersion();
        for (final Object item : packages) {
            final PackageId id = ((HasPackageId) item).getPackageId();
            if (id.sameNameAs(packageId) && id.getVersion() > latest.getVersion()) {
                latest = id;
            }
        }
        return latest.nextVersion();
    }

    public boolean isBuilt(final PackageTarget target) {
        return built.contains(target);
    }

    void setBuilt(final PackageTarget target) {
        built.add(target);
    }
}
