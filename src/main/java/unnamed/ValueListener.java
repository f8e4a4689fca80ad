package unnamed;

/**
 * Told of each value the user gives a control.
 */
public interface ValueListener {

    void valueChanged(double value);
}
