package unnamed;

import java.util.Collection;

/**
 * A preview edit under another name; see ActiveEdit.
 */
public abstract class EditOperation extends ActiveEdit {

    protected EditOperation(final EditSession session, final String name, final Collection events) {
        super(session, name, events);
    }
}
