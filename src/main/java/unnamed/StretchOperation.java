package unnamed;

import java.util.Collection;

/**
 * The preview of a stretch of clips: an update gives the lengths to stretch from and to.
 */
public abstract class StretchOperation extends EditOperation {

    protected StretchOperation(final EditSession session, final String name, final Collection events) {
        super(session, name, events);
    }

    public abstract void update(double from, double to);
}
