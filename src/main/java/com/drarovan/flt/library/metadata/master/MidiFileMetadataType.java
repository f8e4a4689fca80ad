package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "midi_file_metadata", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class MidiFileMetadataType extends ContextSource {

    public static final MidiFileMetadataType INSTANCE = new MidiFileMetadataType();

    private MidiFileMetadataType() {
        super("midi_file_metadata", 0);
    }
}
