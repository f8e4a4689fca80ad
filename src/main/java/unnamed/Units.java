package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The units by key; a unit's key is the symbol it is shown with.
 */
public class Units {

    public static final Units CATALOG = new Units();

    private final Map units = new HashMap();

    /**
     * The unit of the key, or null for no key (a value without a unit).
     */
    public synchronized Unit lookup(final String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        return (Unit) units.computeIfAbsent(key, k -> new Unit((String) k));
    }
}
