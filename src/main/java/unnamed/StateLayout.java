package unnamed;

import java.util.Map;

/**
 * A state template under another name; see StateTemplate.
 */
public class StateLayout extends StateTemplate {

    public StateLayout(final Map entries) {
        super(entries);
    }
}
