/*
 * Supplies default range editing for clips and lanes. execute unpacks a TimeEditContext's start,
 * end and device into the subclass's createAction. Range delete, cut and split run as undoable
 * steps on the EditSession found for the inputs, while stretch, reset-fade and auto-fade wrap
 * their per-lane work in UndoScope objects. Nearly every operation first turns its mixed inputs
 * into a deduplicated set of TrackState lanes through toTrackSet, which relies on the subclass's
 * collectInto. Capability checks mostly default to false or to a simple range test, and many
 * actions here are empty or throw, so a subclass enables a feature by overriding both the check
 * and the action.
 */
package unnamed;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.UndoScope;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>A ClipEditAction defines operations on selected clips, such as stretching and fades.</p>
 */
public abstract class ClipEditAction extends BaseClipAction implements ClipOperation {

    @Override
    public boolean supportsSelectionAction() {
        return true;
    }

    /**
     * Subclasses build the edit for the beat range here; execute passes the start, end and device
     * taken from a TimeEditContext, with forceAdjust unchanged.
     */
    public abstract EditResult createAction(CoreNode root, double startBeat, double endBeat, boolean forceAdjust, BaseDevice device);

    @Override
    public EditResult execute(CoreNode root, EditRequest adjust, boolean forceAdjust) {
        assert AssertUtil.verify(root != null);
        assert AssertUtil.verify(adjust != null);
        // The request must be a TimeEditContext; any other EditRequest fails here with a
        // ClassCastException, even when assertions are off.
        TimeEditContext clips = (TimeEditContext) adjust;
        double startBeat = clips.getStart();
        double endBeat = clips.getEnd();
        return createAction(root, startBeat, endBeat, forceAdjust, clips.getDevice());
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    /**
     * The default allows deletion of any range, including an empty one; canCut still needs a
     * positive range because it also asks canCopy.
     */
    public boolean canDelete(List list, double startBeat, double endBeat) {
        return true;
    }

    public final void deleteRange(List list, double startBeat, double endBeat) {
        runRangeEdit(list, startBeat, endBeat, RangeEditKind.DELETE);
    }

    /**
     * Shared by deleteRange and cutRange, where only the kind differs; the kind selects the undo
     * label through getActionName, and runUndoable makes the removal a single undoable step.
     */
    protected final void runRangeEdit(List list, double startBeat, double endBeat, EditKind kind) {
        EditSession edit = findEditSession(list);
        assert AssertUtil.verify(edit != null);
        // With assertions disabled, a missing session goes unreported and the edit is skipped.
        if (edit == null) {
            return;
        }
        edit.runUndoable(getActionName(list, kind), () -> applyRangeEdit(edit, list, startBeat, endBeat));
    }

    /**
     * Runs inside the undoable step; the base removes the range from each distinct lane returned
     * by toTrackSet.
     */
    protected void applyRangeEdit(EditSession edit, List list, double startBeat, double endBeat) {
        assert AssertUtil.verify(edit == findEditSession(list));
        RangeEditor.removeRange(edit, toTrackSet(list), startBeat, endBeat);
    }

    /**
     * Without an edit session nothing is split and the time selection stays as it was.
     */
    public void split(Collection targets, double startBeat, double endBeat, BaseDevice device) {
        EditSession edit = findEditSession(targets);
        if (edit != null) {
            edit.runUndoable(getActionName(targets, ClipEditKind.SPLIT), () -> applySplit(targets, startBeat, endBeat, device));
        }
    }

    // Splits every lane at the range bounds and selects the events in between.
    protected void applySplit(Collection targets, double startBeat, double endBeat, BaseDevice device) {
        SelectionModel selection = device.getSelection();
        for (TrackState lane : toTrackSet(targets)) {
            lane.split(startBeat, startBeat, null, null, null);
            // For a zero-length range (endBeat == startBeat) only the first split is made and no
            // events are selected, but the time selection below is still set to that single point.
            if (endBeat != startBeat) {
                lane.split(endBeat, endBeat, null, null, null);
                lane.selectEvents(selection, lane.getEvents(startBeat, endBeat), true);
                selection.selectRange(startBeat, endBeat);
            }
        }
        // Set after the loop, so the time selection changes even when toTrackSet finds no lanes.
        device.getTimeSelection().setStart(startBeat);
        device.getTimeSelection().setEnd(endBeat);
    }

    @Override
    public boolean supportsClipboard() {
        return true;
    }

    /**
     * Copying needs a strictly positive range; equal or reversed bounds give false.
     */
    public boolean canCopy(List list, double startBeat, double endBeat) {
        return endBeat > startBeat;
    }

    public abstract void copyRange(List list, double startBeat, double endBeat);

    public boolean canCut(List list, double startBeat, double endBeat) {
        return canCopy(list, startBeat, endBeat) && canDelete(list, startBeat, endBeat);
    }

    /**
     * copyRange is called outside runUndoable and before the removal, so it sees the range before
     * anything is deleted.
     */
    public void cutRange(List list, double startBeat, double endBeat) {
        copyRange(list, startBeat, endBeat);
        runRangeEdit(list, startBeat, endBeat, RangeEditKind.CUT);
    }

    public boolean canApplyToSelection(List list, double startBeat, double endBeat) {
        return endBeat > startBeat;
    }

    public abstract void applyToSelection(List list, double startBeat, double endBeat, TimeEditContext selection);

    /**
     * The base edits no events, so the three flags below that delegate here are false, and
     * canTransformEvents, canScaleEvents, canClearEvents, canMergeEvents and canShapeEvents all
     * return false unless a subclass overrides.
     */
    @Override
    public boolean supportsEventEditing() {
        return false;
    }

    @Override
    public boolean supportsEventCommands() {
        return supportsEventEditing();
    }

    @Override
    public boolean supportsEventShaping() {
        return supportsEventEditing();
    }

    @Override
    public boolean supportsEventMerging() {
        return supportsEventEditing();
    }

    public boolean canTransformEvents(List list, double startBeat, double endBeat) {
        return supportsEventCommands() && !list.isEmpty() && endBeat > startBeat;
    }

    public boolean canScaleEvents(List list, double startBeat, double endBeat) {
        return supportsEventCommands() && !list.isEmpty() && endBeat > startBeat;
    }

    /**
     * Unlike the other event checks, clearing does not need endBeat > startBeat; an empty list
     * still gives false.
     */
    public boolean canClearEvents(List list, double startBeat, double endBeat) {
        return supportsEventCommands() && !list.isEmpty();
    }

    public boolean canMergeEvents(List list, double startBeat, double endBeat) {
        return supportsEventMerging() && !list.isEmpty() && endBeat > startBeat;
    }

    public boolean canShapeEvents(List list, double startBeat, double endBeat) {
        return supportsEventShaping() && !list.isEmpty() && endBeat > startBeat;
    }

    /**
     * Depends on supportsGrouping, false in the base, rather than on supportsEventEditing.
     */
    public boolean canGroupEvents(List list, double startBeat, double endBeat) {
        return supportsGrouping() && !list.isEmpty() && endBeat > startBeat;
    }

    /**
     * The event actions below are empty in the base; calling one without an override changes
     * nothing.
     */
    public void transformEvents(List list, double startBeat, double endBeat, TimeEditContext selection) {
    }

    public void scaleEvents(List list, double startBeat, double endBeat, TimeEditContext selection) {
    }

    public void clearEvents(List list, double startBeat, double endBeat, TimeEditContext selection) {
    }

    public void mergeEvents(List list, double startBeat, double endBeat, TimeEditContext selection) {
    }

    public void shapeEvents(List list, double startBeat, double endBeat, TimeEditContext selection) {
    }

    /**
     * The label is the localized consolidate name, a space, then describeSelection of the list.
     */
    public String getConsolidateName(List list) {
        return Messages.get("action.Consolidate.name") + " " + describeSelection(list);
    }

    /**
     * Consolidate, flatten and join are all disabled by default, and their actions do nothing.
     */
    public boolean canConsolidate(List list, double startBeat, double endBeat) {
        return false;
    }

    public void consolidate(List list, double startBeat, double endBeat) {
    }

    public boolean canFlatten(List list, double startBeat, double endBeat) {
        return false;
    }

    public void flatten(List list, double startBeat, double endBeat) {
    }

    public boolean canJoin(List list, double startBeat, double endBeat) {
        return false;
    }

    public void join(List list, double startBeat, double endBeat) {
    }

    /**
     * The default throws IllegalStateException; a handler comes only from a subclass override.
     */
    public GestureHandler createGestureHandler(List list, double startBeat, double endBeat, EditGesture gesture) {
        throw new IllegalStateException();
    }

    public boolean supportsGrouping() {
        return false;
    }

    /**
     * False by default, so the expectation in stretch is not met when assertions are enabled
     * unless a subclass overrides this.
     */
    public boolean canStretch(Collection targets, double startBeat, double endBeat, BaseDevice device) {
        return false;
    }

    public void stretch(Collection targets, double startBeat, double endBeat, double stretchFrom, double stretchTo,
                        StretchMode mode, BaseDevice device) {
        assert AssertUtil.expect(!targets.isEmpty());
        assert AssertUtil.expect(canStretch(targets, startBeat, endBeat, device));
        EditSession edit = findEditSession(targets);
        if (edit != null) {
            edit.flushPending();
            UndoScope undoScope = new StretchUndoScope(this);
            // Changes happen only when the scope begins; every lane is stretched and the time
            // selection moved before end closes the scope, so all of it forms one undo step.
            if (undoScope.begin(edit, getStretchName(targets))) {
                for (TrackState lane : toTrackSet(targets)) {
                    // No StretchOperation is passed, so stretchLane changes the lanes directly.
                    stretchLane(lane, startBeat, endBeat, stretchFrom, stretchTo, mode, device, null);
                }
                if (device != null) {
                    TimeEditContext selection = device.getTimeSelection();
                    // The selection bounds go through the same TimeMath.transform as clip starts
                    // in stretchLane, but they are not rounded.
                    selection.setStart(TimeMath.transform(startBeat, stretchFrom, stretchTo));
                    selection.setEnd(TimeMath.transform(endBeat, stretchFrom, stretchTo));
                }
                undoScope.end();
            }
        }
    }

    /**
     * While a stretch is being adjusted, a StretchOperation already current on the session is only
     * given the new from and to values; otherwise a new one from createStretchOperation is begun.
     */
    public void updateStretch(Collection targets, double startBeat, double endBeat, double stretchFrom, double stretchTo,
                              StretchMode mode, BaseDevice device) {
        EditSession edit = findEditSession(targets);
        EditOperation operation = edit.getCurrentOperation();
        if (operation instanceof StretchOperation) {
            ((StretchOperation) operation).update(stretchFrom, stretchTo);
            return;
        }
        edit.beginOperation(createStretchOperation(targets, startBeat, endBeat, stretchFrom, stretchTo, mode, device));
    }

    /**
     * The base returns null; a subclass overrides this to provide the operation that updateStretch
     * begins.
     */
    protected StretchOperation createStretchOperation(Collection targets, double startBeat, double endBeat,
                                                      double stretchFrom, double stretchTo, StretchMode mode,
                                                      BaseDevice device) {
        return null;
    }

    /**
     * The base moves only each event's start, mapping it with TimeMath.transform and then
     * TimeMath.round; the operation argument is not read here.
     */
    public void stretchLane(TrackState lane, double startBeat, double endBeat, double stretchFrom, double stretchTo,
                            StretchMode mode, BaseDevice device, StretchOperation operation) {
        for (ClipState clip : (List<ClipState>) lane.getEvents(startBeat, endBeat)) {
            clip.setStart(TimeMath.round(TimeMath.transform(clip.getStart(), stretchFrom, stretchTo)));
        }
    }

    /**
     * Same label pattern as consolidate: the localized stretch name, a space, then
     * describeSelection.
     */
    protected String getStretchName(Collection targets) {
        return Messages.get("action.stretch.name") + " " + describeSelection(targets);
    }

    @Override
    public boolean supportsRangeTool() {
        return false;
    }

    /**
     * Disabled by default; createRangeTool asserts this check and returns null in the base.
     */
    public boolean canUseRangeTool(Collection targets, double startBeat, double endBeat) {
        return false;
    }

    public RangeTool createRangeTool(Collection targets, double startBeat, double endBeat, RangeToolSettings settings,
                                     RangeToolHost host) {
        assert AssertUtil.verify(canUseRangeTool(targets, startBeat, endBeat));
        return null;
    }

    public abstract RangeAction createRangeAction(List list, double startBeat, double endBeat, CoreNode root, double position);

    /**
     * Adds the in-range events of each distinct lane to dst; whether duplicates are kept depends
     * on the collection passed as dst.
     */
    public void collectClips(Collection<?> inputs, double startBeat, double endBeat, Collection dst) {
        for (TrackState clippable : toTrackSet(inputs)) {
            dst.addAll(clippable.getEvents(startBeat, endBeat));
        }
    }

    public Set<TrackState> toTrackSet(Collection<?> inputs) {
        // Sized to the input count. A HashSet collapses inputs that resolve to the same lane, so
        // callers here visit each lane once. Empty input gives an empty set.
        final Set<TrackState> lanes = new HashSet<TrackState>(inputs.size());
        collectInto(inputs, lanes, ClipCollectors.defaultCollector());
        return lanes;
    }

    /**
     * Collects the lanes of the given inputs into the target set.
     */
    public abstract void collectInto(Collection<?> inputs, Set<? super TrackState> target,
                                     ClipCollector visitor);

    public Set<CoreNode> toTargetSet(Collection<? extends CoreNode> sources) {
        final Set<CoreNode> res = new HashSet<CoreNode>();
        collectTargets(sources, res);
        return res;
    }

    /**
     * Null results from resolveTarget are skipped; duplicate targets collapse in the HashSet built
     * by toTargetSet.
     */
    protected void collectTargets(Collection<? extends CoreNode> sources, Set<? super CoreNode> dst) {
        for (final CoreNode clippable : sources) {
            final CoreNode target = resolveTarget(clippable);
            if (target != null) {
                dst.add(target);
            }
        }
    }

    public abstract CoreNode resolveTarget(CoreNode clippable);

    /**
     * Empty hook for subclasses.
     */
    public void onSelectionChanged(TimeEditContext selection, double startBeat, double endBeat) {
    }

    @Override
    public boolean supportsTrim() {
        return false;
    }

    /**
     * Only lane types matter, since the range and selection arguments are not read. Returns at the
     * first fadeable lane; empty input gives false.
     */
    public boolean hasFadeableClip(List clipsAndTracks, double startBeat, double endBeat,
                                   TimeEditContext currentSelection) {
        for (TrackState trackState : toTrackSet(clipsAndTracks)) {
            if (isFadeable(trackState)) {
                return true;
            }
        }
        return false;
    }

    public void resetFade(List clippables, double startBeat, double endBeat,
                          TimeEditContext currentSelection) {
        final Set<TrackState> lanes = toTrackSet(clippables);
        // Every lane is reset inside one ResetFadesUndoScope; no lane changes when begin returns
        // false.
        final UndoScope undoScope = new ResetFadesUndoScope(this, lanes);
        EditSession edit = findEditSession(clippables);
        if (undoScope.begin(edit, "Reset Fades")) {
            for (TrackState lane : lanes) {
                resetFadesOn(lane, startBeat, endBeat);
            }
            undoScope.end();
        }
    }

    /**
     * With a range, clips starting at or after startBeat lose their fade-in and clips ending at or
     * before endBeat lose their fade-out. With a single point, only the event at that point is
     * changed.
     */
    protected void resetFadesOn(TrackState lane, double startBeat, double endBeat) {
        if (!isFadeable(lane)) {
            return;
        }
        if (endBeat != startBeat) {
            final List<? extends ClipState> clips = lane.getEvents(startBeat, endBeat);
            final List<? extends AudioEvent> audioClips = EventFilter.ofType(clips, AudioEvent.class);
            if (!audioClips.isEmpty()) {
                for (AudioEvent audioEvent : audioClips) {
                    if (audioEvent.getStart() >= startBeat) {
                        audioEvent.setFadeIn(0);
                    }
                    if (audioEvent.getEnd() <= endBeat) {
                        audioEvent.setFadeOut(0);
                        // A negative fade-in on the next clip marks the right side of a crossfade,
                        // as autoFadeOn writes it. It is cleared together with this clip's
                        // fade-out.
                        if (audioEvent.getEnd() == endBeat) {
                            final AudioEvent rightEdge = audioEvent.getNext(false);
                            if (rightEdge != null && rightEdge.getFadeIn() < 0) {
                                rightEdge.setFadeIn(0);
                            }

                        }
                    }
                }
            }
        } else {
            // Point case example: for a clip at 4..10 with fade-in 2 and point 5, 4 + 2 = 6 >= 5,
            // so the fade-in is cleared; with fade-out 3, 10 - 3 = 7 is not below 5, so the
            // fade-out stays.
            ClipState rightEvent = lane.getEventAt(startBeat);
            if (rightEvent instanceof AudioEvent) {
                AudioEvent clipEvent = (AudioEvent) rightEvent;
                // max(..., 0) stops a negative fade-in from pulling the test below the clip start,
                // so only a real fade-in reaching the point, or a clip starting exactly at it,
                // qualifies.
                if (clipEvent.getStart() + Math.max(clipEvent.getFadeIn(), 0) >= startBeat) {
                    // A clip that starts at the point with a negative fade-in is paired with its
                    // previous clip's fade-out, so that fade-out is cleared as well.
                    if (clipEvent.getStart() == startBeat && clipEvent.getFadeIn() < 0) {
                        AudioEvent leftEvent = clipEvent.getPrevious(false);
                        if (leftEvent != null) {
                            leftEvent.setFadeOut(0);
                        }
                    }
                    clipEvent.setFadeIn(0);
                }
                // The fade-out begins before the point, so it is cleared, along with a negative
                // fade-in on the next clip.
                if ((clipEvent.getEnd() - clipEvent.getFadeOut()) < startBeat) {
                    AudioEvent rightEnd = clipEvent.getNext(false);
                    if (rightEnd != null && rightEnd.getFadeIn() < 0) {
                        rightEnd.setFadeIn(0);
                    }
                    clipEvent.setFadeOut(0);
                }
            }
        }
    }

    public void autoFade(List clipsAndTracks, double startBeat, double endBeat,
                         TimeEditContext currentSelection) {
        final Set<TrackState> lanes = toTrackSet(clipsAndTracks);
        // As in resetFade, all lanes change inside one AutoFadeUndoScope, and only when begin
        // succeeds.
        final UndoScope undoScope = new AutoFadeUndoScope(this, lanes);
        EditSession edit = findEditSession(clipsAndTracks);
        if (undoScope.begin(edit, "Auto-Fade")) {
            for (TrackState lane : lanes) {
                autoFadeOn(lane, startBeat, endBeat);
            }
            undoScope.end();
        }
    }

    protected void autoFadeOn(TrackState lane, final double startBeat, final double endBeat) {
        if (!isFadeable(lane)) {
            return;
        }
        final double autoFadeLength = Config.getInstance().getAutoFadeLength();
        final List<? extends ClipState> clips;
        if (endBeat != startBeat) {
            // A range takes events overlapping it, and a point takes events at startBeat. Only
            // AudioEvent clips are faded, in list order, and last holds the previous clip so that
            // touching clips can be crossfaded.
            clips = lane.getEvents(startBeat, endBeat);
        } else {
            clips = lane.getEventsAt(startBeat);
        }
        final List<? extends AudioEvent> audioClips = EventFilter.ofType(clips, AudioEvent.class);
        AudioEvent last = null;
        for (AudioEvent clip : audioClips) {
            double clipStart = clip.getStart();
            double clipEnd = clip.getEnd();
            // Every fade set below uses full level 1.0 and the default curve.
            double initialFade = 1.0;
            CurveType defaultCurve = CurveTypes.DEFAULT;

            if (clipStart >= startBeat) {
                // The clips are crossfaded when the previous clip ends exactly at clipStart and
                // the pair reaches past the range on either side.
                if (last != null && last.getEnd() == clipStart && (last.getStart() < startBeat || clipEnd > endBeat)) {// can merge with left clip
                    double leftFade;
                    if (clipEnd <= endBeat) {
                        // Example: with range 4..8, previous clip 2..6 and this clip 6..7,
                        // leftFade = 6 - 4 = 2.
                        leftFade = clipStart - startBeat;
                    } else {
                        // Example: with range 4..8, previous clip 2..5 and this clip 5..10,
                        // leftFade = 8 - max(4, 2) = 4. This clip is trimmed to start at 8 and the
                        // previous one extended to end at 8, so both meet at endBeat.
                        leftFade = endBeat - Math.max(startBeat, last.getStart());
                        clip.trimStart(endBeat, true, lane.getContext(), clipStart, 0);
                        last.setEnd(endBeat);
                    }
                    // The previous clip gets a positive fade-out, and this clip gets the same
                    // length as a negative fade-in; resetFadesOn and the next-clip check below
                    // look for that sign.
                    last.setFadeOut(leftFade);
                    last.setFadeOutLevel(initialFade);
                    last.setFadeOutCurve(defaultCurve);

                    clip.setFadeIn(-leftFade);
                    clip.setFadeInLevel(initialFade);
                    clip.setFadeInCurve(defaultCurve);
                } else {
                    // A clip that ends inside the range gets the configured auto-fade length. One
                    // that runs past endBeat fades in across its whole in-range part, endBeat -
                    // clipStart.
                    if (clipEnd <= endBeat) {
                        clip.applyFadeIn(autoFadeLength);
                        clip.setFadeInLevel(1);
                        clip.setFadeInCurve(defaultCurve);
                    } else {
                        clip.setFadeIn(endBeat - clipStart);
                        clip.setFadeInLevel(initialFade);
                        clip.setFadeInCurve(defaultCurve);
                    }
                }
            }
            if (clipEnd <= endBeat) {
                if (clipStart >= startBeat) {
                    clip.applyFadeOut(autoFadeLength);
                    clip.setFadeOutLevel(initialFade);
                    clip.setFadeOutCurve(defaultCurve);
                } else {
                    // A clip that starts before the range fades out over its in-range part: a clip
                    // at 2..6 with range 4..8 gets 6 - 4 = 2. A negative fade-in on the next clip
                    // is set to match.
                    clip.setFadeOut(clipEnd - startBeat);
                    clip.setFadeOutLevel(initialFade);
                    clip.setFadeOutCurve(defaultCurve);
                    AudioEvent nextClip = clip.getNext(false);
                    if (nextClip != null && nextClip.getFadeIn() < 0) {
                        nextClip.setFadeIn(-clip.getFadeOut());
                        nextClip.setFadeInLevel(initialFade);
                        nextClip.setFadeInCurve(defaultCurve);
                    }
                }
            }
            last = clip;
        }
    }

    /**
     * An AudioLane is always fadeable, an InstrumentLane only when its channel's track type is not
     * INSTRUMENT, and any other lane type never.
     */
    protected boolean isFadeable(TrackState laneState) {
        if (laneState instanceof AudioLane) {
            return true;
        } else if (laneState instanceof InstrumentLane) {
            InstrumentLane instLane = (InstrumentLane) laneState;
            return instLane.getChannel().getTrack().getType() != TrackType.INSTRUMENT;
        }
        return false;
    }

    public boolean canTrimAll(Collection inputs, double minStart, double maxEnd) {
        return false;
    }

    /**
     * The base asserts canTrimAll, which is false here, and then always throws
     * IllegalStateException.
     */
    public void trimCollection(Collection inputs, double minStart, double maxEnd) {
        assert AssertUtil.verify(canTrimAll(inputs, minStart, maxEnd));
        throw new IllegalStateException();
    }

    /**
     * The request must be a TimeEditContext. This clears the device's selection model, not its
     * time selection.
     */
    @Override
    public void clearSelection(EditRequest request) {
        ((TimeEditContext) request).getDevice().getSelection().clear();
    }

}
