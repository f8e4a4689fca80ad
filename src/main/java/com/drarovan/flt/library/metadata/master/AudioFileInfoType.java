package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "audio_file_info", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class AudioFileInfoType extends ContextSource {

    public static final AudioFileInfoType INSTANCE = new AudioFileInfoType();

    private AudioFileInfoType() {
        super("audio_file_info", 0);
    }
}
