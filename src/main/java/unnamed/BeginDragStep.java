package unnamed;

import java.util.Collection;

/**
 * The undo step that commits a direct start edit.
 */
class BeginDragStep extends CollectionWriter {

    BeginDragStep(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
