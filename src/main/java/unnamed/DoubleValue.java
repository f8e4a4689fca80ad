package unnamed;

/**
 * A value that holds a number (see ObjectValue).
 */
public class DoubleValue extends ObjectValue {

    public DoubleValue(final double initial) {
        super(initial);
    }

    public double getDouble() {
        return (Double) getValue();
    }
}
