/*
 * Appends each value to an array grown by one per add; set appends too, and toArray hands back a
 * copy.
 */
package unnamed;

import java.util.Arrays;

/**
 * Collects positions into an array.
 */
public class ArrayCollector implements SplitCollector {

    private double[] values = new double[0];

    @Override
    public void add(final double value) {
        values = Arrays.copyOf(values, values.length + 1);
        values[values.length - 1] = value;
    }

    @Override
    public void set(final double value) {
        add(value);
    }

    @Override
    public double[] toArray() {
        // A clone, so callers cannot change the collected values.
        return values.clone();
    }
}
