package unnamed;

import java.util.Collection;

/**
 * The undo step of a reset of fade-out curves.
 */
class ResetFadeOutCurveStep extends CollectionWriter {

    ResetFadeOutCurveStep(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
