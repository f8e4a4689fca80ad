package unnamed;

/**
 * The engine feature "theme_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class ThemeFeature extends ContextSource {

    public static final ThemeFeature instance = new ThemeFeature();

    private ThemeFeature() {
        super("theme_feature", 0);
    }
}
