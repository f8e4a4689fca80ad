package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The window's workspace as far as the preferences reach it: the messages shown to the user, in
 * the order they were shown.
 */
public class Workspace {

    private final List elements = new ArrayList();

    public void show(final Object element) {
        elements.add(element);
    }

    public void remove(final Object element) {
        elements.remove(element);
    }

    /**
     * The first element shown that the test accepts, or null.
     */
    public Object findFirst(final Predicate test) {
        for (final Object element : elements) {
            if (test.test(element)) {
                return element;
            }
        }
        return null;
    }
}
