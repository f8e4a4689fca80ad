package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /**
     * The parts of the text between the separators, empty ones included.
     */
    public static String[] split(final String text, final String separator) {
        final List parts = new ArrayList();
        int start = 0;
        for (int end = text.indexOf(separator); end >= 0; end = text.indexOf(separator, start)) {
            parts.add(text.substring(start, end));
            start = end + separator.length();
        }
        parts.add(text.substring(start));
        return (String[]) parts.toArray(new String[0]);
    }

    /**
     * Each word capitalized and the rest lower case: "FOO BAR" gives "Foo Bar".
     */
    public static String toDisplayName(final String text) {
        final StringBuilder name = new StringBuilder(text.length());
        boolean wordStart = true;
        for (final char c : text.toCharArray()) {
            name.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            wordStart = c == ' ';
        }
        return name.toString();
    }
}
