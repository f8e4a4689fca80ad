/*
 * Reads os.name once at class load, lowercases it and tests its prefix; without the property, both
 * checks return false.
 */
package unnamed;

/**
 * The operating system the program runs on.
 */
public final class Platform {

    private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase();

    private Platform() {
    }

    public static boolean isLinux() {
        return OS_NAME.startsWith("linux");
    }

    public static boolean isMac() {
        return OS_NAME.startsWith("mac");
    }
}
