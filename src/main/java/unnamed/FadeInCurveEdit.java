package unnamed;

import java.util.Collection;

/**
 * The preview of a fade-in curve edit; see AbstractFadeEditAction.applyFadeCurve.
 */
class FadeInCurveEdit extends ActiveEdit {

    private final AbstractFadeEditAction action;

    private final AudioEvent master;

    FadeInCurveEdit(final FadeCurve curve, final AbstractFadeEditAction action, final Collection events, final AudioEvent master,
            final double delta) {
        super(action.sessionOf(events), "Adjust Fade-In Curve", events);
        this.action = action;
        this.master = master;
        update(delta);
    }

    @Override
    protected void apply(final double delta) {
        action.applyFadeCurve(getEvents(), master, delta, null);
    }
}
