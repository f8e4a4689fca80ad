package unnamed;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base of exceptions whose message is built from a pattern per class and the arguments the
 * subclass lists. The patterns live in the LocalizedExceptions bundle under the class's full name;
 * a class with no pattern gets its simple name followed by its arguments.
 */
public abstract class LocalizedException extends Exception {

    protected LocalizedException() {
    }

    protected abstract Object[] getMessageArguments();

    @Override
    public String getMessage() {
        return getLocalizedMessage();
    }

    @Override
    public String getLocalizedMessage() {
        final Object[] arguments = getMessageArguments();
        try {
            final String pattern = ResourceBundle.getBundle("unnamed.LocalizedExceptions").getString(getClass().getName());
            return MessageFormat.format(pattern, arguments);
        } catch (final MissingResourceException e) {
            final StringBuilder builder = new StringBuilder(getClass().getSimpleName());
            for (int i = 0; i < arguments.length; i++) {
                builder.append(i == 0 ? ": " : ", ").append(arguments[i]);
            }
            return builder.toString();
        }
    }
}
