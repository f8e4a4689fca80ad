package unnamed;

/**
 * The definition of the script (driver) that runs a control surface.
 */
public interface DriverDefinition {
}
