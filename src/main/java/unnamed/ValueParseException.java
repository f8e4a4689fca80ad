package unnamed;

/**
 * The text is not a value.
 */
public class ValueParseException extends Exception {

    public ValueParseException(final String text) {
        super("Not a value: \"" + text + "\"");
    }
}
