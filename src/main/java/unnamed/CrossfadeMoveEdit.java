package unnamed;

import java.util.Collection;

/**
 * The preview of a crossfade move: the seam of each event and the one before it moves by the
 * update's offset; see AbstractFadeEditAction.applyCrossfadeMove. It writes each event itself.
 */
class CrossfadeMoveEdit extends ActiveEdit implements EventMapper {

    private final FadeCurve curve;

    private final AbstractFadeEditAction action;

    private final AudioEvent master;

    CrossfadeMoveEdit(final EditSession session, final double offset, final FadeCurve curve, final AbstractFadeEditAction action,
            final Collection events, final AudioEvent master) {
        super(session, "Move Crossfade", events);
        this.curve = curve;
        this.action = action;
        this.master = master;
        update(offset);
    }

    @Override
    protected void apply(final double offset) {
        action.applyCrossfadeMove(getEvents(), master, offset, curve, this);
    }

    @Override
    public AudioEvent map(final AudioEvent event) {
        return event;
    }
}
