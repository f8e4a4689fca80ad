/*
 * Builds a collection package: it keeps an ordered list of member package targets, and writeTo
 * records each member's package id in a collection file produced by CollectionWriter, then calls
 * finish. Which id is recorded depends on the shared BuildContext. If a member was not built in
 * this run, the id of its previous version is recorded instead of its current one.
 */
package com.drarovan.flt.packaging.builder;

import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.flt.packaging.core.InvalidPackageIdException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.VirtualFile;

public class PackageAssembler extends PackageTarget
{
    public PackageAssembler(
        final BuildContext store, final VirtualFile rootDir, final PackageInfo info)
        throws InvalidPackageIdException, IOException
    {
        super(store, rootDir, info);
    }

    public List getEntries()
    {
        // Callers get a read-only view, so addEntry is the only way members join the list.
        return Collections.unmodifiableList(entries);
    }

    public void addEntry(final PackageTarget entry)
    {
        entries.add(entry);
    }

    public void writeTo(final VirtualFile outFile) throws IOException
    {
        final PackageInfo info = getPackageInfo();
        final com.drarovan.flt.packaging.core.CollectionWriter collectionWriter = new com.drarovan.flt.packaging.core.CollectionWriter(
            getPackageId(),
            getPackageId().getName(),
            info.getDescription(),
            "", info.getVendor(), false);

        for (final PackageTarget entry: (List<PackageTarget>) entries)
        {
            final PackageId id;
            // Example: a member at version 5 that the context does not report as built is listed
            // as previousVersion() of that id rather than version 5.
            if (getContext().isBuilt(entry))
                id = entry.getPackageId();
            else
                id = entry.getPackageId().previousVersion();
            collectionWriter.addPackage(id);
        }

        collectionWriter.write(outFile);

        // finish runs only after the collection file has been written without an exception.
        finish();
    }

    /**
     * Raw list holding PackageTarget objects; insertion order is the order the ids appear in the
     * collection file.
     */
    private final List entries = new ArrayList();
}
