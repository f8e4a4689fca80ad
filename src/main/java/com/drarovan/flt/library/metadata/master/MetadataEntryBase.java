package com.drarovan.flt.library.metadata.master;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.CoreNode;

import unnamed.ContextSource;

/**
 * The record of a preset file type (type ApplicationPresetFileType): its id, name, file
 * extensions, whether its metadata can be parsed, and the locations where its files are found
 * (shared with other records, not owned).
 */
public abstract class MetadataEntryBase extends CoreNode {

    String id;

    String name;

    String[] extensions;

    boolean canParseMetadata;

    List locations = new ArrayList();

    protected final void initEntry(final String id, final String name, final String[] extensions,
            final boolean canParseMetadata, final List locations) {
        this.id = id;
        this.name = name;
        this.extensions = extensions;
        this.canParseMetadata = canParseMetadata;
        this.locations = new ArrayList(locations);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String[] getExtensions() {
        return extensions;
    }

    public boolean getCanParseMetadata() {
        return canParseMetadata;
    }

    public List getLocations() {
        return locations;
    }

    public int getLocationCount() {
        return locations.size();
    }

    public LocationNode getLocation(final int index) {
        return (LocationNode) locations.get(index);
    }

    public int indexOfLocation(final LocationNode location) {
        return locations.indexOf(location);
    }

    /**
     * The node that holds this entry.
     */
    public CoreNode getReferencedObject() {
        return getOwner();
    }

    @Override
    public ContextSource getContextSource() {
        return ApplicationPresetFileType.INSTANCE;
    }
}
