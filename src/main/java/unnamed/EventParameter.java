package unnamed;

/**
 * The value of an event as an edit sees it.
 */
public interface EventParameter {

    double getValue();

    void setValue(double value);
}
