package unnamed;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import com.drarovan.flt.app.CursorStyles;
import com.drarovan.windowing_system.Cursor;
import com.drarovan.windowing_system.Icon;
import com.drarovan.windowing_system.SystemCursors;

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

    // ---- the cursors and scheduler some callers reach through Messages ----

    public static String text(final String key) {
        return get(key);
    }

    public static final Cursor DEFAULT_CURSOR = SystemCursors.DEFAULT;

    public static final Cursor SELECT_CURSOR = new Cursor("select", java.awt.Cursor.HAND_CURSOR);

    public static final Cursor VELOCITY_CURSOR = new Cursor("velocity", java.awt.Cursor.N_RESIZE_CURSOR);

    public static final Cursor MOVE_CUE_MARKER = new Cursor("move-cue-marker", java.awt.Cursor.MOVE_CURSOR);

    public static final Icon typeValueIcon = new Icon("type_value");

    public static CursorStyles scheduler() {
        return CursorStyles.getScheduler();
    }

    // ---- opening a web page ----

    /**
     * Opens the web page at the address for the user, from the view the request came from.
     */
    public void openUrl(final ViewContext context, final String url) {
        UrlOpener.open(url);
    }
}
