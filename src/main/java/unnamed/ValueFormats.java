package unnamed;

import java.util.function.DoubleFunction;

/**
 * How values are written in fields.
 */
public final class ValueFormats {

    private ValueFormats() {
    }

    /**
     * A factor, with two decimals and a times sign: "1.50x".
     */
    public static DoubleFunction factor() {
        return value -> String.format(java.util.Locale.ROOT, "%.2fx", value);
    }
}
