package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the entries of a context menu: actions, and files (shown by name, for reference).
 */
public class MenuBuilder {

    private final List entries = new ArrayList();

    public void add(final ContextAction action) {
        entries.add(action);
    }

    public void add(final File file) {
        entries.add(file);
    }

    /**
     * The entries in the order they were added.
     */
    public List getEntries() {
        return entries;
    }
}
