package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class InteractionHelpTest {

    private static InteractionGroup zoomAndMenu(final InteractionMode mode) {
        final InteractionGroup group = new InteractionGroup(mode);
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
        assertEquals("DOUBLE-CLICK Zoom     CLICK Zoom     SHIFT+MENU-CLICK Menu     SHIFT No snapping", group.toString());

        final Layout list = Layout.create(20);
        group.addLabels(list);
        final List rows = list.getChildren();
        assertEquals(4, rows.size());
        assertEquals("SHIFT+MENU-CLICK", text((Widget) rows.get(2), 0));
        assertEquals("Menu", text((Widget) rows.get(2), 1));
        assertEquals("SHIFT", text((Widget) rows.get(3), 0));
    }

    @Test
    void duplicatesDependOnOrderAndQueriesHideInQueryMode() {
        final InteractionGroup group = zoomAndMenu(InteractionMode.QUERY_INTERACTIONS);
        assertEquals("DOUBLE-CLICK Zoom     CLICK Zoom     SHIFT+MENU-CLICK Menu", group.toString());
        group.removeDuplicates();
        assertEquals(3, group.size());

        final InteractionGroup reversed = new InteractionGroup(InteractionMode.INTERACTION_IS_ACTIVE);
        reversed.addClick("Zoom", MouseButton.SELECTION, Modifiers.NONE);
        reversed.addDoubleClick("Zoom", MouseButton.SELECTION, Modifiers.NONE);
        reversed.removeDuplicates();
        assertEquals("CLICK Zoom", reversed.toString());
    }
}
