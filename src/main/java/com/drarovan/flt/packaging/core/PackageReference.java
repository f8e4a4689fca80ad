package com.drarovan.flt.packaging.core;

/**
 * A collection read from its file: only its record.
 */
public class PackageReference extends PackageRecordReader {

    private final PackageRecord record;

    PackageReference(final CollectionInfo info) {
        record = new PackageRecord(info);
    }

    public PackageRecord getInfo() {
        return record;
    }

    @Override
    public PackageRecord getRecord() {
        return record;
    }
}
