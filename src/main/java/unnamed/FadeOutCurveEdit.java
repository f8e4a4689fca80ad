package unnamed;

import java.util.Collection;

/**
 * The preview of a fade-out curve edit; see AbstractFadeEditAction.applyFadeCurveLinked.
 */
class FadeOutCurveEdit extends ActiveEdit {

    private final AbstractFadeEditAction action;

    private final AudioEvent master;

    private final boolean linked;

    FadeOutCurveEdit(final FadeCurve curve, final AbstractFadeEditAction action, final Collection events, final AudioEvent master,
            final double delta, final boolean linked) {
        super(action.sessionOf(events), "Adjust Fade-Out Curve", events);
        this.action = action;
        this.master = master;
        this.linked = linked;
        update(delta);
    }

    @Override
    protected void apply(final double delta) {
        action.applyFadeCurveLinked(getEvents(), master, delta, linked, null);
    }
}
