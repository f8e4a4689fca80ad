/*
 * Previews a fade-in curve edit: each apply passes the delta, the held events and the master event
 * to the action's curve change, with linking fixed off.
 */
package unnamed;

import java.util.Collection;

/**
 * The preview of a fade-in curve edit; see AbstractFadeEditAction.applyFadeCurve.
 */
class FadeInCurveEdit extends FadeEdit {

    FadeInCurveEdit(final FadeCurve curve, final AbstractFadeEditAction action, final Collection events, final AudioEvent master,
            final double delta) {
        super("Adjust Fade-In Curve", curve, action, events, master, delta, false);
    }

    @Override
    protected void apply(final double delta) {
        action.applyFadeCurve(getEvents(), master, delta, null);
    }
}
