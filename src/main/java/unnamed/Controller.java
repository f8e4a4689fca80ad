package unnamed;

/**
 * The controller of a parameter.
 */
public interface Controller {
}
