/*
 * Holds one index entry and converts it to and from the index's JSON. writeFields puts each field
 * under a snake_case key and is the hook ContentPackageRecord extends. A record built from an info
 * file copies its id, title, description and required packages. One read from the index also
 * restores keywords, URLs and the legacy flag, passing "" or false as their defaults. The id,
 * title and required packages are fixed after construction; the other fields have setters.
 */
package com.drarovan.flt.packaging.core;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.json.parser.JsonWritable;
import com.drarovan.base.json.scanner.JSONException;

/**
 * A package as the repository index lists it: its id, title, description and required packages
 * from its info file, and the keywords, vendor and pack URLs and legacy flag the build gives it
 * (empty and false until then). This class records collections; ContentPackageRecord records
 * content packages.
 */
public class PackageRecord extends JsonWritable implements HasPackageId {

    /**
     * The id is not among the written fields: PackageIndex stores it as the key of the record's
     * object and passes it back in on load.
     */
    private final PackageId packageId;

    private final String title;

    private final List requiredPackages;

    private String description;

    private String keywords = "";

    private String vendorUrl = "";

    private String packUrl = "";

    private boolean legacy;

    public PackageRecord(final AbstractPackageInfo info) {
        packageId = info.getPackageId();
        title = info.getTitle();
        description = info.getDescription();
        // Copies the info's list, so later changes to that list do not reach the record.
        requiredPackages = new ArrayList(info.getRequiredPackages());
    }

    /**
     * The record as the index stores it under its id.
     */
    public PackageRecord(final PackageId packageId, final JsonObject tree) throws JSONException, InvalidPackageIdException {
        this.packageId = packageId;
        title = tree.getString("title", "");
        description = tree.getString("description", "");
        keywords = tree.getString("keywords", "");
        vendorUrl = tree.getString("vendor_url", "");
        packUrl = tree.getString("pack_url", "");
        legacy = tree.getBoolean("legacy", false);
        // Required packages are kept in the index as one string, built by PackageId.join and split
        // again by PackageId.parseList; an id that parseList rejects fails the whole record.
        requiredPackages = PackageId.parseList(tree.getString("required_packages", ""));
    }

    @Override
    protected void writeFields(final JsonObject tree) {
        tree.putString("title", title);
        tree.putString("description", description);
        tree.putString("keywords", keywords);
        tree.putString("vendor_url", vendorUrl);
        tree.putString("pack_url", packUrl);
        tree.putBoolean("legacy", legacy);
        tree.putString("required_packages", PackageId.join(requiredPackages));
    }

    @Override
    public PackageId getPackageId() {
        return packageId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(final String keywords) {
        this.keywords = keywords;
    }

    public String getVendorUrl() {
        return vendorUrl;
    }

    public void setVendorUrl(final String vendorUrl) {
        this.vendorUrl = vendorUrl;
    }

    public String getPackUrl() {
        return packUrl;
    }

    public void setPackUrl(final String packUrl) {
        this.packUrl = packUrl;
    }

    public boolean isLegacy() {
        return legacy;
    }

    public void setLegacy(final boolean legacy) {
        this.legacy = legacy;
    }
}
