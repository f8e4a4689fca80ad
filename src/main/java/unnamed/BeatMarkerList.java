package unnamed;

import java.util.List;

/**
 * The beat markers of audio, in beat order. Inserting and removing markers is recorded for undo.
 */
public class BeatMarkerList extends TimeOrderedNode {

    @Override
    protected double timeOf(final Object item) {
        return ((BeatMarker) item).getBeat();
    }

    public List getMarkers() {
        return items();
    }

    /**
     * Inserts a marker at the beat (from the event's start) and returns it.
     */
    public BeatMarker insertAt(final double beat) {
        final BeatMarker marker = new BeatMarker(beat, false, false);
        addItem(marker);
        return marker;
    }

    public void remove(final BeatMarker marker) {
        removeItem(marker);
    }

    public int indexOf(final BeatMarker marker) {
        return sorted().indexOf(marker);
    }
}
