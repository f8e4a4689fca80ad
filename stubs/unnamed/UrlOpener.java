package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in: the system's web browser. It opens nothing; it records the addresses it is asked to
 * open, in order.
 */
public final class UrlOpener {

    private static final List opened = new ArrayList();

    private UrlOpener() {
    }

    public static void open(final String url) {
        opened.add(url);
    }

    public static List getOpened() {
        return Collections.unmodifiableList(opened);
    }
}
