package com.drarovan.flt.prefs;

/**
 * The channel record, as a channel's copy is made (AbstractChannel.copy).
 */
public abstract class ChannelCopy extends AbstractChannel {
}
