/*
 * Holds a package's descriptive metadata, read from a JSON info file through load or the
 * constructor and written back out through writeFields. The constructor reads every field with a
 * fallback, so absent keys give empty strings, false or null versions rather than errors. JSON
 * errors and version parse errors are both rethrown as PackageBuilderException. It also checks the
 * version range: a max version must be a release, and min may not exceed max. After construction
 * only setMinVersion changes the object.
 */
package com.drarovan.flt.packaging.builder;

import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.json.parser.JsonParser;
import com.drarovan.base.json.scanner.JSONException;

import java.io.IOException;

import unnamed.InvalidVersionException;
import unnamed.ReleaseType;
import unnamed.Version;
import unnamed.VirtualFile;

public class PackageInfo extends com.drarovan.base.json.parser.JsonWritable
{
    public static PackageInfo load(final VirtualFile file, final String vendor, final String vendorUrl)
        throws PackageBuilderException, IOException
    {
        try
        {
            final JsonObject tree = JsonParser.parseFile(file);
            return new PackageInfo(tree, vendor, vendorUrl);
        }
        catch (final JSONException e)
        {
            // Only parse failures are wrapped, with the file name added; an IOException from
            // reading the file passes through unchanged.
            throw new PackageBuilderException("Could not load file " + file.toString() + ": " + e.getLocalizedMessage());
        }
    }

    public PackageInfo(final JsonObject tree, final String defVendor, final String defVendorUrl)
        throws PackageBuilderException
    {
        try
        {
            vendor = tree.getString("vendor", defVendor);
            // The default vendor URL is inherited only when the vendor is the default one; a file
            // naming another vendor without vendor_url gets an empty URL rather than the default
            // vendor's.
            if (vendor.equals(defVendor))
                vendorUrl = tree.getString("vendor_url", defVendorUrl);
            else
                vendorUrl = tree.getString("vendor_url", "");
            description = tree.getString("description", "");
            keywords = tree.getString("keywords", "");
            collection = tree.hasFlag("collection");
            packUrl = tree.getString("pack_url", "");
            legacy = tree.getBoolean("legacy", false);

            // The cast selects the String overload of getString; a missing key returns null and
            // leaves minVersion null.
            final String minVersionText = tree.getString("min_version", (String) null);
            if (minVersionText != null)
                minVersion = Version.parse(minVersionText);

            final String maxVersionText = tree.getString("max_version", (String) null);
            if (maxVersionText != null)
            {
                maxVersion = Version.parse(maxVersionText);
                // Only the max version must be a release; the min version may be of any release
                // type.
                if (maxVersion.getReleaseType() != ReleaseType.RELEASE)
                    throw new PackageBuilderException("Max version must be a release version");
            }

            if (minVersion != null && maxVersion != null)
            {
                final int versionCompare = minVersion.compareTo(maxVersion);
                // Only a strictly greater min is rejected, so min equal to max is a valid
                // single-version range.
                if (versionCompare > 0)
                    throw new PackageBuilderException("Min version must be less than max version");
            }
        }
        catch (final JSONException e)
        {
            throw new PackageBuilderException(e.getLocalizedMessage());
        }
        catch (final InvalidVersionException e)
        {
            throw new PackageBuilderException(e.getLocalizedMessage());
        }
    }

    /**
     * Description and keywords are always written, even when empty; legacy and collection only
     * when true, strings only when non-blank, versions only when set, so omitted keys read back as
     * the constructor's defaults.
     */
    @Override
    protected void writeFields(final JsonObject tree)
    {
        tree.putString("description", description);
        tree.putString("keywords", keywords);
        if (legacy)
            tree.putBoolean("legacy", legacy);
        if (vendor != null && !vendor.isBlank())
            tree.putString("vendor", vendor);
        if (vendorUrl != null && !vendorUrl.isBlank())
            tree.putString("vendor_url", vendorUrl);
        if (packUrl != null && !packUrl.isBlank())
            tree.putString("pack_url", packUrl);
        if (collection)
            tree.putBoolean("collection", true);
        if (minVersion != null)
            tree.putString("min_version", minVersion.toString());
        if (maxVersion != null)
            tree.putString("max_version", maxVersion.toString());
    }

    public boolean isCollection()
    {
        return collection;
    }

    public boolean isLegacy()
    {
        return legacy;
    }

    public String getDescription()
    {
        return description;
    }

    public String getKeywords()
    {
        return keywords;
    }

    public String getVendor()
    {
        return vendor;
    }

    public String getVendorUrl()
    {
        return vendorUrl;
    }

    public String getPackUrl()
    {
        return packUrl;
    }

    public Version getMinVersion()
    {
        return minVersion;
    }

    /**
     * Unlike the constructor, this performs no comparison with maxVersion.
     */
    public void setMinVersion(final Version versionId)
    {
        minVersion = versionId;
    }

    public Version getMaxVersion()
    {
        return maxVersion;
    }

    private String vendor;
    private String vendorUrl;
    private String packUrl;
    private String description;
    private String keywords;
    private boolean collection;
    /**
     * Null when the info file has no min_version key; maxVersion likewise for max_version.
     */
    private Version minVersion;
    private Version maxVersion;
    private boolean legacy;
}
