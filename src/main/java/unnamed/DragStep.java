package unnamed;

import java.util.Collection;

/**
 * The undo step of a drag of events onto a device's time base.
 */
class DragStep extends CollectionWriter {

    DragStep(final AbstractFadeEditAction action, final EditSession session, final Collection events) {
        super(action, events);
    }
}
