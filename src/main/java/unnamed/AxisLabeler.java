package unnamed;

/**
 * Labels the values of an axis.
 */
public interface AxisLabeler {

    String getLabel(double value);
}
