package unnamed;

/**
 * The preference set "zoom_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ZoomPreferences extends ContextSource {

    public static final ZoomPreferences INSTANCE = new ZoomPreferences();

    private ZoomPreferences() {
        super("zoom_preferences", 0);
    }
}
