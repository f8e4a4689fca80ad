/*
 * Drives the arranger editor through its main window with simulated presses, moves, releases and
 * key events. It then checks clip, loop, time signature and fade positions in beats, and the undo
 * history. The constructor builds a document with two audio lanes, the first holding clip a from 0
 * to 2 and clip b from 4 to 5, and opens the main window on it. Each test picks a tool by index
 * and acts at pixel positions that become beats, snapped to the grid unless a test changes the
 * step; most edits are checked again after undo.
 */
package com.drarovan.flt.widget.core.timeline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.app.FloatApplication;
import com.drarovan.flt.widget.core.timeline.interaction.PencilLoopDrag;
import com.drarovan.windowing_system.WindowingSystem;

import unnamed.AudioEvent;
import unnamed.AudioLane;
import unnamed.Clip;
import unnamed.ClipEvent;
import unnamed.DialogButton;
import unnamed.EditSession;
import unnamed.ExpressionPoint;
import unnamed.InputModifiers;
import unnamed.InstrumentNote;
import unnamed.InteractionManager;
import unnamed.KeyPressedEvent;
import unnamed.KeyReleasedEvent;
import unnamed.KeyType;
import unnamed.Keys;
import unnamed.Modifiers;
import unnamed.MouseButton;
import unnamed.MouseButtons;
import unnamed.NumberField;
import unnamed.RootPanel;
import unnamed.TimeSignatureEvent;
import unnamed.ValueEntryPopup;

/**
 * The arranger lane of the editor the start opens, at 40 pixels a beat with a quarter-beat grid:
 * the loop strip is at y 32, the time signatures at y 48, the rows of clips of two lanes at y 70
 * and y 116.
 */
class ArrangerEditTest {

    /**
     * A new document session, which owns the undo history the tests step back through.
     */
    private final EditSession session = EditSession.newDocument();

    private final AudioLane lane = new AudioLane();

    private final ClipEvent a = new ClipEvent(0.0, 2.0);

    private final ClipEvent b = new ClipEvent(4.0, 1.0);

    private final RootPanel root;

    private final TimelineSettings editor;

    private final InteractionManager pointer;

    /**
     * The editor is the window's content, and the pointer is the window's interaction manager,
     * which takes moves and releases after a press on the root.
     */
    ArrangerEditTest() {
        session.getDocument().addLane(lane);
        session.getDocument().addLane(new AudioLane());
        lane.attach(a);
        lane.attach(b);
        FloatApplication.start();
        root = FloatApplication.createMainWindow(session);
        editor = (TimelineSettings) root.getContent();
        pointer = root.getInteractionManager();
    }

    /**
     * Presses at fromX, moves through each toX in turn and releases at the last one, all at the
     * same y and with the same modifiers; at least one toX is needed.
     */
    private void drag(final double fromX, final double y, final Modifiers keys, final double... toX) {
        root.press(MouseButton.SELECTION, fromX, y, keys, 1);
        for (final double x : toX) {
            pointer.move(x, y, keys);
        }
        pointer.release(toX[toX.length - 1], y, keys);
    }

    @Test
    void edgeDragMovesTheEndsOfTheSelectedClipsPastTheThresholdAndASelectionChangeCancelsIt() {
        editor.getProject().select(List.of(a, b), false);
        // 80 pixels is beat 2.0, the end of a.
        root.press(MouseButton.SELECTION, 80, 70, InputModifiers.NONE, 1);
        // A 3-pixel move stays under the drag threshold and leaves the end at 2.0.
        pointer.move(83, 70);
        assertEquals(2.0, a.getEnd());
        // 107 pixels is beat 2.675, which the grid snaps to 2.75; the same 0.75-beat shift moves
        // b's end from 5.0 to 5.75.
        pointer.move(107, 70);
        pointer.release(107, 70);
        assertEquals(2.75, a.getEnd());
        assertEquals(5.75, b.getEnd());

        session.undo();
        // After undo the same drag starts again; changing the selection mid-drag cancels it and
        // puts both ends back, although b had already reached 5.75.
        root.press(MouseButton.SELECTION, 80, 70, InputModifiers.NONE, 1);
        pointer.move(107, 70);
        assertEquals(5.75, b.getEnd());
        editor.getProject().select(List.of(b), false);
        pointer.move(120, 70);
        assertEquals(2.0, a.getEnd());
        assertEquals(5.0, b.getEnd());
    }

    @Test
    void aPressAtTheBoundaryOfTwoTouchingClipsDragsTheBoundary() {
        final ClipEvent c = new ClipEvent(2.0, 1.0);
        lane.attach(c);
        // 79 pixels is beat 1.975, near the boundary at 2.0 between a and c; 101 pixels is 2.525,
        // snapped to 2.5, so a ends and c starts there while c keeps its end at 3.0.
        drag(79, 70, InputModifiers.NONE, 90, 101);
        assertEquals(2.5, a.getEnd());
        assertEquals(2.5, c.getStart());
        assertEquals(3.0, c.getEnd());
    }

    @Test
    void theDrawToolSplitsASelectedInstrumentClipEachPieceKeepingItsNotesWhichMoveWithIt() {
        final Clip clip = new Clip("c", 0.0, 8.0);
        // The note at beat 4 carries an expression point, and the clip's own expression has a
        // point at 5.
        clip.getNotes().addNote(4.0, 1.0, 60).addExpression(new ExpressionPoint(null, 4.5, 0.5));
        clip.getExpression().insert(5.0, 0.5);
        ((AudioLane) session.getDocument().getLanes().get(1)).attach(clip);
        editor.select(1);
        editor.getProject().select(List.of(clip), false);
        // 120 pixels is beat 3.0, where the split cuts the clip: the left piece ends at 3.0 and a
        // new right piece, second in the lane, runs on to 8.0.
        drag(110, 70, InputModifiers.SPLIT, 115, 120);
        assertEquals(3.0, clip.getEnd());
        assertEquals(8.0, ((Clip) ((AudioLane) session.getDocument().getLanes().get(1)).getEvents().get(1)).getEnd());
        final Clip right = (Clip) ((AudioLane) session.getDocument().getLanes().get(1)).getEvents().get(1);
        // The note at 4.0 lies past the cut, so it goes with the right piece and the left one has
        // none.
        assertEquals(List.of(), clip.getNotes().getNotes());
        editor.select(0);
        // Tool 0 gets a press and release with no movement at beat 5 on the second lane's row.
        drag(200, 116, InputModifiers.NONE, 200);
        editor.select(3);
        // Tool 3 then drags by 80 pixels, two beats, and the note reads 6.0; the expression lane
        // now shows the right piece.
        drag(200, 116, InputModifiers.NONE, 240, 280);
        assertEquals(6.0, ((InstrumentNote) right.getNotes().getNotes().get(0)).getPosition());
        assertEquals(right, ((ClipExpressionLane) editor.getLane(ClipExpressionLane.class)).getClip());
        // Two undos take back the move and the split, so the clip ends at 8.0 again and the note
        // lane shows no notes.
        session.undo();
        session.undo();
        assertEquals(8.0, clip.getEnd());
        assertEquals(List.of(), ((NoteSequenceWidget) editor.getLane(NoteSequenceWidget.class)).getNoteData().getNotes());
    }

    @Test
    void loopEdgesDragSnapped() {
        // 160 pixels is beat 4, and the release at 243 pixels is 6.075, snapped to 6.0; the second
        // drag ends at 41 pixels, 1.025, snapped to 1.0.
        drag(160, 32, InputModifiers.NONE, 200, 243);
        drag(0, 32, InputModifiers.NONE, 20, 41);
        assertEquals(1.0, session.getDocument().getLoop().getStart());
        assertEquals(6.0, session.getDocument().getLoop().getEnd());
    }

    @Test
    void theDrawToolDrawsLoopRangesAndTimeSignaturesAndSplitsTheSelectedClips() {
        editor.select(1);
        // On the loop strip the draw tool makes a range from 200 pixels, beat 5, to 281 pixels,
        // 7.025 snapped to 7.0.
        drag(200, 32, InputModifiers.NONE, 240, 281);
        assertEquals(1, session.getDocument().getTimeline().getRanges().size());
        assertEquals("[5.0, 7.0]", java.util.Arrays.toString((double[]) session.getDocument().getTimeline().getRanges().get(0)));

        // On the time signature strip, 121 pixels snaps to beat 3.0, where the new signature
        // starts.
        drag(121, 48, InputModifiers.NONE, 160, 200);
        assertEquals(3.0, ((TimeSignatureEvent) session.getDocument().getTimeSignatures().get(0)).getStart());

        final AudioLane third = new AudioLane();
        session.getDocument().addLane(third);
        final ClipEvent c = new ClipEvent(0.0, 6.0);
        third.attach(c);
        editor.getProject().select(List.of(c), false);
        // With a one-beat grid, drawing from beat 1 to beat 4 over the selected clip from 0 to 6
        // cuts it at each grid line crossed, leaving five pieces that start at 0 through 4.
        editor.getTimelineData().setGridStep(1.0);
        drag(40, 116, InputModifiers.NONE, 100, 160);
        final List starts = new ArrayList();
        for (final Object piece : third.getEvents()) {
            starts.add(((ClipEvent) piece).getStart());
        }
        assertEquals(List.of(0.0, 1.0, 2.0, 3.0, 4.0), starts);
        editor.getProject().select(List.of(b), false);
        editor.getTimelineData().setGridStep(0.25);
        // With the quarter grid back, the split modifier cuts b at 180 pixels, beat 4.5, adding a
        // third clip to the first lane.
        drag(170, 116, InputModifiers.SPLIT, 175, 180);
        assertEquals(4.5, b.getEnd());
        assertEquals(3, lane.size());
    }

    @Test
    void theToolsStartTheirInteractions() {
        editor.select(1);
        // Tool 1 on the loop strip starts a pencil loop drag as soon as the button goes down.
        root.press(MouseButton.SELECTION, 200, 32, InputModifiers.NONE, 1);
        assertTrue(pointer.getActiveInteraction() instanceof PencilLoopDrag);
        pointer.release(200, 32);

        editor.select(3);
        // Tool 3 moves b by 80 pixels, two beats, from 4.0 to 6.0.
        drag(170, 70, InputModifiers.NONE, 200, 250);
        assertEquals(6.0, b.getStart());

        editor.select(2);
        // Tool 2 dragged across the first lane removes all of its clips.
        drag(40, 70, InputModifiers.NONE, 50, 120, 250);
        assertEquals(0, lane.size());
    }

    @Test
    void theMenuOverAFadeInRemovesItAsAnUndoStep() {
        final AudioEvent clip = new AudioEvent(6.0, 4.0);
        lane.attach(clip);
        clip.setFadeIn(1.0);
        // 260 pixels is beat 6.5, inside the one-beat fade-in of the clip starting at 6, so the
        // menu offers to remove it.
        root.press(MouseButton.MENU, 260, 70, InputModifiers.NONE, 1);
        assertEquals("Remove Fade In", root.getWindow().getMenuLabel());
        root.getWindow().chooseMenu();
        assertEquals(0.0, clip.getFadeIn());
        session.undo();
        assertEquals(1.0, clip.getFadeIn());
    }

    @Test
    void aFadeHandleDragChangesTheFadeTimeAndTheCurveHandleItsCurveEachAsAnUndoStep() {
        final AudioEvent clip = new AudioEvent(8.0, 4.0);
        ((AudioLane) session.getDocument().getLanes().get(1)).attach(clip);
        clip.setFadeIn(1.0);
        // The fade handle sits at 360 pixels, beat 9.0, the end of the one-beat fade from 8;
        // releasing at 380 pixels, beat 9.5, makes the fade 1.5.
        drag(360, 101, InputModifiers.NONE, 380);
        assertEquals(1.5, clip.getFadeIn());
        root.press(MouseButton.SELECTION, 350, 116, InputModifiers.NONE, 1);
        // A 9-pixel move down on the curve handle sets the curve to 1.125.
        pointer.move(350, 125);
        pointer.release(350, 125);
        assertEquals(1.125, clip.getCurveIn(), 1e-9);
        // Each handle drag is its own undo step: the first undo restores the curve and the second
        // restores the fade time.
        session.undo();
        assertEquals(1.0, clip.getCurveIn());
        assertEquals(1.5, clip.getFadeIn());
        session.undo();
        assertEquals(1.0, clip.getFadeIn());
    }

    /**
     * Key events carry the window's handle, no mouse buttons and the key's code; a release always
     * has no modifiers.
     */
    private void key(final String name, final boolean down, final long time) {
        key(name, down, time, InputModifiers.NONE);
    }

    private void key(final String name, final boolean down, final long time, final InputModifiers modifiers) {
        final KeyType key = Keys.forName(name);
        if (down) {
            root.keyPressed(new KeyPressedEvent(root.getWindow().getHandle(), time, modifiers, false, MouseButtons.NONE,
                key.getCode(), key, key, false));
        } else {
            root.keyReleased(new KeyReleasedEvent(root.getWindow().getHandle(), time, InputModifiers.NONE, false, MouseButtons.NONE,
                key.getCode(), key, key));
        }
    }

    @Test
    void thePrimaryModifierWithZUndoesTheLastStep() {
        // The move to 6.0 is recorded as one undo step for the key press to take back.
        session.runUndoable("Move", () -> b.setStart(6.0));
        final KeyType z = Keys.forName("Z");
        // The platform's primary modifier with Z undoes it, so b is back at 4.0.
        root.keyPressed(new KeyPressedEvent(root.getWindow().getHandle(), 1000L,
            InputModifiers.of(WindowingSystem.getInstance().getPlatformModifiers()), false, MouseButtons.NONE, z.getCode(), z, z, false));
        assertEquals(4.0, b.getStart());
    }

    @Test
    void aToolKeyTappedKeepsItsToolAndHeldOrDraggedWithReturnsToTheToolBeforeOnRelease() {
        // A 200-millisecond tap of D switches to the draw tool and leaves it there.
        key("D", true, 1000L);
        key("D", false, 1200L);
        assertTrue(editor.isDrawMode());

        key("S", true, 2000L);
        key("S", false, 2100L);
        // A 400-millisecond hold of D returns to the select tool chosen before it.
        key("D", true, 3000L);
        key("D", false, 3400L);
        assertTrue(editor.isSelectMode());

        // D held while a drag runs keeps the draw tool past the key release, until the pointer is
        // released.
        key("D", true, 4000L);
        root.press(MouseButton.SELECTION, 200, 32, InputModifiers.NONE, 1);
        pointer.move(240, 32);
        key("D", false, 4100L);
        assertTrue(editor.isDrawMode());
        pointer.release(240, 32);
        assertTrue(editor.isSelectMode());
    }

    @Test
    void deleteRemovesTheRangeDraggedOnTheRulerFromTheLanesOfTheSelectedClipsAsAnUndoStep() {
        final ClipEvent other = new ClipEvent(0.0, 4.0);
        ((AudioLane) session.getDocument().getLanes().get(1)).attach(other);
        // A drag on the ruler at y 8 from 40 to 121 pixels marks beats 1.0 to 3.0.
        drag(40, 8, InputModifiers.NONE, 60, 121);
        editor.getProject().select(List.of(a, b), false);
        // Delete cuts a from 0 to 2 down to 0 to 1, leaves b, which lies outside the range, and
        // leaves the second lane's clip ending at 4.0.
        key("Delete", true, 1000L);
        assertEquals(2, lane.size());
        assertEquals(1.0, a.getEnd());
        assertEquals(4.0, other.getEnd());
        session.undo();
        assertEquals(2.0, a.getEnd());

        editor.getProject().select(List.of(b), false);
        // 160 to 220 pixels is beats 4.0 to 5.5, which covers all of b, so delete removes it.
        drag(160, 8, InputModifiers.NONE, 180, 220);
        key("Delete", true, 2000L);
        assertEquals(List.of(a), lane.getEvents());
        // Beats 3.0 to 4.0 then cut the second lane's clip back to end at 3.0.
        drag(120, 8, InputModifiers.NONE, 130, 160);
        key("Delete", true, 3000L);
        assertEquals(3.0, other.getEnd());
    }

    /** The first point of the root, by rows, over a widget of the type, as the pointer finds it. */
    private static DoublePoint find(final RootPanel tree, final Class type) {
        for (int y = 0; y < tree.getHeight(); y += 2) {
            for (int x = 0; x < tree.getWidth(); x += 2) {
                if (type.isInstance(tree.findWidgetAt(x, y))) {
                    return new DoublePoint(x, y);
                }
            }
        }
        return null;
    }

    @Test
    void theScaleTimeDialogScalesTheSelectedClipsByTheAmountTypedFromTheFirstAndKeepsIt() {
        editor.getProject().select(List.of(a, b), false);
        // Control with T opens the scale time dialog for the selected clips as the shown root.
        key("T", true, 1000L, InputModifiers.of(Modifiers.CONTROL));
        final RootPanel dialogRoot = RootPanel.getShown();
        final ScaleTimeDialog dialog = (ScaleTimeDialog) dialogRoot.getContent();
        final DoublePoint amount = find(dialogRoot, NumberField.class);
        // Pressing the number field opens a value popup, where 2 is entered before OK.
        dialogRoot.press(MouseButton.SELECTION, amount.getX(), amount.getY(), InputModifiers.NONE, 1);
        ValueEntryPopup.getOpen().setValueText("2");
        dialog.onButtonPressed(DialogButton.OK.ordinal());
        // Scaling by 2 from the first selected start, 0, doubles each position: a ends at 4, and b
        // moves from 4 to 5 to 8 to 10.
        assertEquals(4.0, a.getEnd());
        assertEquals(List.of(8.0, 10.0), List.of(b.getStart(), b.getEnd()));
        session.undo();
        assertEquals(List.of(4.0, 5.0), List.of(b.getStart(), b.getEnd()));
        key("T", true, 2000L, InputModifiers.of(Modifiers.CONTROL));
        final DoublePoint again = find(RootPanel.getShown(), NumberField.class);
        // Reopening the dialog shows the last amount, 2.00x.
        assertEquals("2.00x", ((NumberField) RootPanel.getShown().findWidgetAt(again.getX(), again.getY())).getText());
    }

    @Test
    void theQuantizeStartPopupsDragMovesTheSelectedClipsStartsTowardTheGridBySteps() {
        final ClipEvent c = new ClipEvent(6.4, 1.0);
        lane.attach(c);
        editor.getProject().select(List.of(c), false);
        key("Q", true, 1000L);
        final RootPanel popup = RootPanel.getShown();
        // The popup is dragged right from 0 to 125 pixels along y 10.
        popup.press(MouseButton.SELECTION, 0, 10, InputModifiers.NONE, 1);
        popup.getInteractionManager().move(60, 10);
        popup.getInteractionManager().move(125, 10);
        popup.getInteractionManager().release(125, 10);
        // c starts at 6.4, off the quarter grid; the drag moves it to 6.45, part way toward 6.5.
        assertEquals(6.45, c.getStart(), 1e-9);
        session.undo();
        assertEquals(6.4, c.getStart());

        editor.getProject().select(List.of(b), false);
        key("Q", true, 2000L);
        RootPanel.getShown().press(MouseButton.SELECTION, 0, 10, InputModifiers.NONE, 1);
        RootPanel.getShown().getInteractionManager().move(125, 10);
        RootPanel.getShown().getInteractionManager().release(125, 10);
        // b already starts on the grid at 4.0, so the same drag changes nothing and leaves no undo
        // step.
        assertEquals(4.0, b.getStart());
        assertFalse(session.canUndo());
    }
}
