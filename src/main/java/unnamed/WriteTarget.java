package unnamed;

/**
 * A value a writer writes.
 */
public interface WriteTarget {

    double getValue();

    void setValue(double value);
}
