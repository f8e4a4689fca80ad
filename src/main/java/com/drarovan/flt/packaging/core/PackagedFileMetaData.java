/*
 * Static helpers that read and write packaging keys in a file's metadata map: the file's own
 * packaged id, the ids of packaged files it references, and a checksum of the original file. Ids
 * travel as strings and are parsed back with PackagedFileId. Parse errors are reported as invalid
 * values of the key concerned.
 */
package com.drarovan.flt.packaging.core;

import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MetaDataValues;
import com.drarovan.base.serial.file.MissingMetaDataValueException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.DebugAssert;

public final class PackagedFileMetaData {

    public static PackagedFileId readPackagedFileId(final Map metaMap) throws InvalidMetaDataValueException, MissingMetaDataValueException {
        final String idStr = MetaDataValues.readString(metaMap, "packaged_file_id", "", 1, Integer.MAX_VALUE);
        // An empty id string, including the default, yields null rather than an error.
        if (idStr.isEmpty()) {
            return null;
        }
        try {
            return PackagedFileId.parse(idStr);
        } catch (final InvalidPackagedFileIdException e) {
            throw new InvalidMetaDataValueException("packaged_file_id", e.getLocalizedMessage());
        }
    }

    public static void writePackagedFileId(final Map metaMap, final PackagedFileId packagedFileId) {
        assert DebugAssert.check(packagedFileId != null);
        metaMap.put("packaged_file_id", packagedFileId.toString());
    }

    public static List readReferencedFileIds(final Map metaMap) throws InvalidMetaDataValueException, MissingMetaDataValueException {
        final String[] ids = MetaDataValues.readStringArray(metaMap, "referenced_packaged_file_ids", false);
        if (ids == null) {
            // When there is no array, the result is the shared immutable empty list, so callers
            // must not add to it.
            return Collections.EMPTY_LIST;
        }
        final List fileIds = new ArrayList(ids.length);
        // One bad id fails the whole read.
        for (int i = 0; i < ids.length; i++) {
            try {
                final PackagedFileId id = PackagedFileId.parse(ids[i]);
                fileIds.add(id);
            } catch (final InvalidPackagedFileIdException e) {
                throw new InvalidMetaDataValueException("referenced_packaged_file_ids", e.getLocalizedMessage());
            }
        }
        return fileIds;
    }

    public static void writeReferencedFileIds(final Map metaData, final List fileIds) {
        // Sorts the caller's list in place first, so the stored order does not depend on insertion
        // order.
        IdSorting.sortFileIds(fileIds);
        final String[] ids = new String[fileIds.size()];
        int i = 0;
        for (final Iterator iter = fileIds.iterator(); iter.hasNext(); ++i) {
            final PackagedFileId fileId = (PackagedFileId)iter.next();
            ids[i] = fileId.toString();
        }
        metaData.put("referenced_packaged_file_ids", ids);
    }

    public static void writeChecksum(final Map metaData, final byte[] checksum) {
        // Stores the raw bytes as given.
        metaData.put("orig_file_checksum", checksum);
    }

}
