package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.drarovan.ramona.core.NodeCopier;

/**
 * A lane of the arrangement: the clip events on it, in start order (events that start together
 * keep the order they came in). Adding and removing events is recorded for undo (see
 * TimeOrderedNode). TrackState and ClipTrack are this lane under other names; AudioLane and
 * InstrumentLane are its kinds.
 */
public abstract class TrackLane extends TimeOrderedNode implements EditTarget {

    private double boundsStart;

    private double boundsLength;

    protected TrackLane() {
    }

    /**
     * The kind of track the lane is.
     */
    public abstract TrackType getType();

    @Override
    protected double timeOf(final Object item) {
        return ((ClipEvent) item).getStart();
    }

    public List getEvents() {
        return items();
    }

    public int size() {
        return count();
    }

    public ClipEvent get(final int index) {
        return (ClipEvent) sorted().get(index);
    }

    public int indexOf(final ClipEvent event) {
        return sorted().indexOf(event);
    }

    /**
     * Adds the event to the lane, or puts it back in its place after a change.
     */
    public void attach(final ClipEvent event) {
        if (!sorted().contains(event)) {
            addItem(event);
        }
    }

    public void remove(final ClipEvent event) {
        removeItem(event);
    }

    /**
     * Locks the event so that edits leave it, or unlocks it.
     */
    public void setLocked(final ClipEvent event, final boolean locked) {
        event.setLocked(locked);
    }

    /**
     * The first event that starts at the position or later, or null.
     */
    public ClipEvent nextAt(final double position) {
        for (final Object event : sorted()) {
            if (((ClipEvent) event).getStart() >= position) {
                return (ClipEvent) event;
            }
        }
        return null;
    }

    /**
     * Moves the events by delta beats.
     */
    public void moveAll(final List moved, final double delta) {
        for (final Object event : moved) {
            ((ClipEvent) event).setStart(((ClipEvent) event).getStart() + delta);
        }
    }

    /**
     * Sets the span of the lane that its view shows.
     */
    public void setBounds(final double start, final double length) {
        boundsStart = start;
        boundsLength = length;
    }

    /**
     * The key a selection collects the lane under: the lane itself.
     */
    public Object getKey() {
        return this;
    }

    /**
     * The context of the lane's edits: its session.
     */
    public EditSession getContext() {
        return getAncestor(EditSession.class);
    }

    /**
     * The events that overlap [start, end).
     */
    public List getEvents(final double start, final double end) {
        final List result = new ArrayList();
        for (final Object event : sorted()) {
            if (((ClipEvent) event).getStart() < end && ((ClipEvent) event).getEnd() > start) {
                result.add(event);
            }
        }
        return result;
    }

    /**
     * The events that hold the position: they start at it or before and end after it.
     */
    public List getEventsAt(final double position) {
        final List result = new ArrayList();
        for (final Object event : sorted()) {
            if (((ClipEvent) event).getStart() <= position && ((ClipEvent) event).getEnd() > position) {
                result.add(event);
            }
        }
        return result;
    }

    /**
     * The last event that holds the position, or null; at a seam, the one that starts there.
     */
    public ClipState getEventAt(final double position) {
        final List at = getEventsAt(position);
        return at.isEmpty() ? null : (ClipState) at.get(at.size() - 1);
    }

    /**
     * Cuts the events of the lane that span from, and those that span to, at those positions.
     * Each cut leaves the event before the position, without its fade-out, and adds a copy after
     * it, without its fade-in; of an instrument clip's notes and expression points, each keeps
     * those on its side. Only the given events are cut when there are any; the copies go to
     * created when it is given; the context goes to the copies' trims.
     */
    public void split(final double from, final double to, final Collection only, final Collection created,
            final Object context) {
        final List copies = new ArrayList();
        cut(from, only, copies, context);
        if (created != null) {
            created.addAll(copies);
        }
        if (to != from) {
            List chosen = null;
            if (only != null) {
                chosen = new ArrayList(only);
                chosen.addAll(copies);
            }
            cut(to, chosen, created, context);
        }
    }

    private void cut(final double position, final Collection only, final Collection created, final Object context) {
        for (final Object event : getEvents(position, position)) {
            final ClipEvent left = (ClipEvent) event;
            if (left.getStart() < position && (only == null || only.contains(left))) {
                final ClipEvent right = (ClipEvent) new NodeCopier().copy(left);
                right.trimStart(position, true, context, left.getStart(), 0);
                left.setEnd(position);
                if (left instanceof AudioEvent) {
                    ((AudioEvent) left).setFadeOut(0.0);
                    ((AudioEvent) right).setFadeIn(0.0);
                } else if (left instanceof Clip) {
                    ((Clip) left).keepSide(position, true);
                    ((Clip) right).keepSide(position, false);
                }
                attach(right);
                if (created != null) {
                    created.add(right);
                }
            }
        }
    }

    /**
     * Removes [start, end) from the lane: events are cut at both ends and the parts inside
     * removed.
     */
    public void removeRange(final double start, final double end) {
        split(start, end, null, null, null);
        for (final Object event : getEvents(start, end)) {
            remove((ClipEvent) event);
        }
    }

    /**
     * Selects the events in the selection; with add, the events selected before stay.
     */
    public void selectEvents(final SelectionModel selection, final List selected, final boolean add) {
        selection.select(selected, add);
    }
}
