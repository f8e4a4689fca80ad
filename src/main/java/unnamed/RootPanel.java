package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import com.drarovan.graphics.GraphicsContext;
import com.drarovan.windowing_system.Window;
import com.drarovan.windowing_system.WindowingSystem;

/**
 * The top of a widget tree, shown in a window: it fills the window, paints the tree into the
 * window's surface, and routes the window's pointer drags into the tree's interactions.
 */
public class RootPanel extends Panel implements Window.Listener {

    private final Window window;

    private final InteractionManager interactions = new InteractionManager();

    public RootPanel(final Window window) {
        this.window = window;
        window.setListener(this);
        setBounds(0L, 0L, window.getWidth(), window.getHeight());
    }

    @Override
    public Window getWindow() {
        return window;
    }

    /**
     * The windowing system the window belongs to.
     */
    public WindowingSystem getWindowSystem() {
        return WindowingSystem.getInstance();
    }

    @Override
    public InteractionManager getInteractionManager() {
        return interactions;
    }

    @Override
    protected void paint(final GraphicsContext g) {
        g.setColor(getTheme().getBackgroundColor());
        g.rectangle(0.0, 0.0, getWidth(), getHeight());
        g.fill();
    }

    // ---- Window.Listener ----

    @Override
    public void paintWindow(final GraphicsContext g) {
        paintTree(g);
    }

    @Override
    public void mouseEvent(final MouseEvent e) {
        switch (e.getID()) {
            case MouseEvent.MOUSE_DRAGGED:
                interactions.move(e.getX(), e.getY());
                break;
            case MouseEvent.MOUSE_RELEASED:
                interactions.release(e.getX(), e.getY());
                break;
            default:
                break;
        }
    }

    @Override
    public void keyEvent(final KeyEvent e) {
    }

    @Override
    public void resized(final int newWidth, final int newHeight) {
        setBounds(0L, 0L, newWidth, newHeight);
    }

    @Override
    public void closed() {
        interactions.cancel();
    }
}
