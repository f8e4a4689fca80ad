package unnamed;

/**
 * A node that refers to a port by its name.
 */
public interface TargetHolder {
}
