/*
 * Previews a fade-out time edit; unlike FadeInTimeEdit and the two curve edits, it also hands the
 * action the FadeCurve, which holds the shortest fade.
 */
package unnamed;

import java.util.Collection;

/**
 * The preview of a fade-out time edit; see AbstractFadeEditAction.applyFadeTimeLinked.
 */
class FadeOutTimeEdit extends FadeEdit {

    FadeOutTimeEdit(final FadeCurve curve, final AbstractFadeEditAction action, final Collection events, final AudioEvent master,
            final double delta, final boolean linked) {
        super("Adjust Fade-Out Time", curve, action, events, master, delta, linked);
    }

    @Override
    protected void apply(final double delta) {
        action.applyFadeTimeLinked(getEvents(), master, delta, linked, curve, null);
    }
}
