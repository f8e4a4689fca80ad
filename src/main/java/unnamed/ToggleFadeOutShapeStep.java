package unnamed;

import java.util.Collection;

/**
 * The undo step of a toggle of fade-out shapes.
 */
class ToggleFadeOutShapeStep extends CollectionWriter {

    ToggleFadeOutShapeStep(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
