package unnamed;

import java.util.Collection;

/**
 * The undo step of an interactive start edit, open from its begin to its end.
 */
class ResizeEdit extends CollectionWriter {

    ResizeEdit(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
