package unnamed;

import java.util.Collection;

/**
 * The undo step of a fade-in time edit.
 */
class AdjustFadeInTimeStep extends CollectionWriter {

    AdjustFadeInTimeStep(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
