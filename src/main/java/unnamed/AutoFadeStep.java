package unnamed;

import java.util.Collection;

/**
 * The undo step of an auto fade of events.
 */
class AutoFadeStep extends CollectionWriter {

    AutoFadeStep(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
