/*
 * Tests help texts built from groups of interaction entries, and the help bar that shows them in
 * the main window. Static helpers, which the font test also calls, find the first visible widget
 * of a type, feed AWT mouse events to the root panel, hover over a widget's middle and gather the
 * text of the visible labels. The tests check a group's string form, its captioned rows, duplicate
 * removal and query hiding, then the bar's content while hovering and while dragging.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import com.drarovan.flt.app.FloatApplication;
import com.drarovan.flt.widget.core.timeline.TimelineSettings;

class InteractionHelpTest {

    /**
     * The first shown widget of the type in the tree, depth first.
     */
    static Widget find(final Widget tree, final Class type) {
        // A hidden widget hides its whole subtree, so the search does not descend into it.
        if (!tree.isVisible()) {
            return null;
        }
        if (type.isInstance(tree)) {
            return tree;
        }
        // Children are tried in order and the first hit is returned.
        for (final Object child : tree.getChildren()) {
            final Widget found = find((Widget) child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * An AWT mouse event at (x, y) of the root, as the window hands it on.
     */
    static void mouse(final RootPanel root, final int id, final double x, final double y, final int modifiersEx, final int clicks) {
        // A throwaway JPanel is the event source. Moves carry no button and every other id reports
        // button 1. Coordinates are truncated to int.
        root.mouseEvent(new MouseEvent(new JPanel(), id, 0L, modifiersEx, (int) x, (int) y, clicks, false,
            id == MouseEvent.MOUSE_MOVED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1));
    }

    /**
     * Moves the pointer over the middle of the widget.
     */
    static void hover(final RootPanel root, final Widget widget) {
        mouse(root, MouseEvent.MOUSE_MOVED, widget.getWidth() / 2 - widget.toLocal(0, 0).getX(),
            widget.getHeight() / 2 - widget.toLocal(0, 0).getY(), 0, 0);
    }

    /**
     * The texts the widget's shown labels show, in order.
     */
    private static String shown(final Widget widget) {
        if (!widget.isVisible()) {
            return "";
        }
        // Only labels contribute text; other widgets pass on their children's text.
        String text = widget instanceof Label ? ((Label) widget).getText() : "";
        for (final Object child : widget.getChildren()) {
            final String more = shown((Widget) child);
            // A space is inserted only when both sides are non-empty, so hidden or textless
            // branches add no stray spaces.
            text += text.isEmpty() || more.isEmpty() ? more : " " + more;
        }
        return text;
    }

    private static InteractionGroup zoomAndMenu(final InteractionMode mode) {
        final InteractionGroup group = new InteractionGroup(mode);
        // Zoom is listed both as a double click and as a plain click on the same button, which the
        // duplicate test depends on.
        group.addDoubleClick("Zoom", MouseButton.SELECTION, Modifiers.NONE);
        group.addClick("Zoom", MouseButton.SELECTION, Modifiers.NONE);
        group.addClick("Menu", MouseButton.MENU, Modifiers.SHIFT);
        group.addQuery("No snapping", Modifiers.SHIFT);
        return group;
    }

    private static String text(final Widget row, final int index) {
        return ((Label) row.getChildren().get(index)).getText();
    }

    @Test
    void helpTextJoinsEntriesAndBuildsOneCaptionedRowEach() {
        final InteractionGroup group = zoomAndMenu(InteractionMode.INTERACTION_IS_ACTIVE);
        // Entries are joined by five spaces, and a menu-button click with Shift reads
        // SHIFT+MENU-CLICK.
        assertEquals("DOUBLE-CLICK Zoom     CLICK Zoom     SHIFT+MENU-CLICK Menu     SHIFT No snapping", group.toString());

        final Layout list = Layout.create(20);
        group.addLabels(list);
        final List rows = list.getChildren();
        // Each entry becomes one row, with the gesture in its first label and the description in
        // its second.
        assertEquals(4, rows.size());
        assertEquals("SHIFT+MENU-CLICK", text((Widget) rows.get(2), 0));
        assertEquals("Menu", text((Widget) rows.get(2), 1));
        assertEquals("SHIFT", text((Widget) rows.get(3), 0));
    }

    @Test
    void duplicatesDependOnOrderAndQueriesHideInQueryMode() {
        final InteractionGroup group = zoomAndMenu(InteractionMode.QUERY_INTERACTIONS);
        // In query mode the No snapping query entry is left out.
        assertEquals("DOUBLE-CLICK Zoom     CLICK Zoom     SHIFT+MENU-CLICK Menu", group.toString());
        group.removeDuplicates();
        // With the double click listed before the click, nothing is removed. When the click comes
        // first, as below, the double click is dropped.
        assertEquals(3, group.size());

        final InteractionGroup reversed = new InteractionGroup(InteractionMode.INTERACTION_IS_ACTIVE);
        reversed.addClick("Zoom", MouseButton.SELECTION, Modifiers.NONE);
        reversed.addDoubleClick("Zoom", MouseButton.SELECTION, Modifiers.NONE);
        reversed.removeDuplicates();
        assertEquals("CLICK Zoom", reversed.toString());
    }

    @Test
    void theHelpBarListsWhatTheWidgetUnderThePointerOffersAndTheTogglesOfTheDragInProgress() {
        FloatApplication.start();
        final EditSession session = EditSession.newDocument();
        session.getDocument().addLane(new AudioLane());
        final RootPanel root = FloatApplication.createMainWindow(session);
        final Widget bar = find(root, InteractionPanel.class);
        hover(root, find(root, RangedValueControl.class));
        // Hovering the ranged value control shows its four entries in order.
        assertEquals("DRAG Adjust Value DOUBLE-CLICK Type value ALT+CLICK Set to Default MENU-CLICK Type Value", shown(bar));

        // The draw tool's split drag over the arranger's row of clips.
        ((TimelineSettings) root.getContent()).select(1);
        // Pressing at 200, 70 and dragging 40 pixels right starts the split drag.
        mouse(root, MouseEvent.MOUSE_PRESSED, 200, 70, InputEvent.BUTTON1_DOWN_MASK, 1);
        mouse(root, MouseEvent.MOUSE_DRAGGED, 240, 70, InputEvent.BUTTON1_DOWN_MASK, 1);
        // While the drag runs, the bar shows the drag's toggle in place of the hovered widget's
        // entries.
        assertEquals("META Split at Interval (no snapping)", shown(bar));
        mouse(root, MouseEvent.MOUSE_RELEASED, 240, 70, 0, 1);
    }
}
