package com.drarovan.flt.library.metadata.master;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContextSource;
import unnamed.ValueListener2;

/**
 * Type descriptor of metadata whose data objects are MetadataObjects. The fields its types add
 * in their first pass go to the shared fieldList. The MetadataObject overloads end, like the
 * base's, in the default for an unknown id.
 */
public abstract class AbstractMetadata extends ContextSource {

    protected static final List fieldList = new ArrayList();

    protected AbstractMetadata(final String name, final int id) {
        super(name, id);
    }

    public String getStringField(final MetadataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    protected void setStringField(final MetadataObject data, final int propertyId, final String value) {
        throw unknownProperty(propertyId);
    }

    public void setStringFieldById(final MetadataObject data, final int propertyId, final String value) {
        throw unknownProperty(propertyId);
    }

    public void setStringFieldByIdAlt(final MetadataObject data, final int propertyId, final String value) {
        throw unknownProperty(propertyId);
    }

    public void setTypedField(final MetadataObject data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }

    public void setTypedFieldById(final MetadataObject data, final int propertyId, final ValueListener2 listener) {
        throw unknownProperty(propertyId);
    }
}
