package unnamed;

import java.util.Collection;

/**
 * The undo step of a reset of fade-outs.
 */
class ResetFadeOutStep extends CollectionWriter {

    ResetFadeOutStep(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
