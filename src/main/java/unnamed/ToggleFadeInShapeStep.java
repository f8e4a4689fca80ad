package unnamed;

import java.util.Collection;

/**
 * The undo step of a toggle of fade-in shapes.
 */
class ToggleFadeInShapeStep extends CollectionWriter {

    ToggleFadeInShapeStep(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
