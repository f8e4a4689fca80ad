package unnamed;

import com.drarovan.flt.widget.core.timeline.GridOverlay;

/**
 * The timeline editor as its lanes see it: the time axis, the project (document and selection),
 * the tool, the editors, the transport, and the note and automation lanes a piano roll edits.
 * TimelineContent, RulerContext, LaneContext and ClipContext are the names the lanes are made
 * with; TimelineSettings is the editor.
 */
public interface EditorContext extends TimelineContent, RulerContext, LaneContext, ClipContext, EditContext {

    TimelineData getTimelineData();

    Project getProject();

    ParameterSource getTool();

    EventEditor getEventEditor();

    GridOverlay getGridOverlay();

    /**
     * The lane of the notes the piano roll edits, and of their automation; null when none.
     */
    EditableLane getNoteLane();

    EditableLane getAutomationLane();

    boolean isAutomationVisible();

    default ClipContext getClipContext() {
        return this;
    }
}
