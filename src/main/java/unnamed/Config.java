package unnamed;

/**
 * The edit settings under another name; see AppConfig.
 */
public final class Config extends AppConfig {

    private static final Config INSTANCE = new Config();

    private Config() {
    }

    public static Config getInstance() {
        return INSTANCE;
    }

    public double getAutoFadeLength() {
        return getAutoFadeTime();
    }
}
