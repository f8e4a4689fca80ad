/*
 * Abstract base of the clip-event edit actions. It turns a selection into labels through
 * describeSelection and checks that a selection holds lane-bound ClipEvents, or nodes that all sit
 * under one EditSession. The edits, fades, crossfades and navigation are left to subclasses as
 * abstract methods. The transaction field is the only state it holds, and isEditing reads nothing
 * else. The empty writeState, writeStateWithIndex and applyAdjustment are hooks that subclasses
 * override when they have state or an adjustment.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.StateWriter;
import com.drarovan.ramona.core.WriterBase;

/**
 * An edit action on the clip events of a lane: interactive start, end and move edits, fades and
 * crossfades, and navigation between events. An interactive edit runs inside its transaction, an
 * undo step that stays open from its begin to its end.
 */
public abstract class BaseEditAction extends BaseClipAction {

    /**
     * The undo step of the interactive edit in progress, or null.
     */
    protected WriterBase transaction;

    /**
     * The session of the events; see BaseClipAction.findEditSession.
     */
    public EditSession sessionOf(final Collection events) {
        // The result is exactly findEditSession's; selectionMatches treats a null result as a
        // selection that does not match.
        return findEditSession(events);
    }

    /**
     * This label method and the next two return the same describeSelection text, so they differ
     * only in name.
     */
    protected String getEventsLabel(final Collection events) {
        return describeSelection(events);
    }

    protected String captureableNames(final Collection events) {
        return describeSelection(events);
    }

    protected String collectionNames(final Collection events) {
        return describeSelection(events);
    }

    protected String getStretchName(final Collection events) {
        // The stretch label is the localized "action.stretch.name" text, one space, then the
        // selection description; a message M and description D give "M D".
        return Messages.get("action.stretch.name") + " " + describeSelection(events);
    }

    /**
     * Whether an interactive edit is in progress.
     */
    public boolean isEditing() {
        // Nothing in this class assigns the field, so an implementation must set it when an edit
        // opens and clear it on end or cancel for this to be accurate.
        return transaction != null;
    }

    /**
     * Enablement is exactly the subclass's isAllowed answer, with no check of the selection.
     */
    public boolean isEnabled() {
        return isAllowed();
    }

    /**
     * Whether every item is an event held by a lane.
     */
    protected boolean isValid(final Collection events) {
        // An empty collection never enters the loop and so counts as valid.
        for (final Object event : events) {
            // The type test comes before the cast, so a foreign item returns false instead of
            // throwing; a ClipEvent whose getTrack is null also fails.
            if (!(event instanceof ClipEvent) || ((ClipEvent) event).getTrack() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the selection holds events, all of one session.
     */
    protected boolean selectionMatches(final Collection events) {
        // The session is found from the whole collection first, and each item is then compared
        // against that single result.
        final EditSession session = sessionOf(events);
        if (session == null) {
            return false;
        }
        for (final Object event : events) {
            // The ancestor is compared by reference, so an item under a different but equal
            // session still fails, as does any item that is not a CoreNode.
            if (!(event instanceof CoreNode) || ((CoreNode) event).getAncestor(EditSession.class) != session) {
                return false;
            }
        }
        // Reached only with a non-null session and every item under it; for an empty collection
        // the answer is whatever sessionOf gives for it.
        return true;
    }

    /**
     * Adjusts the events along the curve by delta; an action that adjusts something overrides it.
     */
    protected void applyAdjustment(final FadeCurve curve, final List events, final double delta) {
    }

    /**
     * Writes the action's state; the base action has none.
     */
    protected void writeState(final StateWriter writer, final StateTemplate template) {
    }

    /**
     * Empty like writeState; an action with indexed state overrides it.
     */
    protected void writeStateWithIndex(final StateWriter writer, final StateLayout layout) {
    }

    // ---- the edits, as AbstractFadeEditAction makes them ----

    public abstract boolean acceptsTarget(EditRequest request, CoreNode path);

    public abstract EditTarget toTarget(CoreNode path, EditRequest request);

    public abstract EditSession getOwner(CoreNode path);

    public abstract double getPosition(CoreNode path);

    public abstract double getLength(CoreNode path);

    public abstract boolean isAllowed();

    public abstract boolean canApplyTo(Collection collection);

    public abstract void applyToEvents(List events, EventUpdater eventUpdater);

    public abstract boolean canApply(Collection events);

    public abstract void adjustEvents(FadeCurve curve, List events, double delta);

    public abstract void applyStretch(Collection events, BaseDevice deviceState);

    public abstract void trimEvents(Collection events, BaseDevice deviceState);

    public abstract void stretchEvents(Collection events, BaseDevice deviceState);

    public abstract void adjustFadeTime(Collection events, double delta);

    /**
     * beginEdit, endEdit, cancelEdit and updateEdit form one group; isEditing reports only the
     * transaction field, so these implementations decide when that flag turns on and off.
     */
    public abstract void beginEdit(Collection selection, CoreNode evtPath, EditSession session);

    public abstract void endEdit(EditSession session);

    public abstract void cancelEdit();

    public abstract void updateEdit(double delta, EditSession session);

    public abstract void beginKeepingEdit(Collection selection, CoreNode evtPath, boolean cursorOnLeftSide);

    public abstract void endKeepingEdit();

    public abstract void cancelKeepingEdit();

    public abstract void updateKeepingEdit(double delta);

    public abstract void applyFadeEvents(List events, double delta, BaseDevice deviceState);

    public abstract void previewFadeEvents(List events, double delta, BaseDevice deviceState);

    public abstract void beginMove(Collection evCollection);

    public abstract void endMove();

    public abstract void cancelMoveEdit();

    public abstract void moveBy(double delta);

    public abstract void adjustFadeInTime(List events, CoreNode eventPath, double delta, boolean commit, FadeCurve curve);

    public abstract void previewFadeInTime(List events, CoreNode eventPath, double delta, boolean committed, FadeCurve curve);

    public abstract void adjustFadeOutTime(List events, CoreNode eventPath, double delta, boolean commit, FadeCurve curve);

    public abstract void previewFadeOutTime(List events, CoreNode eventPath, double delta, boolean committed, FadeCurve curve);

    public abstract void adjustFadeInCurve(List events, CoreNode eventPath, double delta, FadeCurve curve);

    public abstract void previewFadeInCurve(List events, CoreNode eventPath, double delta, FadeCurve curve);

    public abstract void adjustFadeOutCurve(List events, CoreNode eventPath, double delta, boolean commit, FadeCurve curve);

    public abstract void previewFadeOutCurve(List events, CoreNode eventPath, double delta, boolean committed, FadeCurve curve);

    public abstract void adjustCrossfadePosition(List events, CoreNode eventPath, double targetPos, FadeCurve curve);

    protected abstract void moveCrossfade(List events, CoreNode eventPath, double targetPos, FadeCurve curve);

    public abstract boolean containsFades(Collection events);

    public abstract void autoFade(Collection evCollection, boolean mouseRight, boolean mouseMiddle, boolean mouseLeft);

    public abstract void resetFades(Collection evCollection, boolean mouseRight, boolean mouseMiddle);

    public abstract void resetFadeIn(Collection evCollection, CoreNode eventPath, FadeCurve curve);

    public abstract void resetFadeOut(Collection evCollection, CoreNode eventPath, FadeCurve curve, boolean dec);

    public abstract void resetFadeInCurve(Collection evCollection, CoreNode eventPath, FadeCurve curve);

    public abstract void resetFadeOutCurve(Collection evCollection, CoreNode eventPath, FadeCurve curve, boolean dec);

    public abstract void toggleFadeInShape(Collection evCollection, CoreNode eventPath, FadeCurve curve);

    public abstract void toggleFadeOutShape(Collection evCollection, CoreNode eventPath, FadeCurve curve, boolean dec);

    public abstract TargetHandle findFirst(EditRequest request, TargetHandle handle);

    public abstract TargetHandle findLast(EditRequest request, TargetHandle handle);

    public abstract TargetHandle findPrevious(EditRequest request, TargetHandle handle, boolean finer);

    public abstract TargetHandle findNext(EditRequest request, TargetHandle handle, boolean finer);

    public abstract CoreNode getNextSibling(CoreNode nodePath);

    public abstract void collectRange(EditRequest request, TargetHandle refHandle, TargetHandle cursorHandle, Collection out);

    public abstract double getEventValue(CoreNode evtPath, BaseDevice deviceState);

    public abstract void applyColor(List events, ClipColor color);
}
