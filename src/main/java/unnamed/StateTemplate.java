package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The paths of a device's state, by id, that its state is written under.
 */
public class StateTemplate {

    private final Map entries;

    public StateTemplate(final Map entries) {
        this.entries = new HashMap(entries);
    }

    public PathEntry get(final int id) {
        return (PathEntry) entries.get(id);
    }
}
