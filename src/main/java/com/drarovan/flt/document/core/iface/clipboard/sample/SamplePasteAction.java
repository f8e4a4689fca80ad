package com.drarovan.flt.document.core.iface.clipboard.sample;

import java.util.List;

import com.drarovan.base.geom.DoublePoint;

/**
 * Pasting samples into tracks over a run of cells: from the start index to the end index, forward
 * (the end index is given as forwardEnd) or backward (as backwardEnd), placed at an offset.
 */
public final class SamplePasteAction {

    private final List tracks;

    private final int startIndex;

    private final int endIndex;

    private final boolean backward;

    private final DoublePoint offset;

    private SamplePasteAction(final List tracks, final int startIndex, final int endIndex, final boolean backward,
            final DoublePoint offset) {
        this.tracks = tracks;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.backward = backward;
        this.offset = offset;
    }

    /**
     * The paste into the tracks from startIndex to the end index that is not -1, or null when
     * there is no track or neither end index is given.
     */
    public static SamplePasteAction create(final List tracks, final int startIndex, final int forwardEnd, final int backwardEnd,
            final DoublePoint offset) {
        if (tracks.isEmpty() || (forwardEnd < 0) == (backwardEnd < 0)) {
            return null;
        }
        final boolean backward = forwardEnd < 0;
        return new SamplePasteAction(tracks, startIndex, backward ? backwardEnd : forwardEnd, backward, offset);
    }

    public List getTracks() {
        return tracks;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public boolean isBackward() {
        return backward;
    }

    public DoublePoint getOffset() {
        return offset;
    }
}
