package unnamed;

/**
 * The preference set "clip_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class ClipPreferences extends ContextSource {

    public static final ClipPreferences INSTANCE = new ClipPreferences();

    private ClipPreferences() {
        super("clip_preferences", 0);
    }
}
