package unnamed;

import java.util.HexFormat;

/**
 * Bytes as text: two lower-case hex digits a byte.
 */
public final class ByteEncoding {

    private ByteEncoding() {
    }

    public static String encode(final byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }
}
