package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.flt.widget.core.timeline.renderer.ItemRenderer;
import com.drarovan.ramona.core.CoreNode;

/**
 * The automation of a target: its points, in time order. Adding and removing points is recorded
 * for undo.
 */
public class AutomationLane extends CoreNode implements EditableLane, Lane {

    private static final String EVENTS = "events";

    private final AutomationTarget target;

    private List events = new ArrayList();

    private final ObjectValue visibility = new ObjectValue(Boolean.TRUE);

    public AutomationLane(final AutomationTarget target) {
        this.target = target;
        adoptChild(null, target);
    }

    public AutomationTarget getTarget() {
        return target;
    }

    private List sorted() {
        events.sort((a, b) -> Double.compare(((AutomationEvent) a).getTime(), ((AutomationEvent) b).getTime()));
        return events;
    }

    public List getEvents() {
        return Collections.unmodifiableList(sorted());
    }

    public int size() {
        return events.size();
    }

    public Object get(final int index) {
        return sorted().get(index);
    }

    public int indexOf(final AutomationEvent event) {
        return sorted().indexOf(event);
    }

    /**
     * Adds a point of the value at the time, its value limited to the target's range.
     */
    public CurvedAutomationEvent insert(final double time, final double value) {
        final CurvedAutomationEvent event = new CurvedAutomationEvent(time, target.clamp(value));
        add(event);
        return event;
    }

    public void add(final AutomationEvent event) {
        recordChange(EVENTS, this, new ArrayList(events));
        events.add(event);
        adoptChild(null, event);
    }

    public void remove(final AutomationEvent event) {
        if (events.contains(event)) {
            recordChange(EVENTS, this, new ArrayList(events));
            events.remove(event);
            releaseChild(event);
        }
    }

    /**
     * The time on the lane's resolution (ticks, see BeatMath); as given when not aligned.
     */
    public double alignTime(final double time, final boolean aligned) {
        return aligned ? BeatMath.quantize(time) : time;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public ObjectValue getVisibility() {
        return visibility;
    }

    /**
     * Hands the renderer the points in [start, end], with the one before and the one after, so
     * that the segments into the range are drawn.
     */
    @Override
    public void visit(final ItemRenderer renderer, final double start, final double end, final RenderScope context,
            final ClipCollector scope, final boolean selected, final boolean hovered) {
        final List all = sorted();
        for (int i = 0; i < all.size(); i++) {
            final AutomationEvent event = (AutomationEvent) all.get(i);
            final boolean after = i + 1 < all.size() && ((AutomationEvent) all.get(i + 1)).getTime() >= start;
            final boolean before = i == 0 || ((AutomationEvent) all.get(i - 1)).getTime() <= end;
            if ((event.getTime() >= start || after) && before && scope.accepts(event)) {
                renderer.render(event);
            }
        }
    }

    @Override
    public void restoreValue(final Object property, final Object value) {
        if (EVENTS.equals(property)) {
            events = restoreChildren(events, (List) value);
        } else {
            super.restoreValue(property, value);
        }
    }
}
