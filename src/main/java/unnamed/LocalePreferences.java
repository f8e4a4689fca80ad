package unnamed;

/**
 * The preference set "locale_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class LocalePreferences extends ContextSource {

    public static final LocalePreferences INSTANCE = new LocalePreferences();

    private LocalePreferences() {
        super("locale_preferences", 0);
    }
}
