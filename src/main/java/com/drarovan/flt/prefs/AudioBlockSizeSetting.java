/*
 * Describes one settings context that holds a single integer setting under id 3982 and keeps that
 * setting's value in IndexedCopy state objects. populate binds the context to the block-size
 * source from the application's audio settings. collectSettings registers the lazily built setting
 * and flags the context, and affectsEngine agrees by returning false. Every node and copy this
 * context reads or writes is cast to IndexedCopy, and createNode provides for that by building
 * IndexedCopy instances through newState.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.ContextSource;
import unnamed.IntSetting;

public class AudioBlockSizeSetting extends ContextSource {

    public final static AudioBlockSizeSetting INSTANCE = new AudioBlockSizeSetting();

    /**
     * Static, so every caller gets the same setting; getBlockSize builds it on first use, with
     * INSTANCE as its owner.
     */
    private static IntSetting blockSize = null;

    private AudioBlockSizeSetting() {
        super("audio_block_size", 834);
    }

    @Override
    public void populate() {
        bind(getApplication().getAudioSettings().getBlockSizeSource());
    }

    @Override
    protected void collectSettings(List siblings) {
        super.collectSettings(siblings);
        addSetting(getBlockSize(), siblings);
        setProperty("not_engine", Boolean.TRUE);        // indicate that settings of this context do not influence the engine
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public Class getStateClass() {
        return IndexedCopy.class;
    }

    protected IndexedCopy newState() {
        return new IndexedCopy();
    }

    @Override
    public boolean affectsEngine() {
        return false;
    }

    public IntSetting getBlockSize() {
        if (blockSize == null) {
            blockSize = new IntSetting("block_size", 3982, INSTANCE, null, 264, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert LIB.readCodeGenFlag(blockSize != null);
        return blockSize;
    }

    /**
     * Only id 3982 is handled here, by writing slotIndex. Any other id goes through super to the
     * parent's writeValue, which skips the override below and so does not loop back into this
     * method.
     */
    protected void setStateValue(IndexedCopy state, int id, int value) {
        assert LIB.readCodeGenFlag(state != null);
        assert LIB.readCodeGenFlag(id != 0);
        switch (id) {
            case 3982:
                state.slotIndex = value;
                break;
            default:
                super.writeValue(state, id, value);
                break;
        }
    }

    /**
     * Reads id 14 as the node id and id 3982 as the slot index; any other id falls through to the
     * parent's readValue.
     */
    public int getStateValue(IndexedCopy state, int id) {
        assert LIB.readCodeGenFlag(state != null);
        assert LIB.readCodeGenFlag(id != 0);
        switch (id) {
            case 14:
                return state.getNodeId();
            case 3982:
                return state.getSlotIndex();
            default:
                return super.readValue(state, id);
        }
    }

    /**
     * The four node and copy accessors all route into the two state methods above; a node that is
     * not an IndexedCopy fails the cast with ClassCastException.
     */
    @Override
    protected void writeValue(com.drarovan.ramona.core.CoreNode node, int id, int value) {
        setStateValue((IndexedCopy) node, id, value);
    }

    @Override
    public int readValue(com.drarovan.ramona.core.CoreNode node, int id) {
        return getStateValue((IndexedCopy) node, id);
    }

    @Override
    protected void writeCopyValue(com.drarovan.ramona.core.NodeCopy copy, int id, int value) {
        setStateValue((IndexedCopy) copy, id, value);
    }

    @Override
    public int readCopyValue(com.drarovan.ramona.core.NodeCopy copy, int id) {
        return getStateValue((IndexedCopy) copy, id);
    }

    @Override
    protected com.drarovan.ramona.core.CoreNode createNode() {
        return newState();
    }
}
