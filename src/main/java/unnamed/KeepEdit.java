package unnamed;

import java.util.Collection;

/**
 * The undo step of an interactive end edit, open from its begin to its end.
 */
class KeepEdit extends CollectionWriter {

    KeepEdit(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
