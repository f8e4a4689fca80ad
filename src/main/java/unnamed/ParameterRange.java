package unnamed;

/**
 * A parameter with a range that a value control edits: its limits (null where it has none) and
 * its value.
 */
public interface ParameterRange {

    Number getMinValue();

    Number getMaxValue();

    double getDoubleValue();

    void setDoubleValue(double value);
}
