package unnamed;

import java.util.Collection;

/**
 * The undo step of a trim of events to the next event on their lane.
 */
class TrimStep extends CollectionWriter {

    TrimStep(final AbstractFadeEditAction action, final EditSession session, final Collection events) {
        super(action, events);
    }
}
