package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The option type of palette colours: one value per palette index, the same object each time.
 */
public final class ColorOptionType {

    public static final ColorOptionType INSTANCE = new ColorOptionType();

    private final Map values = new HashMap();

    private ColorOptionType() {
    }

    public synchronized ColorOptionValue getValueAt(final int index) {
        assert DebugAssert.check(index >= 0);
        return (ColorOptionValue) values.computeIfAbsent(index, i -> new ColorOptionValue((Integer) i));
    }
}
