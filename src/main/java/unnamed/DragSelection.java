package unnamed;

import java.util.List;

/**
 * Moves dragged timed objects together: each update puts the first one at the dragged-to time and
 * moves the others by as much. Like the time editor's edits, a preview until the drag ends, then
 * one undo step; cancelling takes it back. Clips held by lanes move through the clip edit
 * action.
 */
public class DragSelection extends TimeEditor {

    public void beginDrag(final List dragged) {
        final double from = ((TimedObject) dragged.get(0)).getStart();
        if (clipEdits.isValid(dragged)) {
            clipEdits.beginMove(dragged);
            runClipEdit(from, clipEdits::moveBy, clipEdits::endMove, clipEdits::cancelMoveEdit);
            return;
        }
        begin(dragged.get(0), "Move", dragged, value -> {
            for (final Object object : dragged) {
                final TimedObject timed = (TimedObject) object;
                timed.trimStart(timed.getStart() + value - from, false, null, timed.getStart(), 0);
            }
        });
    }

    public void updateDrag(final double draggedTo) {
        update(draggedTo);
    }

    public void endDrag() {
        finish();
    }

    public void cancelDrag() {
        cancel();
    }
}
