package unnamed;

import java.util.Collection;

/**
 * The undo step of a reset of fade-ins.
 */
class ResetFadeInStep extends CollectionWriter {

    ResetFadeInStep(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
