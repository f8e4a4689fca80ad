package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialogs that are open: showing one opens it, until it is closed.
 */
public final class Dialogs {

    private static final List OPEN = new ArrayList();

    private Dialogs() {
    }

    public static void show(final Widget dialog) {
        OPEN.add(dialog);
    }

    public static void close(final Widget dialog) {
        OPEN.remove(dialog);
    }

    public static List getOpen() {
        return OPEN;
    }
}
