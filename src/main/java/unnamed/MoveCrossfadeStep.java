package unnamed;

import java.util.Collection;

/**
 * The undo step of a crossfade move.
 */
class MoveCrossfadeStep extends CollectionWriter {

    MoveCrossfadeStep(final AbstractFadeEditAction action, final Collection events) {
        super(action, events);
    }
}
