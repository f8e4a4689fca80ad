package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.ramona.core.CoreNode;

/**
 * The beat markers of audio, in beat order. Inserting and removing markers is recorded for undo.
 */
public class BeatMarkerList extends CoreNode {

    private static final String MARKERS = "markers";

    private List markers = new ArrayList();

    private List sorted() {
        markers.sort((a, b) -> Double.compare(((BeatMarker) a).getBeat(), ((BeatMarker) b).getBeat()));
        return markers;
    }

    public List getMarkers() {
        return Collections.unmodifiableList(sorted());
    }

    /**
     * Inserts a marker at the beat (from the event's start) and returns it.
     */
    public BeatMarker insertAt(final double beat) {
        final BeatMarker marker = new BeatMarker(beat, false, false);
        recordChange(MARKERS, this, new ArrayList(markers));
        markers.add(marker);
        adoptChild(null, marker);
        return marker;
    }

    public void remove(final BeatMarker marker) {
        if (markers.contains(marker)) {
            recordChange(MARKERS, this, new ArrayList(markers));
            markers.remove(marker);
            releaseChild(marker);
        }
    }

    public int indexOf(final BeatMarker marker) {
        return sorted().indexOf(marker);
    }

    @Override
    public void restoreValue(final Object property, final Object value) {
        if (MARKERS.equals(property)) {
            markers = restoreChildren(markers, (List) value);
        } else {
            super.restoreValue(property, value);
        }
    }
}
