package unnamed;

/**
 * The sharing mode under another name; see SharingMode.
 */
public final class FieldScope {

    public static final SharingMode SHARED = SharingMode.SHARED;

    private FieldScope() {
    }
}
