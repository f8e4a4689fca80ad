package unnamed;

import java.util.Collection;

/**
 * The undo step of a fade-in curve edit.
 */
class AdjustFadeInCurveStep extends CollectionWriter {

    AdjustFadeInCurveStep(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
