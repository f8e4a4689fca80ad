/*
 * Drives a clip event edit action over two audio events that meet on one lane, covering fade
 * reset, fade shape toggling, fade time changes with undo, crossfade moves, auto fades and the
 * interactive edit and move cycles. Each test starts from a fresh document built in the setup
 * method. Event a runs from 0 with length 4 and b from 4 with length 6, so they join at beat 4 and
 * b ends at 10.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FadeEditActionTest {

    private final ClipEventEditAction action = new ClipEventEditAction();

    private final FadeCurve curve = new FadeCurve(0.25);

    private EditSession session;

    private AudioEvent a;

    private AudioEvent b;

    @BeforeEach
    void document() {
        session = EditSession.newDocument();
        final AudioLane lane = new AudioLane();
        session.getDocument().addLane(lane);
        a = new AudioEvent(0, 4);
        b = new AudioEvent(4, 6);
        lane.attach(b);
        lane.attach(a);
    }

    @Test
    void resetsTogglesAndAdjustsFades() {
        a.setFadeOut(1);
        b.setFadeIn(-1);
        b.setFadeOut(2);
        // Negative fade values, like b's fade-in, are reset to zero just as positive ones are.
        action.resetFades(List.of(a, b), false, false);
        assertEquals(List.of(0.0, 0.0, 0.0, 0.0), List.of(a.getFadeIn(), a.getFadeOut(), b.getFadeIn(), b.getFadeOut()));

        action.toggleFadeInShape(List.of(b), b, curve);
        assertEquals(FadeShape.S_CURVE, b.getFadeInShape());
        // A second toggle returns the shape to SLOPE, so here the toggle flips between these two
        // shapes.
        action.toggleFadeInShape(List.of(b), b, curve);
        assertEquals(FadeShape.SLOPE, b.getFadeInShape());

        action.adjustFadeInTime(List.of(b), b, 0.5, false, curve);
        assertEquals(0.5, b.getFadeIn());
        // Undo on the session reverts the fade-in change, which shows adjustFadeInTime records an
        // undoable step.
        session.undo();
        assertEquals(0.0, b.getFadeIn());

        // A fade time of zero leaves both starts where they were.
        action.adjustFadeTime(List.of(a, b), 0.0);
        assertEquals(List.of(0.0, 4.0), List.of(a.getStart(), b.getStart()));
    }

    @Test
    void reducingACrossfadedFadeOutKeepsTheClipAndItsNeighbourJoined() {
        a.setFadeOut(1);
        b.setFadeIn(-1);
        // a's fade-out of 1 and b's fade-in of -1 form a crossfade across the join. Shrinking a's
        // fade-out by 0.5 with the flag set moves a's end and b's start together from 4 to 3.5.
        // b's end stays at 10, and the fades become 0.5 and -0.5.
        action.adjustFadeOutTime(List.of(a), a, -0.5, true, curve);
        assertEquals(List.of(0.0, 3.5, 3.5, 10.0), List.of(a.getStart(), a.getEnd(), b.getStart(), b.getEnd()));
        assertEquals(List.of(0.5, -0.5), List.of(a.getFadeOut(), b.getFadeIn()));
    }

    @Test
    void beginEditNeedsASelection() {
        // An empty selection fails an assertion, so beginEdit needs at least one event.
        assertThrows(AssertionError.class, () -> action.beginEdit(List.of(), a, session));
    }

    @Test
    void interactiveStartEditAndMove() {
        action.beginEdit(List.of(a, b), a, session);
        // Updating to 1.0 shifts both starts by 1 while the ends stay at 4 and 10, so the edit
        // trims the clips' starts.
        action.updateEdit(1.0, session);
        assertEquals(List.of(1.0, 5.0, 4.0, 10.0), List.of(a.getStart(), b.getStart(), a.getEnd(), b.getEnd()));
        action.updateEdit(7.0, session);
        // Updating to 7 would carry the starts past the ends; each start stops one tick before its
        // own end instead, giving a 4 minus a tick and b 10 minus a tick.
        assertEquals(List.of(4 - BeatMath.TICK, 10 - BeatMath.TICK), List.of(a.getStart(), b.getStart()));
        action.cancelEdit();
        // Cancelling puts back the starts and lengths from before beginEdit.
        assertEquals(List.of(0.0, 4.0, 4.0, 6.0), List.of(a.getStart(), b.getStart(), a.getLength(), b.getLength()));

        action.beginEdit(List.of(a, b), a, session);
        action.updateEdit(1.0, session);
        action.endEdit(session);
        assertEquals(List.of(1.0, 5.0), List.of(a.getStart(), b.getStart()));

        action.beginMove(List.of(a, b));
        action.moveBy(2.0);
        action.endMove();
        // A move shifts both starts by 2 and keeps the lengths, which are 3 and 5 after the
        // earlier trim.
        assertEquals(List.of(3.0, 7.0, 3.0, 5.0), List.of(a.getStart(), b.getStart(), a.getLength(), b.getLength()));
        action.beginMove(List.of(a, b));
        action.moveBy(-3.0);
        // cancelMoveEdit returns the starts to where beginMove found them.
        action.cancelMoveEdit();
        assertEquals(List.of(3.0, 7.0), List.of(a.getStart(), b.getStart()));
    }

    @Test
    void crossfadeAndAutoFade() {
        action.adjustCrossfadePosition(List.of(a, b), b, 1.0, curve);
        // Moving the crossfade point by 1 makes a end and b start together at 5, while b's end
        // stays at 10.
        assertEquals(List.of(5.0, 5.0, 10.0), List.of(a.getEnd(), b.getStart(), b.getEnd()));
        action.adjustCrossfadePosition(List.of(a, b), b, 2.0, curve);
        // A second adjustment of 2 lands at 6, not 7, so the offset counts from the positions
        // before the first adjustment.
        assertEquals(List.of(6.0, 6.0), List.of(a.getEnd(), b.getStart()));
        session.release();
        // Releasing the session puts both edges back at 4.
        assertEquals(List.of(4.0, 4.0), List.of(a.getEnd(), b.getStart()));

        final double length = AppConfig.get().getAutoFadeTime();
        // With every flag false, autoFade sets both of a's fades to the configured auto fade time.
        action.autoFade(List.of(a), false, false, false);
        assertEquals(List.of(length, length), List.of(a.getFadeIn(), a.getFadeOut()));
    }
}
