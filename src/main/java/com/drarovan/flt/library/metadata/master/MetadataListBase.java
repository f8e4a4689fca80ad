/*
 * Gives a metadata list one descriptor and one way to copy. Every type, context-source and
 * context-ref accessor returns the MetadataListType singleton from getDescriptor, and every copy
 * variant, clone included, returns the result of copy(), which hands this list to a new
 * NodeCopier. Item access by index goes through getItem, which casts the superclass's list item to
 * MetadataItem.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.NodeCopier;

import unnamed.ItemList;
import unnamed.ContextSource;
import unnamed.ContextRef;

public abstract class MetadataListBase extends ObjectList implements ItemList
    {

    protected MetadataListBase()
        {
        }

    protected final void hook()
        {
        }

    public MetadataList copy()
        {
        final NodeCopier copier = new NodeCopier();
        // Casting this to MetadataList means a subclass that is not a MetadataList fails here with
        // ClassCastException; a new NodeCopier is created on each call.
        return (MetadataList) copier.copy((MetadataList) this);
        }

    public MetadataListType getDescriptor()
        {
        return MetadataListType.INSTANCE;
        }

    @Override
    public List getItems()
        {
        return super.getItems();
        }

    public MetadataItem getItem(int index)
        {
        // Calls the superclass's getListItem directly, so the getListItem override below, which
        // routes back here, does not recurse; an item that is not a MetadataItem throws
        // ClassCastException.
        return (MetadataItem) super.getListItem(index);
        }

    @Override
    public ContextSource getContextSource()
        {
        return getDescriptor();
        }

    @Override
    public CoreDataObject copyCoreDataObject()
        {
        return copy();
        }

    @Override
    public ListItem getListItem(int i)
        {
        return getItem(i);
        }

    @Override
    public ObjectListType getObjectListType()
        {
        return getDescriptor();
        }

    @Override
    public ObjectList copyObjectList()
        {
        return copy();
        }

    @Override
    public CollectionItem getCollectionItem(int i)
        {
        return getItem(i);
        }

    @Override
    public ObjectCollectionType getObjectCollectionType()
        {
        return getDescriptor();
        }

    @Override
    public ObjectCollection copyObjectCollection()
        {
        return copy();
        }

    @Override
    public CompositeObjectType getCompositeObjectType()
        {
        return getDescriptor();
        }

    @Override
    public CompositeObject copyCompositeObject()
        {
        return copy();
        }

    @Override
    public MetadataObjectType getMetadataObjectType()
        {
        return getDescriptor();
        }

    @Override
    public MetadataObject copyMetadataObject()
        {
        return copy();
        }

    @Override
    public CoreNode copyCoreNode()
        {
        return copy();
        }

    @Override
    public ContextRef getContextRef()
        {
        return getDescriptor();
        }

    @Override
    public Object clone()
        {
        // Returns copy() instead of calling Object.clone, so cloning follows the same NodeCopier
        // path as the other copy methods.
        return copy();
        }

    }
