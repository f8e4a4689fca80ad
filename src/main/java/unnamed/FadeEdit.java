package unnamed;

import java.util.Collection;

/**
 * The preview of a fade edit of a fade action: it applies the action's fade change with the
 * update's delta to the events, from the event the user holds.
 */
abstract class FadeEdit extends ActiveEdit {

    protected final FadeCurve curve;

    protected final AbstractFadeEditAction action;

    protected final AudioEvent master;

    protected final boolean linked;

    FadeEdit(final String name, final FadeCurve curve, final AbstractFadeEditAction action, final Collection events,
            final AudioEvent master, final double delta, final boolean linked) {
        super(action.sessionOf(events), name, events);
        this.curve = curve;
        this.action = action;
        this.master = master;
        this.linked = linked;
        update(delta);
    }
}
