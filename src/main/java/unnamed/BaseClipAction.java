package unnamed;

import java.util.Collection;
import java.util.Locale;

import com.drarovan.ramona.core.CoreNode;

/**
 * The base of the edit actions on clips and lanes: the session of what they edit, and the names
 * of their undo steps.
 */
public abstract class BaseClipAction {

    /**
     * The session of the first of the items that belongs to one, or null.
     */
    public EditSession findEditSession(final Collection items) {
        for (final Object item : items) {
            final EditSession session = item instanceof CoreNode ? ((CoreNode) item).getAncestor(EditSession.class) : null;
            if (session != null) {
                return session;
            }
        }
        return null;
    }

    /**
     * The name of an edit of the kind on the items, as its undo step shows it.
     */
    protected String getActionName(final Collection items, final EditKind kind) {
        return Messages.get("action." + kind.toString().toLowerCase(Locale.ROOT) + ".name") + " " + describeSelection(items);
    }

    /**
     * The items, as an action name shows them: "Event" or "3 Events".
     */
    protected String describeSelection(final Collection items) {
        return items.size() == 1 ? Messages.get("selection.event")
            : Messages.format("selection.events", new String[] { String.valueOf(items.size()) });
    }
}
