package unnamed;

/**
 * Something that provides a model.
 */
public interface ModelProvider {
    Object getModel();
}
