package unnamed;

import java.util.List;

import com.drarovan.flt.widget.core.timeline.renderer.ItemRenderer;

/**
 * The automation of a target: its points, in time order. Adding and removing points is recorded
 * for undo.
 */
public class AutomationLane extends TimeOrderedLane implements Lane {

    private final AutomationParameter target;

    private AutomationLane() {
        this(null);
    }

    public AutomationLane(final AutomationParameter target) {
        this.target = target;
        adoptChild(null, target);
    }

    public AutomationParameter getTarget() {
        return target;
    }

    @Override
    protected double timeOf(final Object item) {
        return ((AutomationEvent) item).getTime();
    }

    public List getEvents() {
        return items();
    }

    public int size() {
        return count();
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
        addItem(event);
    }

    public void remove(final AutomationEvent event) {
        removeItem(event);
    }

    /**
     * The time on the lane's resolution (ticks, see BeatMath); as given when not aligned.
     */
    public double alignTime(final double time, final boolean aligned) {
        return aligned ? BeatMath.quantize(time) : time;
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
}
