package unnamed;

import java.util.Collection;

/**
 * The undo step of a fade-out time edit.
 */
class AdjustFadeOutTimeStep extends CollectionWriter {

    AdjustFadeOutTimeStep(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
