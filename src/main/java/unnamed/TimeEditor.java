package unnamed;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

/**
 * Edits the starts or the ends of timed objects together, as a drag of one of them (the anchor)
 * moves: each update moves every start (or end) by the anchor's move. The edit is a preview of the
 * session (see ActiveEdit) until it finishes, when it becomes one undo step; cancelling takes it
 * back. Edits of clips held by lanes run through the clip edit action instead.
 */
public class TimeEditor {

    private ActiveEdit edit;

    /**
     * The edits of clips held by lanes.
     */
    protected final ClipEventEditAction clipEdits = new ClipEventEditAction();

    /**
     * While a clip edit runs: what takes the anchor's move, what ends it and what cancels it.
     */
    private java.util.function.DoubleConsumer clipMove;

    private Runnable clipEnd;

    private Runnable clipCancel;

    public void beginStartEdit(final List events, final CoreDataObject anchor) {
        final double from = ((TimedObject) anchor).getStart();
        if (clipEdits.isValid(events)) {
            final EditSession session = sessionOf(anchor);
            clipEdits.beginEdit(events, (CoreNode) anchor, session);
            runClipEdit(from, delta -> clipEdits.updateEdit(delta, session), () -> clipEdits.endEdit(session),
                clipEdits::cancelEdit);
            return;
        }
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
        if (clipEdits.isValid(events)) {
            clipEdits.beginKeepingEdit(events, (CoreNode) anchor, false);
            runClipEdit(from, clipEdits::updateKeepingEdit, clipEdits::endKeepingEdit, clipEdits::cancelKeepingEdit);
            return;
        }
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

    /**
     * Hands the clip edit begun on to the clip edit action: each new time of the anchor as its
     * move from the time from, the end and the cancel.
     */
    protected void runClipEdit(final double from, final java.util.function.DoubleConsumer move, final Runnable end,
            final Runnable cancel) {
        clipMove = value -> move.accept(value - from);
        clipEnd = end;
        clipCancel = cancel;
    }

    protected void update(final double value) {
        if (clipMove != null) {
            clipMove.accept(value);
        } else {
            edit.update(value);
        }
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
        if (clipEnd != null) {
            clipEnd.run();
        } else {
            edit.keep();
        }
        clear();
    }

    protected void cancel() {
        if (clipCancel != null) {
            clipCancel.run();
        } else {
            edit.discard();
        }
        clear();
    }

    private void clear() {
        edit = null;
        clipMove = null;
        clipEnd = null;
        clipCancel = null;
    }
}
