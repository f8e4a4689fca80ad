package unnamed;

/**
 * The preference set "search_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class SearchPreferences extends ContextSource {

    public static final SearchPreferences INSTANCE = new SearchPreferences();

    private SearchPreferences() {
        super("search_preferences", 0);
    }
}
