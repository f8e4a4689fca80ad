/*
 * Adds indexed item access and casts its type and copy down to collection types; each cast throws
 * ClassCastException when the underlying object is another kind.
 */
package com.drarovan.flt.library.metadata.master;

/**
 * A composite object holding a collection of items.
 */
public abstract class ObjectCollection extends CompositeObject {

    public abstract CollectionItem getCollectionItem(int index);

    public ObjectCollectionType getObjectCollectionType() {
        return (ObjectCollectionType) getCompositeObjectType();
    }

    public ObjectCollection copyObjectCollection() {
        return (ObjectCollection) copyCompositeObject();
    }
}
