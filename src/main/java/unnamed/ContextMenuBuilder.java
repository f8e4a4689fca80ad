package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the entries of a context menu in order: items (a text and what choosing it does) and
 * separators (null entries).
 */
public class ContextMenuBuilder {

    private final List entries = new ArrayList();

    public void addItem(final String text, final Runnable action) {
        entries.add(new ContextAction(text, chosen -> action.run()));
    }

    public void addSeparator() {
        entries.add(null);
    }

    /**
     * The entries: ContextActions, null for a separator.
     */
    public List getEntries() {
        return entries;
    }
}
