package unnamed;

/**
 * A text that is not a program version.
 */
public class InvalidVersionException extends LocalizedException {

    private final String input;

    public InvalidVersionException(final String input) {
        this.input = input;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { input };
    }
}
