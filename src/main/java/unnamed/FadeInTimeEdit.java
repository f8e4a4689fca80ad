package unnamed;

import java.util.Collection;

/**
 * The preview of a fade-in time edit; see AbstractFadeEditAction.applyFadeTime.
 */
class FadeInTimeEdit extends ActiveEdit {

    private final AbstractFadeEditAction action;

    private final AudioEvent master;

    private final boolean linked;

    FadeInTimeEdit(final FadeCurve curve, final AbstractFadeEditAction action, final Collection events, final AudioEvent master,
            final double delta, final boolean linked) {
        super(action.sessionOf(events), "Adjust Fade-In Time", events);
        this.action = action;
        this.master = master;
        this.linked = linked;
        update(delta);
    }

    @Override
    protected void apply(final double delta) {
        action.applyFadeTime(getEvents(), master, delta, linked, null);
    }
}
