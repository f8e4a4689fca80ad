package unnamed;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

/**
 * Edits the starts or the ends of timed objects together, as a drag of one of them (the anchor)
 * moves: each update moves every start (or end) by the anchor's move. The edit is a preview of the
 * session (see ActiveEdit) until it finishes, when it becomes one undo step; cancelling takes it
 * back.
 */
public class TimeEditor {

    private ActiveEdit edit;

    public void beginStartEdit(final List events, final CoreDataObject anchor) {
        final double from = ((TimedObject) anchor).getStart();
        begin(anchor, "Edit start", events, value -> {
            for (final Object event : events) {
                final TimedObject timed = (TimedObject) event;
                timed.trimStart(timed.getStart() + value - from, true, null, timed.getStart(), 0);
            }
        });
    }

    /**
     * Begins an edit of the ends; looped asks for the events to repeat their content when they
     * grow, which the events of this model, having no content to repeat, do not need.
     */
    public void beginEndEdit(final List events, final CoreDataObject anchor, final boolean looped) {
        final double from = ((TimedObject) anchor).getEnd();
        begin(anchor, "Edit end", events, value -> {
            for (final Object event : events) {
                final TimedObject timed = (TimedObject) event;
                timed.setEnd(timed.getEnd() + value - from);
            }
        });
    }

    static EditSession sessionOf(final Object node) {
        return ((CoreNode) node).getAncestor(EditSession.class);
    }

    /**
     * Starts the edit of the events, applying the anchor's new time with apply.
     */
    protected void begin(final Object anchor, final String name, final List events, final java.util.function.DoubleConsumer apply) {
        edit = ActiveEdit.start(sessionOf(anchor), name, events, apply);
    }

    protected void update(final double value) {
        edit.update(value);
    }

    public void updateStart(final double newStart) {
        update(newStart);
    }

    public void updateEnd(final double newEnd) {
        update(newEnd);
    }

    public void finishStartEdit() {
        finish();
    }

    public void finishEndEdit() {
        finish();
    }

    public void cancelStartEdit() {
        cancel();
    }

    public void cancelEndEdit() {
        cancel();
    }

    protected void finish() {
        edit.keep();
        edit = null;
    }

    protected void cancel() {
        edit.discard();
        edit = null;
    }
}
