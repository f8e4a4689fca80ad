package com.drarovan.flt.library.metadata.master;

import java.util.List;

import unnamed.EntryView;

public class MetadataEntry extends MetadataEntryBase implements EntryView
    {

    /**
     * The result is checked for validity only when assertions are enabled.
     */
    public static MetadataEntry create(String name, String path, String[] fileTypes, boolean isFactorySound, List children)
        {
        MetadataEntry cat = new MetadataEntry();
        // fileTypes is passed on as the typeTags parameter.
        cat.init(name, path, fileTypes, isFactorySound, children);
        cat.finishInit();
        assert MetadataModule.checkAssertion(cat.isValid());
        return cat;
        }

    protected MetadataEntry()
        {
        }

    protected final void init(String name, String path, String[] typeTags, boolean isFactorySound, List children)
        {
        initEntry(name, path, typeTags, isFactorySound, children);
        }

    /**
     * Throws ClassCastException if the referenced object is not an EntryNode. A null reference
     * passes the cast and is returned as null.
     */
    public EntryNode getNode()
        {
        return (EntryNode) getReferencedObject();
        }

    }
