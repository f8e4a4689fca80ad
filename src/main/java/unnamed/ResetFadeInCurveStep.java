package unnamed;

import java.util.Collection;

/**
 * The undo step of a reset of fade-in curves.
 */
class ResetFadeInCurveStep extends CollectionWriter {

    ResetFadeInCurveStep(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
