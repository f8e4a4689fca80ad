package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import com.drarovan.ramona.core.CoreNode;

/**
 * The timeline's edits of lanes over a range of time (see ClipEditAction), as its split tool runs
 * them: on the lanes given, or on the lane of each clip given. The timeline keeps no clipboard of
 * clips and no range actions, so copying a range and the range actions do nothing.
 */
public class LaneEditAction extends ClipEditAction {

    @Override
    public EditResult createAction(final CoreNode root, final double startBeat, final double endBeat, final boolean forceAdjust,
            final BaseDevice device) {
        return null;
    }

    @Override
    public void copyRange(final List list, final double startBeat, final double endBeat) {
    }

    @Override
    public void applyToSelection(final List list, final double startBeat, final double endBeat, final TimeEditContext selection) {
    }

    @Override
    public RangeAction createRangeAction(final List list, final double startBeat, final double endBeat, final CoreNode root,
            final double position) {
        return null;
    }

    /**
     * Adds each lane given, and the lane of each clip given, that the visitor accepts.
     */
    @Override
    public void collectInto(final Collection<?> inputs, final Set<? super TrackState> target, final ClipCollector visitor) {
        for (final Object input : inputs) {
            final Object lane = input instanceof ClipEvent ? ((ClipEvent) input).getTrack() : input;
            if (lane instanceof TrackState && visitor.accepts(lane)) {
                target.add((TrackState) lane);
            }
        }
    }

    /**
     * A clip's target is its lane; anything else is its own.
     */
    @Override
    public CoreNode resolveTarget(final CoreNode clippable) {
        return clippable instanceof ClipEvent ? ((ClipEvent) clippable).getTrack() : clippable;
    }
}
