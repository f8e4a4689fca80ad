package unnamed;

import java.util.Collection;

/**
 * The undo step of a reset of both fades of events.
 */
class ResetFadesStep extends CollectionWriter {

    ResetFadesStep(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
