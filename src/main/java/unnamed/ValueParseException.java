package unnamed;

/**
 * The text is not a value.
 */
public class ValueParseException extends Exception {

    public ValueParseException(final String text) {
        super("Not a value: \"" + text + "\"");
    }

    /**
     * The text is not a value, for the reason given; position is where in the text it fails.
     */
    public ValueParseException(final int position, final String message) {
        super(message);
    }
}
