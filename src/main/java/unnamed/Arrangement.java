package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreSession;
import com.drarovan.ramona.core.ModelObject;

/**
 * The arrangement document: its lanes, top to bottom, with the clips on them, its grid settings
 * and its timeline; its loop range (the timeline's active range), time signatures and cue
 * markers, the cue marker templates kept to be placed, its volume automation and its transport.
 */
public class Arrangement extends CoreNode implements ModelObject {

    private static final String LANES = "lanes";

    private List lanes = new ArrayList();

    private final GridSettings grid = new GridSettings();

    private final TimeGrid timeline = new TimeGrid();

    /**
     * Adds the lane below the others.
     */
    public void addLane(final TrackLane lane) {
        recordOldValue(LANES, this, new ArrayList(lanes));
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
        if (TIME_SIGNATURES.equals(property)) {
            timeSignatures = new ArrayList((List) value);
        } else if (CUE_MARKERS.equals(property)) {
            cueMarkers = new ArrayList((List) value);
        } else if (LANES.equals(property)) {
            lanes = restoreChildren(lanes, (List) value);
        } else {
            super.restoreValue(property, value);
        }
    }

    // ---- the loop, time signatures, cue markers and transport ----

    private static final String TIME_SIGNATURES = "timeSignatures";

    private static final String CUE_MARKERS = "cueMarkers";

    private final LoopMarkerEvent loop = new LoopMarkerEvent(0.0, 4.0);

    private List timeSignatures = new ArrayList();

    private List cueMarkers = new ArrayList();

    private final List cueMarkerTemplates = new ArrayList();

    private final PlaybackController transport = new PlaybackController();

    private final AutomationLane automation = new AutomationLane(new AutomationParameter("Volume", 0.0, 1.0, 0.8, true));

    {
        adoptChild(null, timeline);
        adoptChild(null, loop);
        adoptChild(null, automation);
        timeline.setActiveRange(loop);
    }

    /**
     * The arrangement's own (top-level) automation: its volume.
     */
    public AutomationLane getAutomation() {
        return automation;
    }

    public LoopMarkerEvent getLoop() {
        return loop;
    }

    /**
     * The time signatures, in position order.
     */
    public List getTimeSignatures() {
        timeSignatures.sort((a, b) -> Double.compare(((TimeSignatureEvent) a).getStart(), ((TimeSignatureEvent) b).getStart()));
        return Collections.unmodifiableList(timeSignatures);
    }

    /**
     * Inserts a 4/4 time signature at the position and returns it.
     */
    public TimeSignatureEvent insertTimeSignature(final double position) {
        final TimeSignatureEvent signature = new TimeSignatureEvent(position, 4, 4);
        recordOldValue(TIME_SIGNATURES, this, new ArrayList(timeSignatures));
        timeSignatures.add(signature);
        adoptChild(null, signature);
        return signature;
    }

    public List getCueMarkers() {
        final List sorted = new ArrayList(cueMarkers);
        sorted.sort((a, b) -> Double.compare(((CueMarker) a).getStart(), ((CueMarker) b).getStart()));
        return Collections.unmodifiableList(sorted);
    }

    public CueMarker addCueMarker(final double position, final String name) {
        final CueMarker marker = new CueMarker(position, name);
        recordOldValue(CUE_MARKERS, this, new ArrayList(cueMarkers));
        cueMarkers.add(marker);
        adoptChild(null, marker);
        return marker;
    }

    /**
     * The cue markers kept to be placed; they are not on the timeline.
     */
    public List getCueMarkerTemplates() {
        return cueMarkerTemplates;
    }

    public PlaybackController getTransport() {
        return transport;
    }

    /**
     * The session the document is edited in, where its changes are tracked.
     */
    public com.drarovan.ramona.core.Project getProject() {
        return getAncestor(CoreSession.class);
    }
}
