package unnamed;

/**
 * The program's edit settings. Config is this class under another name, and both give the one
 * instance.
 */
public class AppConfig {

    /**
     * The length of an auto fade: a 64th of a beat.
     */
    private final double autoFadeTime = 1.0 / 64;

    protected AppConfig() {
    }

    public static AppConfig get() {
        return Config.getInstance();
    }

    /**
     * Marks the start of an edit that reads the settings; they are fixed while the program runs,
     * so there is nothing to hold for it.
     */
    public static void beginGroup() {
    }

    /**
     * The length of an auto fade, in beats.
     */
    public double getAutoFadeTime() {
        return autoFadeTime;
    }
}
