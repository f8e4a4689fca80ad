/*
 * Previews a fade-in time edit: each apply passes the delta, the events, the master event and the
 * linked flag to the action's fade-in time change.
 */
package unnamed;

import java.util.Collection;

/**
 * The preview of a fade-in time edit; see AbstractFadeEditAction.applyFadeTime.
 */
class FadeInTimeEdit extends FadeEdit {

    /**
     * FadeEdit's constructor calls update with this starting delta.
     */
    FadeInTimeEdit(final FadeCurve curve, final AbstractFadeEditAction action, final Collection events, final AudioEvent master,
            final double delta, final boolean linked) {
        super("Adjust Fade-In Time", curve, action, events, master, delta, linked);
    }

    @Override
    protected void apply(final double delta) {
        action.applyFadeTime(getEvents(), master, delta, linked, null);
    }
}
