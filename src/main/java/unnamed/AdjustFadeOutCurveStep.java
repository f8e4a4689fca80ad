package unnamed;

import java.util.Collection;

/**
 * The undo step of a fade-out curve edit.
 */
class AdjustFadeOutCurveStep extends CollectionWriter {

    AdjustFadeOutCurveStep(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
