package unnamed;

/**
 * Thrown by StringUtil.parseInt for text that is not a whole number.
 */
public class InvalidNumberException extends LocalizedException {

    public InvalidNumberException(final String input) {
        this.input = input;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { input };
    }

    private final String input;
}
