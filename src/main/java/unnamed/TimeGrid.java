package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

/**
 * The arrangement's timeline, onto which devices map their times: the ranges drawn on it with the
 * loop pencil (kept sorted, overlapping ranges joined) and its active range, the loop. Changes to
 * the ranges are recorded for undo.
 */
public class TimeGrid extends CoreNode {

    private static final String RANGES = "ranges";

    private List ranges = new ArrayList();

    private TimeRange activeRange;

    /**
     * The ranges, each a {start, end} pair, in order.
     */
    public List getRanges() {
        return Collections.unmodifiableList(ranges);
    }

    /**
     * Adds the range of length beats from start, joining the ranges it overlaps or touches.
     */
    public void addRange(final double start, final double length) {
        double from = start;
        double to = start + length;
        final List result = new ArrayList();
        for (final Object o : ranges) {
            final double[] r = (double[]) o;
            if (r[1] < from || r[0] > to) {
                result.add(r);
            } else {
                from = Math.min(from, r[0]);
                to = Math.max(to, r[1]);
            }
        }
        result.add(new double[] { from, to });
        result.sort((a, b) -> Double.compare(((double[]) a)[0], ((double[]) b)[0]));
        setRanges(result);
    }

    /**
     * Removes the range of length beats from start, cutting the ranges it overlaps.
     */
    public void removeRange(final double start, final double length) {
        final double end = start + length;
        final List result = new ArrayList();
        for (final Object o : ranges) {
            final double[] r = (double[]) o;
            if (r[1] <= start || r[0] >= end) {
                result.add(r);
            } else {
                if (r[0] < start) {
                    result.add(new double[] { r[0], start });
                }
                if (r[1] > end) {
                    result.add(new double[] { end, r[1] });
                }
            }
        }
        setRanges(result);
    }

    private void setRanges(final List newRanges) {
        recordOldValue(RANGES, this, ranges);
        ranges = newRanges;
    }

    /**
     * The range the timeline highlights, or null.
     */
    public TimeRange getActiveRange() {
        return activeRange;
    }

    public void setActiveRange(final TimeRange range) {
        activeRange = range;
    }

    /**
     * The fade of the object at the time: of an audio event, its fade in or out when the time is
     * inside it; null otherwise.
     */
    public FadeAction findAt(final CoreDataObject object, final double time) {
        if (object instanceof AudioEvent) {
            final AudioEvent event = (AudioEvent) object;
            if (time >= event.getStart() && time < event.getStart() + event.getFadeIn()) {
                return new FadeAction(event, true);
            }
            if (time < event.getEnd() && time >= event.getEnd() - event.getFadeOut()) {
                return new FadeAction(event, false);
            }
        }
        return null;
    }

    @Override
    public void restoreValue(final Object property, final Object value) {
        if (RANGES.equals(property)) {
            ranges = (List) value;
        } else {
            super.restoreValue(property, value);
        }
    }
}
