package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the input events of a window (key presses and releases) and the start and end of its
 * drags to the listeners that follow them.
 */
public class InteractionDispatcher {

    /**
     * Follows the input of a window.
     */
    public interface Listener {

        void onEvent(Reducible event);

        void onDragStarted(MouseDrag drag);

        void onDragEnded(MouseDrag drag, boolean canceled);
    }

    private final List listeners = new ArrayList();

    public void addListener(final Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(final Listener listener) {
        listeners.remove(listener);
    }

    public void dispatch(final Reducible event) {
        for (final Object listener : new ArrayList(listeners)) {
            ((Listener) listener).onEvent(event);
        }
    }

    public void dragStarted(final MouseDrag drag) {
        for (final Object listener : new ArrayList(listeners)) {
            ((Listener) listener).onDragStarted(drag);
        }
    }

    public void dragEnded(final MouseDrag drag, final boolean canceled) {
        for (final Object listener : new ArrayList(listeners)) {
            ((Listener) listener).onDragEnded(drag, canceled);
        }
    }
}
