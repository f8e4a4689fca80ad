package unnamed;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * A beat marker as a hit test found it. Two are equal when they are of the same marker.
 */
public class BeatMarkerHit implements CoreDataObject {

    private final BeatMarker marker;

    public BeatMarkerHit(final BeatMarker marker) {
        this.marker = marker;
    }

    public BeatMarker getMarker() {
        return marker;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof BeatMarkerHit && ((BeatMarkerHit) other).marker == marker;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(marker);
    }
}
