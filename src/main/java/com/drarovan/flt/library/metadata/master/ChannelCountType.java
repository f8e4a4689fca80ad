package com.drarovan.flt.library.metadata.master;

import unnamed.ContextSource;

/**
 * The metadata type "channel_count", registered by MetadataModule; this fragment holds no
 * properties of its own for it.
 */
public class ChannelCountType extends ContextSource {

    public static final ChannelCountType INSTANCE = new ChannelCountType();

    private ChannelCountType() {
        super("channel_count", 0);
    }
}
