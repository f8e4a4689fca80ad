/*
 * Previews a fade-out curve edit: each apply sends the delta and the linked flag to the action's
 * linked curve change for the events, starting from the master event.
 */
package unnamed;

import java.util.Collection;

/**
 * The preview of a fade-out curve edit; see AbstractFadeEditAction.applyFadeCurveLinked.
 */
class FadeOutCurveEdit extends FadeEdit {

    FadeOutCurveEdit(final FadeCurve curve, final AbstractFadeEditAction action, final Collection events, final AudioEvent master,
            final double delta, final boolean linked) {
        super("Adjust Fade-Out Curve", curve, action, events, master, delta, linked);
    }

    @Override
    protected void apply(final double delta) {
        action.applyFadeCurveLinked(getEvents(), master, delta, linked, null);
    }
}
