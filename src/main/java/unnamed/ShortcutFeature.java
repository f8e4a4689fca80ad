package unnamed;

/**
 * The engine feature "shortcut_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class ShortcutFeature extends ContextSource {

    public static final ShortcutFeature instance = new ShortcutFeature();

    private ShortcutFeature() {
        super("shortcut_feature", 0);
    }
}
