package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.ramona.core.CoreNode;

/**
 * The arrangement document: its lanes, top to bottom, with the clips on them, its grid settings
 * and its timeline.
 */
public class Arrangement extends CoreNode {

    private static final String LANES = "lanes";

    private List lanes = new ArrayList();

    private final GridSettings grid = new GridSettings();

    private final TimeGrid timeline = new TimeGrid();

    /**
     * Adds the lane below the others.
     */
    public void addLane(final TrackLane lane) {
        recordChange(LANES, this, new ArrayList(lanes));
        lanes.add(lane);
        adoptChild(null, lane);
    }

    public List getLanes() {
        return Collections.unmodifiableList(lanes);
    }

    public GridSettings getGrid() {
        return grid;
    }

    public TimeGrid getTimeline() {
        return timeline;
    }

    @Override
    public void restoreValue(final Object property, final Object value) {
        if (LANES.equals(property)) {
            for (final Object lane : lanes) {
                if (!((List) value).contains(lane)) {
                    releaseChild((CoreNode) lane);
                }
            }
            lanes = new ArrayList((List) value);
        } else {
            super.restoreValue(property, value);
        }
    }
}
