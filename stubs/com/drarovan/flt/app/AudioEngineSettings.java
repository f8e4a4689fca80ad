package com.drarovan.flt.app;

/**
 * Stand-in: the audio engine's settings, as the preferences reach them through the application.
 * The engine is not part of this program; this only hands out the source of the block size it
 * renders with, which the block size setting is bound to.
 */
public final class AudioEngineSettings {

    /**
     * The engine's block size, as a value a setting can be bound to.
     */
    public static final class BlockSizeSource {
    }

    private final BlockSizeSource blockSizeSource = new BlockSizeSource();

    public BlockSizeSource getBlockSizeSource() {
        return blockSizeSource;
    }
}
