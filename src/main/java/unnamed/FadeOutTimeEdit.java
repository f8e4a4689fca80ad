package unnamed;

import java.util.Collection;

/**
 * The preview of a fade-out time edit; see AbstractFadeEditAction.applyFadeTimeLinked.
 */
class FadeOutTimeEdit extends ActiveEdit {

    private final FadeCurve curve;

    private final AbstractFadeEditAction action;

    private final AudioEvent master;

    private final boolean linked;

    FadeOutTimeEdit(final FadeCurve curve, final AbstractFadeEditAction action, final Collection events, final AudioEvent master,
            final double delta, final boolean linked) {
        super(action.sessionOf(events), "Adjust Fade-Out Time", events);
        this.curve = curve;
        this.action = action;
        this.master = master;
        this.linked = linked;
        update(delta);
    }

    @Override
    protected void apply(final double delta) {
        action.applyFadeTimeLinked(getEvents(), master, delta, linked, curve, null);
    }
}
