package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

import com.drarovan.ramona.core.CoreSession;

/**
 * Stand-in: the view layer's handle on the views that show a session; refresh asks them to
 * repaint. No view layer is here, so a refresh is only counted.
 */
public final class SessionViews {

    private static final Map VIEWS = new WeakHashMap();

    private int refreshes;

    private SessionViews() {
    }

    public static SessionViews forSession(final CoreSession session) {
        return (SessionViews) VIEWS.computeIfAbsent(session, s -> new SessionViews());
    }

    public void refresh() {
        refreshes++;
    }
}
