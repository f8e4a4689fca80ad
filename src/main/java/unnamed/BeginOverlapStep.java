package unnamed;

import java.util.Collection;

/**
 * The undo step that commits a direct end edit.
 */
class BeginOverlapStep extends CollectionWriter {

    BeginOverlapStep(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
