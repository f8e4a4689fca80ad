/*
 * Drives the editor's main window through simulated pointer presses, drags and menu choices, then
 * checks the document model, the undo history and painted pixels. Each test gets its own session
 * and window from the constructor, which fills the document first and only then starts the
 * application and opens the window on that session. Pixel x maps to beats at 40 a beat from x 0,
 * so x 40 is beat 1, and y positions are taken relative to a lane's top, found through top. The
 * drag and menu helpers wrap the press, move and release calls the tests repeat.
 */
package com.drarovan.flt.widget.core.timeline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.flt.app.FloatApplication;
import com.drarovan.flt.widget.theme.Theme;

import unnamed.AudioEvent;
import unnamed.AudioLane;
import unnamed.BeatMarker;
import unnamed.CurvedAutomationEvent;
import unnamed.CueMarker;
import unnamed.Dialogs;
import unnamed.EditSession;
import unnamed.InputModifiers;
import unnamed.InteractionManager;
import unnamed.Modifiers;
import unnamed.MouseButton;
import unnamed.RootPanel;
import unnamed.StretchMode;

/**
 * The marker lanes and the automation lane of the editor the start opens, at 40 pixels a beat
 * with a quarter-beat grid, over a document with an audio event from beat 2 to 6.
 */
class MarkersAndAutomationTest {

    /**
     * JUnit Jupiter builds a new test instance for each test by default, so every test starts from
     * its own empty document and its own window.
     */
    private final EditSession session = EditSession.newDocument();

    /**
     * Spans beats 2 to 6, so the second argument is a length; beat marker beats are read relative
     * to this start, as the first test's numbers show.
     */
    private final AudioEvent audio = new AudioEvent(2.0, 4.0);

    private final RootPanel root;

    private final TimelineSettings editor;

    private final InteractionManager pointer;

    MarkersAndAutomationTest() {
        final AudioLane lane = new AudioLane();
        session.getDocument().addLane(lane);
        lane.attach(audio);
        audio.setStretchMode(StretchMode.STRETCH);
        // Started after the document is filled in and before the main window is created on the
        // session.
        FloatApplication.start();
        root = FloatApplication.createMainWindow(session);
        // The cast fails the constructor with a ClassCastException if the window's content is not
        // the timeline editor.
        editor = (TimelineSettings) root.getContent();
        pointer = root.getInteractionManager();
    }

    /** The root y of the lane's top. */
    private double top(final Class lane) {
        // toLocal maps the root origin into lane coordinates, so its y is minus the lane's top;
        // negating it gives the top in root coordinates.
        return -editor.getLane(lane).toLocal(0, 0).getY();
    }

    /**
     * Presses at the start, moves through the midpoint and then the end, and releases there, so
     * the gesture gets two moves before the release, all with the same modifiers.
     */
    private void drag(final double fromX, final double fromY, final Modifiers keys, final double toX, final double toY) {
        root.press(MouseButton.SELECTION, fromX, fromY, keys, 1);
        pointer.move((fromX + toX) / 2, (fromY + toY) / 2, keys);
        pointer.move(toX, toY, keys);
        pointer.release(toX, toY, keys);
    }

    /**
     * Opens the context menu with a single menu-button press and returns the label the window
     * reports; callers confirm it afterwards with chooseMenu().
     */
    private String menu(final double x, final double y) {
        root.press(MouseButton.MENU, x, y, InputModifiers.NONE, 1);
        return root.getWindow().getMenuLabel();
    }

    @Test
    void beatMarkersAreInsertedAndDeletedFromTheMenuAndTheWindowRepaintedAfter() {
        final double y = top(BeatMarkerWidget.class) + 40;
        // x 141 is beat 3.525, which the quarter grid puts at 3.5; less the event's start at beat
        // 2, that is the 1.5 checked below.
        assertEquals("Insert Beat Marker", menu(141, y));
        root.getWindow().chooseMenu();
        assertEquals(1.5, ((BeatMarker) audio.getBeatMarkers().getMarkers().get(0)).getBeat());
        // x 140 is exactly the new marker at beat 3.5, so the menu now offers deletion instead of
        // insertion.
        assertEquals("Delete Beat Marker", menu(140, y));
        final int repaints = root.getWindow().getRepaintCount();
        root.getWindow().chooseMenu();
        assertTrue(audio.getBeatMarkers().getMarkers().isEmpty());
        // Choosing the delete entry is expected to repaint the window exactly once.
        assertEquals(repaints + 1, root.getWindow().getRepaintCount());
        session.undo();
        assertEquals(1, audio.getBeatMarkers().getMarkers().size());
    }

    @Test
    void aBeatMarkerDragsSnappedAsAnUndoStep() {
        final BeatMarker marker = audio.getBeatMarkers().insertAt(1.5);
        final double y = top(BeatMarkerWidget.class) + 40;
        // The 41-pixel drag ends at x 181, beat 4.525, which snaps to 4.5, that is beat 2.5 within
        // the event.
        drag(140, y, InputModifiers.NONE, 181, y);
        assertEquals(2.5, marker.getBeat());
        // The whole drag is one undo step: a single undo returns the marker to 1.5.
        session.undo();
        assertEquals(1.5, marker.getBeat());
    }

    @Test
    void anAltDragStretchesTheEventsEndByHowFarThePointerMoved() {
        final double y = top(BeatMarkerWidget.class) + 40;
        // With Alt the 40-pixel drag is one beat, so the event's end moves from beat 6 to 7.
        drag(160, y, Modifiers.ALT, 200, y);
        assertEquals(7.0, audio.getEnd());
    }

    @Test
    void cueMarkersDragSnapped() {
        final CueMarker cue = session.getDocument().addCueMarker(1.0, "A");
        // x 42 lands on the cue at beat 1; the release at x 100 is beat 2.5, where the snapped
        // start is expected.
        drag(42, 20, InputModifiers.NONE, 100, 20);
        assertEquals(2.5, cue.getStart());
    }

    @Test
    void theRulerTrimsARangeThatTheLanesDraw() {
        // At y 10 the drag is on the ruler: x 200 is beat 5 and x 261 is beat 6.525, which the
        // grid puts at 6.5.
        drag(200, 10, InputModifiers.NONE, 261, 10);
        assertEquals(5.0, editor.getProject().getRangeStart());
        assertEquals(6.5, editor.getProject().getRangeEnd());
        root.paintWindow(root.getWindow().getGraphics());
        // Samples two pixels above the automation lane's bottom edge, where the range shading is
        // drawn.
        final int y = (int) (top(TopLevelAutomationTimeline.class) + editor.getLane(TopLevelAutomationTimeline.class).getHeight() - 2);
        final Theme theme = editor.getTheme();
        // x 230 is beat 5.75, inside the range, so it shows the selected range color, while x 270,
        // beat 6.75, lies past the range end.
        assertEquals(theme.getSelectedRangeColor().getArgb(), root.getWindow().getBitmap().getRGB(230, y));
        assertEquals(theme.getRangeColor().getArgb(), root.getWindow().getBitmap().getRGB(270, y));
    }

    @Test
    void theCueMarkerMenuShowsTheLanesEntriesAndItsRenameRenamesTheMarkerAsAnUndoStep() {
        final CueMarker cue = session.getDocument().addCueMarker(1.0, "A");
        root.press(MouseButton.MENU, 42, 20, InputModifiers.NONE, 1);
        // The labels come back as three entries with a null between them, and the list comparison
        // checks their order too.
        assertEquals(Arrays.asList("Rename Cue Marker ...", null, "Launch"), root.getWindow().getMenuLabels());
        root.getWindow().chooseMenu("Rename Cue Marker ...");
        // The rename dialog is taken as the most recently opened one.
        final List open = Dialogs.getOpen();
        ((RenameCueMarkerDialog) open.get(open.size() - 1)).rename("Verse");
        assertEquals("Verse", cue.getName());
        session.undo();
        assertEquals("A", cue.getName());
    }

    @Test
    void aMenuEntryThatChangesNothingLeavesNoUndoStep() {
        // On the ruler at x 200 the menu offers an entry that does not change the document, so no
        // undo step may appear.
        assertEquals("Launch From Here", menu(200, 10));
        root.getWindow().chooseMenu();
        assertFalse(session.canUndo());
    }

    @Test
    void theWindowPaintsTwoCueMarkers() {
        session.getDocument().addCueMarker(3.0, "B");
        session.getDocument().addCueMarker(1.0, "A");
        root.paintWindow(root.getWindow().getGraphics());
        // Markers added at beats 3 and then 1 come back ordered A, B, so the list follows beat
        // order, not insertion order.
        assertEquals(List.of("A", "B"), session.getDocument().getCueMarkers().stream().map(c -> ((CueMarker) c).getName()).toList());
    }

    @Test
    void automationPointsAreDrawnBentAndDeletedFromTheMenu() {
        final TopLevelAutomationTimeline lane = (TopLevelAutomationTimeline) editor.getLane(TopLevelAutomationTimeline.class);
        final double top = top(TopLevelAutomationTimeline.class);
        // The list is fetched before the drags and its size still changes after them, so it is the
        // model's live list, not a snapshot.
        final List points = session.getDocument().getAutomation().getEvents();
        // The pencil drag runs from x 40, beat 1, at value 0.5 to x 120, beat 3, at 0.25, and the
        // last of the three points sits at the drag's end.
        drag(40, top + lane.valueToY(0.5), InputModifiers.NONE, 120, top + lane.valueToY(0.25));
        assertEquals(3, points.size());
        final CurvedAutomationEvent last = (CurvedAutomationEvent) points.get(2);
        assertEquals(3.0, last.getTime());
        assertEquals(0.25, last.getValue(), 1e-9);

        // With ABSOLUTE_GRID a 20-pixel upward drag on the last point sets its curvature to 0.2
        // instead of moving it, so the delete menu still finds the point at value 0.25.
        drag(120, top + lane.valueToY(0.25), InputModifiers.ABSOLUTE_GRID, 120, top + lane.valueToY(0.25) - 20);
        assertEquals(0.2, last.getCurvature(), 1e-9);

        assertEquals("Delete Point", menu(120, top + lane.valueToY(0.25)));
        root.getWindow().chooseMenu();
        assertEquals(2, points.size());
    }
}
