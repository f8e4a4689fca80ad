package unnamed;

import java.util.Set;

/**
 * Range edits over several lanes of one session.
 */
public final class RangeEditor {

    private RangeEditor() {
    }

    /**
     * Removes [start, end) from each lane; every lane must belong to the session.
     */
    public static void removeRange(final EditSession session, final Set lanes, final double start, final double end) {
        for (final Object lane : lanes) {
            assert DebugAssert.check(((TrackLane) lane).getContext() == session);
            ((TrackLane) lane).removeRange(start, end);
        }
    }
}
