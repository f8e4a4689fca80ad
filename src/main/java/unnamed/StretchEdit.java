package unnamed;

import java.util.Collection;

/**
 * The preview of a direct end edit: the events' captured ends moved by the update's delta.
 */
class StretchEdit extends ActiveEdit {

    private final AbstractFadeEditAction action;

    StretchEdit(final EditSession session, final AbstractFadeEditAction action, final Collection events) {
        super(session, action.getAdjustEndName(events), events);
        this.action = action;
    }

    @Override
    protected void apply(final double delta) {
        action.applyMaxEdit(getEvents(), null, delta, null, null, false);
    }
}
