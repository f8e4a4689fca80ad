package unnamed;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Strings kept in resource bundles. The strings of a family of classes live in one bundle named
 * after the family's base class with an "s" appended (as LocalizedExceptions is for
 * LocalizedException), keyed by the full class name and the string's key.
 */
public final class ResourceStrings {

    private ResourceStrings() {
    }

    /**
     * Returns the string {@code key} of {@code type} from the bundle of the family {@code base}.
     *
     * @throws MissingResourceException if the bundle or the string is missing
     */
    public static String lookup(final Class<?> type, final Class<?> base, final String key) {
        return ResourceBundle.getBundle(base.getName() + "s").getString(type.getName() + "." + key);
    }
}
