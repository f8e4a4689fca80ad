/*
 * Holds the metadata of a collection, a package entry whose content is only a list of other
 * package ids. The list either comes from the semicolon-separated "required_packages" string of an
 * info object or starts empty and grows through addRequiredPackage, which re-sorts it after every
 * insert. writeJson writes the list back in the same string form, next to a "collection" flag set
 * to true.
 */
package com.drarovan.flt.packaging.core;

import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.json.scanner.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DebugAssert;

public class CollectionInfo extends AbstractPackageInfo {

    public CollectionInfo(final JsonObject metaData) throws InvalidInfoFileException {
        super(metaData);
        try {
            // The key must be present. JSON errors and id errors are both rethrown as
            // InvalidInfoFileException, which carries only the message text.
            requiredPackages = PackageId.parseList(metaData.requireString("required_packages"));
        } catch (final JSONException e) {
            throw new InvalidInfoFileException(e.getLocalizedMessage());
        } catch (final InvalidPackageIdException e) {
            throw new InvalidInfoFileException(e.getLocalizedMessage());
        }
    }

    public CollectionInfo(final String vendorName, final String name, final String title, final String description, final int version, final String notes, final String authors, final boolean isHidden) {
        super(vendorName, name, title, description, version, notes, authors, isHidden);
        requiredPackages = new ArrayList();
    }
    public CollectionInfo(
            final PackageId packageId,
            final String title,
            final String description,
            final String notes,
            final String vendorName,
            final boolean isHidden
    ) {
        // The id supplies vendor, name and version, and vendorName is passed on in the authors
        // position.
        this(packageId.getVendor(), packageId.getName(), title, description, packageId.getVersion(), notes, vendorName, isHidden);
    }

    @Override
    protected void writeJson(final JsonObject metaData) {
        super.writeJson(metaData);
        metaData.putBoolean("collection", true);
        metaData.putString("required_packages", PackageId.join(requiredPackages));
    }

    @Override
    public boolean isCollection() {
        return true;
    }

    @Override
    public List getRequiredPackages() {
        // Read-only view over the live list, so later adds and removes show through it.
        return Collections.unmodifiableList(requiredPackages);
    }

    public void addRequiredPackage(final PackageId packageId) {
        assert DebugAssert.check(packageId != null);
        requiredPackages.add(packageId);
        // The list is re-sorted on every add, and duplicates are not filtered out.
        IdSorting.sortPackageIds(requiredPackages);
    }

    public void removeRequiredPackage(final PackageId packageId) {
        assert DebugAssert.check(packageId != null);
        assert DebugAssert.check(requiredPackages.contains(packageId));
        // The id must already be in the list, which is checked only when assertions are enabled.
        requiredPackages.remove(packageId);
    }

    private final List requiredPackages;

}
