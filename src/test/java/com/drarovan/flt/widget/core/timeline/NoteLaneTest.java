/*
 * Exercises the piano roll and the clip expression lane through simulated pointer and key input,
 * checking note pitches, velocities, selections and expression points, and how edits undo. The
 * constructor fills the document, starts the application, opens the window and then clicks the
 * clip's arranger row so the roll works on that clip; the velocities are set after that click.
 * Every test starts with two notes at beats 1 and 3, pitches 60 and 64, velocities 0.5 and 0.95.
 * Rows are located with y, and selections are compared as sets through selected.
 */
package com.drarovan.flt.widget.core.timeline;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.drarovan.flt.app.FloatApplication;

import unnamed.AudioLane;
import unnamed.AutomationEvent;
import unnamed.Clip;
import unnamed.EditSession;
import unnamed.ExpressionCurve;
import unnamed.ExpressionPoint;
import unnamed.InputModifiers;
import unnamed.InstrumentNote;
import unnamed.InteractionManager;
import unnamed.KeyPressedEvent;
import unnamed.KeyType;
import unnamed.Keys;
import unnamed.Modifiers;
import unnamed.MouseButton;
import unnamed.MouseButtons;
import unnamed.RootPanel;

/**
 * The piano roll of the editor the start opens, editing the notes of the clip selected in the
 * arranger (its row at y 70), at 40 pixels a beat:
 * pitch p takes the row from y (127 - p) * height / 128 of the roll, velocity v is at y
 * (1 - v) * height.
 */
class NoteLaneTest {

    private final EditSession session = EditSession.newDocument();

    private final Clip clip = new Clip("c", 0.0, 8.0);

    private final InstrumentNote low = clip.getNotes().addNote(1.0, 1.0, 60);

    private final InstrumentNote high = clip.getNotes().addNote(3.0, 1.0, 64);

    private final RootPanel root;

    private final TimelineSettings editor;

    private final NoteSequenceWidget roll;

    private final InteractionManager pointer;

    NoteLaneTest() {
        final AudioLane lane = new AudioLane();
        session.getDocument().addLane(lane);
        lane.attach(clip);
        FloatApplication.start();
        root = FloatApplication.createMainWindow(session);
        editor = (TimelineSettings) root.getContent();
        roll = (NoteSequenceWidget) editor.getLane(NoteSequenceWidget.class);
        pointer = root.getInteractionManager();
        // The press and release at x 100, y 70 select the clip in its arranger row, which the
        // first test confirms through the expression lane's clip.
        root.press(MouseButton.SELECTION, 100, 70, InputModifiers.NONE, 1);
        pointer.release(100, 70);
        low.setVelocity(0.5);
        high.setVelocity(0.95);
    }

    /** The root y of the middle of the pitch's row. */
    private double y(final double pitch) {
        // A pitch's row spans (127 - p) to (128 - p) times height/128, so 127.5 - p is its middle;
        // with a 1280-pixel roll, pitch 60 sits 675 pixels below the roll's top.
        return -roll.toLocal(0, 0).getY() + (127.5 - pitch) * roll.getHeight() / 128.0;
    }

    private Set selected() {
        // Copying into a set makes the comparisons ignore the selection's order.
        return new HashSet((List) roll.getEditor().getSelection().getSelectedItems().getValue());
    }

    /**
     * The same press, midpoint move, end move and release gesture as the other timeline tests.
     */
    private void drag(final double fromX, final double fromY, final Modifiers keys, final double toX, final double toY) {
        root.press(MouseButton.SELECTION, fromX, fromY, keys, 1);
        pointer.move((fromX + toX) / 2, (fromY + toY) / 2, keys);
        pointer.move(toX, toY, keys);
        pointer.release(toX, toY, keys);
    }

    @Test
    void theRollShowsTheNotesOfTheClipSelectedInTheArrangerAndTheMoveToolMovesTheNotePressed() {
        assertEquals(clip, ((ClipExpressionLane) editor.getLane(ClipExpressionLane.class)).getClip());
        // select(3) picks the tool this test drags with.
        editor.select(3);
        // x 50 is beat 1.25, inside the pitch-60 note, so only that note moves, twelve rows up to
        // 72.
        drag(50, y(60), InputModifiers.NONE, 50, y(72));
        assertEquals(72, low.getPitch());
        assertEquals(64, high.getPitch());
        session.undo();
        assertEquals(60, low.getPitch());
    }

    @Test
    void afterItsClipIsErasedTheRollNeitherShowsNorEditsItsNotes() {
        // With tool 2 the short drag on the arranger row erases the clip; tool 0 then makes the
        // roll drag a velocity drag, which must leave the note's velocity alone.
        editor.select(2);
        drag(100, 70, InputModifiers.NONE, 110, 70);
        editor.select(0);
        drag(50, y(60), InputModifiers.NONE, 50, y(60) - 20);
        assertEquals(0.5, low.getVelocity());
        assertEquals(List.of(), roll.getNoteData().getNotes());
    }

    @Test
    void aVelocityDragChangesTheSelectedNotesBy0005AUnitClamped() {
        roll.getEditor().getSelection().select(List.of(low, high), false);
        // 20 pixels up at 0.005 a pixel adds 0.1: 0.5 becomes 0.6, and 0.95 would be 1.05 but is
        // clamped to 1.0; both notes change because both are selected.
        drag(50, y(60), InputModifiers.NONE, 50, y(60) - 20);
        assertEquals(0.6, low.getVelocity(), 1e-9);
        assertEquals(1.0, high.getVelocity(), 1e-9);
        // A single undo returns the pressed note to 0.5.
        session.undo();
        assertEquals(0.5, low.getVelocity(), 1e-9);
    }

    @Test
    void theMarqueeSelectsTheNotesInItsRectangleOrDraggedFlatInItsTimeRange() {
        // x 20 to 180 covers beats 0.5 to 4.5, and the rows from pitch 62 down to 50 hold pitch 60
        // but not 64.
        drag(20, y(62), InputModifiers.NONE, 180, y(50));
        assertEquals(Set.of(low), selected());
        // A drag only 2 pixels high counts as flat, so it selects both notes in its time span
        // whatever their pitch.
        drag(20, y(70), InputModifiers.NONE, 180, y(70) + 2);
        assertEquals(Set.of(low, high), selected());
    }

    @Test
    void withKeyXAnAltDragOfAnExpressionPointSpreadsTheSelectedPointsFromTheirMean() {
        final ExpressionPoint a = new ExpressionPoint(new ExpressionCurve(low), 1.5, 1.0);
        final ExpressionPoint b = new ExpressionPoint(new ExpressionCurve(high), 3.5, 3.0);
        low.addExpression(a);
        high.addExpression(b);
        final KeyType x = Keys.forName("X");
        // After the X key press, the marquee that follows selects the two expression points rather
        // than notes.
        root.keyPressed(new KeyPressedEvent(root.getWindow().getHandle(), 0L, InputModifiers.NONE, false, MouseButtons.NONE, x.getCode(),
            x, x, false));
        // A flat marquee at pitch 40 over beats 0.5 to 4.5 takes both points by their time.
        drag(20, y(40), InputModifiers.NONE, 180, y(40) + 2);
        assertEquals(Set.of(a, b), selected());

        // x 60 is beat 1.5, point a; dragging it 50 pixels up with ABSOLUTE_GRID pushes both
        // values away from their mean of 2 by 100 over the content height, a down and b up.
        drag(60, y(61), InputModifiers.ABSOLUTE_GRID, 60, y(61) - 50);
        final double spread = 100.0 / roll.getContentHeight();
        assertEquals(1.0 - spread, a.getValue(), 1e-9);
        assertEquals(3.0 + spread, b.getValue(), 1e-9);
    }

    @Test
    void aPressOnAClipExpressionPointOrAMarqueeSelectsPointsAndADragOfOneMovesThemSnappedAsAnUndoStep() {
        final AutomationEvent left = clip.getExpression().insert(0.5, 0.0);
        final AutomationEvent a = clip.getExpression().insert(2.0, 0.5);
        final AutomationEvent b = clip.getExpression().insert(3.0, -0.5);
        final ClipExpressionLane lane = (ClipExpressionLane) editor.getLane(ClipExpressionLane.class);
        final double top = -lane.toLocal(0, 0).getY();
        // The press at x 20 lands on the point at beat 0.5; the 21-pixel drag moves only that
        // point, snapped to beat 1.
        drag(20, top + lane.valueToY(0.0), InputModifiers.NONE, 41, top + lane.valueToY(0.0));
        assertEquals(List.of(1.0, 2.0), List.of(left.getTime(), a.getTime()));
        // This marquee spans beats 1.75 to 3.25 over the lane's full height, selecting a and b but
        // not left.
        drag(70, top + 1, InputModifiers.NONE, 130, top + lane.getHeight() - 1);
        // Dragging a from x 80 by 21 pixels moves both selected points by the same snapped half
        // beat.
        drag(80, top + lane.valueToY(0.5), InputModifiers.NONE, 101, top + lane.valueToY(0.5));
        assertEquals(List.of(1.0, 2.5, 3.5), List.of(left.getTime(), a.getTime(), b.getTime()));
        // One undo reverts only the last drag, so a returns to beat 2.
        session.undo();
        assertEquals(2.0, a.getTime());
    }

    @Test
    void theVelocityPencilDrawsALineOverTheNotesFromShiftPressToTheNextPress() {
        final double top = -roll.toLocal(0, 0).getY();
        editor.select(1);
        // Shift starts the line at x 44, a height fraction of 0.2, which is velocity 0.8.
        root.press(MouseButton.SELECTION, 44, top + 0.2 * roll.getHeight(), InputModifiers.of(Modifiers.SHIFT), 1);
        pointer.move(100, top + 0.4 * roll.getHeight());
        pointer.move(156, top + 0.6 * roll.getHeight());
        pointer.release(156, top + 0.6 * roll.getHeight());
        // The next press, at the line's end, completes the line and applies it to the notes.
        root.press(MouseButton.SELECTION, 156, top + 0.6 * roll.getHeight(), InputModifiers.NONE, 1);
        pointer.release(156, top + 0.6 * roll.getHeight());
        assertEquals(0.8, low.getVelocity(), 1e-3);
        // The expected values fit a line from beat 1 at 0.8 to beat 4 at 0.4, on which the note at
        // beat 3 lies two thirds along.
        assertEquals(0.8 - 0.4 * 2 / 3, high.getVelocity(), 1e-3);
        session.undo();
        assertEquals(0.95, high.getVelocity());
    }
}
