package unnamed;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The program's user-visible text by key, from the Messages bundle. A key with no text gives the
 * key itself. The names get, getString, getText and translate are one lookup.
 */
public final class Messages {

    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("unnamed.Messages");

    private Messages() {
    }

    public static String get(final String key) {
        try {
            return BUNDLE.getString(key);
        } catch (final MissingResourceException e) {
            return key;
        }
    }

    public static String getString(final String key) {
        return get(key);
    }

    public static String getText(final String key) {
        return get(key);
    }

    public static String translate(final String key) {
        return get(key);
    }

    /**
     * The text of the key with {n} replaced by argument n.
     */
    public static String format(final String key, final String[] arguments) {
        return MessageFormat.format(get(key), (Object[]) arguments);
    }

    // ---- the program's instance: resources and the session's shortcut mappings ----

    private static final Messages INSTANCE = new Messages();

    private ShortcutMappingsDocument shortcutMappings;

    public static Messages getInstance() {
        return INSTANCE;
    }

    /**
     * The class path folder of the program's resource files.
     */
    public String getResourceDirectory() {
        return "unnamed/resources";
    }

    /**
     * The keyboard shortcut mappings in use; the start sets them.
     */
    public ShortcutMappingsDocument getShortcutMappings() {
        return shortcutMappings;
    }

    public void setShortcutMappings(final ShortcutMappingsDocument shortcutMappings) {
        this.shortcutMappings = shortcutMappings;
    }
}
