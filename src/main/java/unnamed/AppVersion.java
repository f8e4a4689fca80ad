package unnamed;

/**
 * The program version under the name the package info files use; see Version.
 */
public class AppVersion extends Version {

    private AppVersion(final Version version) {
        super(version);
    }

    public static AppVersion parse(final String text) throws InvalidVersionException {
        return new AppVersion(Version.parse(text));
    }
}
