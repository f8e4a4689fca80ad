package unnamed;

/**
 * An edit of the model that its rules don't allow.
 */
public class ModelException extends Exception {

    public ModelException(final String message) {
        super(message);
    }
}
