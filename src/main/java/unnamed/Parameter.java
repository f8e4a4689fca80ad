package unnamed;

/**
 * A parameter of a device, with its value.
 */
public interface Parameter {

    double getValue();
}
