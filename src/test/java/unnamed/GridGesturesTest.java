/*
 * Tests gestures built on a shared drag context: an adjust drag that changes the values of
 * selected parameters, a sample paste gesture that builds a paste action, and the id of an indexed
 * action. Parameter values live in a map keyed by two anonymous parameter refs. The drag reads and
 * writes that map through a parameter value it creates for each ref.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.document.core.iface.clipboard.sample.SamplePasteAction;
import com.drarovan.ramona.core.ParameterValue;
import com.drarovan.windowing_system.Cursor;

class GridGesturesTest {

    private final ParameterRef low = new ParameterRef() {
    };

    private final ParameterRef high = new ParameterRef() {
    };

    /**
     * A mutable copy of Map.of is needed because the drag writes new values into it. low starts at
     * 10 and high at 100.
     */
    private final Map<ParameterRef, Object> values = new HashMap<>(Map.of(low, 10, high, 100));

    private static DragContext context(final boolean reversed, final List selected) {
        final ListSelection selection = new ListSelection();
        selection.getValueProperty().setValue(selected);
        // The rectangle's first two values, 3 and 4, show up in the paste offset below.
        return new DragContext(10, reversed, new LongRectangle(3L, 4L, 10L, 10L), selection, 4.0, 254.0);
    }

    @Test
    void draggingUpRaisesEachSelectedParameterFromItsStartValueWithinZeroTo127() {
        final DragContext gc = context(false, List.of(low, high));
        final Editor editor = new Editor(low);
        // The anonymous subclass fixes the drag to the vertical axis, coarse steps and no cursor,
        // and routes value access to the map.
        final AdjustDragHandler drag = new AdjustDragHandler(gc, editor) {
            @Override
            protected Orientation getAxis() {
                return Orientation.VERTICAL;
            }

            @Override
            protected String getDisplayName() {
                return "Velocity";
            }

            @Override
            protected ParameterValue createParameterValue(final ParameterRef ref) {
                return new ParameterValue() {
                    @Override
                    public Object getValue() {
                        return values.get(ref);
                    }

                    @Override
                    public void setValue(final Object value) {
                        values.put(ref, value);
                    }
                };
            }

            @Override
            protected boolean isFine() {
                return false;
            }

            @Override
            protected Cursor createCursor() {
                return null;
            }
        };
        final InteractionManager manager = new InteractionManager();
        manager.start(drag, editor, 0.0, 200.0);
        // The tooltip appears as soon as the drag starts.
        assertTrue(gc.getTooltip().isVisible());
        // Moving up from y 200 to 100 adds 50 to each start value: low goes from 10 to 60, and
        // high from 100 to 150, which is clamped to 127.
        manager.move(0.0, 100.0);
        assertEquals(Map.of(low, 60, high, 127), values);
        // y 400 is 200 below the start, which subtracts 100 from each start value: low would reach
        // -90 and is clamped to 0, while high lands exactly on 0.
        manager.move(0.0, 400.0);
        assertEquals(Map.of(low, 0, high, 0), values);
        // Release ends the drag and hides the tooltip.
        manager.release(0.0, 400.0);
        assertFalse(gc.getTooltip().isVisible());
    }

    @Test
    void samplePasteBuildsItsActionForTheIndexesAtThePointer() {
        final List<Object> actions = new ArrayList<>();
        final SamplePasteGesture forward = new SamplePasteGesture(context(false, null), new Editor(low), 25.0, 47.0);
        final SampleSelection tracks = new SampleSelection();
        forward.setTargetSelection(tracks);
        // Before the target selection holds a value, collect adds no action.
        forward.collect(actions::add);
        assertTrue(actions.isEmpty());
        tracks.getValueProperty().setValue(List.of("drums"));
        forward.collect(actions::add);
        final SamplePasteAction paste = (SamplePasteAction) actions.get(0);
        // With the pointer at 25, 47 the action covers indexes 2 to 4. The offset adds the
        // rectangle's first two values to the pointer: 25 + 3 = 28 and 47 + 4 = 51.
        assertEquals(List.of(2, 4, false, 28.0, 51.0), List.of(paste.getStartIndex(), paste.getEndIndex(), paste.isBackward(),
            paste.getOffset().getX(), paste.getOffset().getY()));

        final SamplePasteGesture reversed = new SamplePasteGesture(context(true, null), new Editor(low), 25.0, 47.0);
        reversed.setTargetSelection(tracks);
        reversed.collect(actions::add);
        // A reversed context makes the paste backward.
        assertTrue(((SamplePasteAction) actions.get(1)).isBackward());
        final SamplePasteGesture above = new SamplePasteGesture(context(false, null), new Editor(low), 25.0, -3.0);
        above.setTargetSelection(tracks);
        above.collect(actions::add);
        // With the pointer at y -3, no action is added, so the list still holds only the first
        // two.
        assertEquals(2, actions.size());
    }

    @Test
    void anIndexedActionsIdIsTheSourceIdWithItsIndexFromOne() {
        // Source id osc with index 2 gives osc3, so the suffix is the index plus one.
        assertEquals("osc3", new IndexedAction(() -> "osc", 2, null, true).getId());
    }
}
