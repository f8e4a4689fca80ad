package unnamed;

/**
 * Where an action applies.
 */
public interface ActionContext {
}
