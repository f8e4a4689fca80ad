package unnamed;

import java.util.Collection;

/**
 * The undo step of a stretch of events.
 */
class StretchStep extends CollectionWriter {

    StretchStep(final AbstractFadeEditAction action, final EditSession session, final Collection events) {
        super(action, events);
    }
}
