package unnamed;

/**
 * The byte encoding under the name PackageLocator uses; see ByteEncoding.
 */
public final class Hex {

    private Hex() {
    }

    public static String encode(final byte[] bytes) {
        return ByteEncoding.encode(bytes);
    }
}
