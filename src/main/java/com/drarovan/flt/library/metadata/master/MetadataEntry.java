/*
 * Creates a metadata entry from an id, a name, file extensions, a parse flag and a list of
 * locations. They pass through init to initEntry before finishInit and a validity assertion, and
 * the object the entry references is exposed as an EntryNode.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.List;

import unnamed.EntryView;

public class MetadataEntry extends MetadataEntryBase implements EntryView
    {

    public static MetadataEntry create(String id, String name, String[] extensions, boolean canParseMetadata, List locations)
        {
        MetadataEntry cat = new MetadataEntry();
        cat.init(id, name, extensions, canParseMetadata, locations);
        cat.finishInit();
        assert MetadataModule.checkAssertion(cat.isValid());
        return cat;
        }

    protected MetadataEntry()
        {
        }

    protected final void init(String id, String name, String[] extensions, boolean canParseMetadata, List locations)
        {
        initEntry(id, name, extensions, canParseMetadata, locations);
        }

    public EntryNode getNode()
        {
        // The cast throws ClassCastException if the referenced object is not an EntryNode; a null
        // reference comes back as null.
        return (EntryNode) getReferencedObject();
        }

    }
