/*
 * Checks the lane edit action's split, range delete, copy check and auto-fade on one lane that is
 * rebuilt before each test with events spanning beats 0 to 4 and 4 to 10. The second AudioEvent
 * argument is a length, as the spans show, and spans lists each event's start and end in lane
 * order for comparison.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClipEditActionTest {

    private final LaneEditAction action = new LaneEditAction();

    private EditSession session;

    private AudioLane lane;

    @BeforeEach
    void document() {
        session = EditSession.newDocument();
        lane = new AudioLane();
        session.getDocument().addLane(lane);
        lane.attach(new AudioEvent(0, 4));
        lane.attach(new AudioEvent(4, 6));
    }

    private List spans() {
        final List spans = new ArrayList();
        for (final Object event : lane.getEvents()) {
            spans.add(List.of(((ClipEvent) event).getStart(), ((ClipEvent) event).getEnd()));
        }
        return spans;
    }

    @Test
    void splitsAndSelectsTheMiddle() {
        final SimpleDevice device = SimpleDevice.create();
        // Splitting at beats 2 and 6 cuts each event once, giving four pieces; the middle two and
        // the 2-to-6 time range end up selected on the device.
        action.split(List.of(lane), 2, 6, device);
        assertEquals(List.of(List.of(0.0, 2.0), List.of(2.0, 4.0), List.of(4.0, 6.0), List.of(6.0, 10.0)), spans());
        assertEquals(List.of(lane.get(1), lane.get(2)), device.getSelection().getSelectedEvents());
        assertEquals(List.of(2.0, 6.0), List.of(device.getTimeSelection().getStart(), device.getTimeSelection().getEnd()));
    }

    @Test
    void deletesARangeThatUndoBringsBack() {
        // The range is removed without shifting what follows: the later piece keeps its start at
        // 6.
        action.deleteRange(List.of(lane), 2, 6);
        assertEquals(List.of(List.of(0.0, 2.0), List.of(6.0, 10.0)), spans());
        session.undo();
        assertEquals(List.of(List.of(0.0, 4.0), List.of(4.0, 10.0)), spans());
        // An empty range, with start equal to end, gives nothing to copy.
        assertFalse(action.canCopy(List.of(lane), 5, 5));
    }

    @Test
    void autoFadePutsACrossfadeAtTheSeamAndAFadeInOnALoneClip() {
        // After the fade the left event ends at 6 and the right one starts there, with a fade out
        // of 4 and a fade in of -4.
        action.autoFade(List.of(lane), 2, 6, null);
        final AudioEvent left = (AudioEvent) lane.get(0);
        final AudioEvent right = (AudioEvent) lane.get(1);
        assertEquals(List.of(List.of(0.0, 6.0), List.of(6.0, 10.0)), spans());
        assertEquals(List.of(4.0, -4.0), List.of(left.getFadeOut(), right.getFadeIn()));
        // Spans beats 12 to 14 and touches no other event.
        final AudioEvent alone = new AudioEvent(12, 2);
        lane.attach(alone);
        action.autoFade(List.of(lane), 11, 15, null);
        // A clip with no neighbor gets the configured auto-fade length as its fade in.
        assertEquals(Config.getInstance().getAutoFadeLength(), alone.getFadeIn());
    }
}
