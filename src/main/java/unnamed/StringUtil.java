package unnamed;

import java.util.regex.Pattern;

/**
 * String helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static int parseInt(final String text) throws InvalidNumberException {
        try {
            return Integer.parseInt(text);
        } catch (final NumberFormatException e) {
            throw new InvalidNumberException(text);
        }
    }

    /**
     * Splits text at each occurrence of the separator, taken literally. With keepTrailingEmpty the
     * empty pieces at the end stay in the result.
     */
    public static String[] split(final String text, final String separator, final boolean keepTrailingEmpty) {
        return text.split(Pattern.quote(separator), keepTrailingEmpty ? -1 : 0);
    }
}
