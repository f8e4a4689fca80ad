package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.windowing_system.AwtPointerEvent;
import com.drarovan.windowing_system.OfferKind;
import com.drarovan.windowing_system.Window;
import com.drarovan.windowing_system.WindowingSystem;

/**
 * The top of a widget tree, shown in a window: it fills the window, paints the tree into the
 * window's surface, and routes the window's input into the tree. A press goes to the widget
 * under the pointer, then its ancestors: the first that handles it (onPress), starts an
 * interaction (createInteraction) or, for the menu button, offers a context menu (the entries a
 * ContextMenuProvider populates it with, else its one entry, findTarget) takes it; the window is
 * repainted after an entry chosen runs. Drags and releases go to the running interaction, pointer moves to the
 * widget under the pointer (onInput), key presses through the keyboard shortcut mappings to the
 * actions of the tree. After each pointer event the help views of the tree show what the running
 * interaction, else the widget under the pointer, describes.
 */
public class RootPanel extends Panel implements Window.Listener {

    private final Window window;

    private final InteractionManager interactions = new InteractionManager();

    private KeyPressedEvent keyPress;

    public RootPanel(final Window window) {
        this.window = window;
        window.setListener(this);
        window.setMenuFont(FontStyle.named(""));
        setBounds(0L, 0L, window.getWidth(), window.getHeight());
    }

    @Override
    public Window getWindow() {
        return window;
    }

    private static RootPanel shown;

    /**
     * Shows the content, at its preferred size, in a window of its own over the owner's, with the
     * buttons given (null for none; pressing one tells pressed its index and closes the window).
     * While the owner's window is not open the window is not shown: only its root exists.
     */
    public static RootPanel showOver(final Widget owner, final String title, final Widget content, final String[] buttons,
            final java.util.function.IntConsumer pressed) {
        final RootPanel root = new RootPanel(new Window(title, (int) Math.max(content.getPreferredWidth(), 120L),
            (int) Math.max(content.getPreferredHeight(), 24L)));
        root.setContent(content);
        shown = root;
        final Window ownerWindow = owner.getWindow();
        if (ownerWindow != null && ownerWindow.isOpen()) {
            root.window.open(buttons, pressed);
        }
        return root;
    }

    /**
     * The root of the window shown last over another (see showOver), or null.
     */
    public static RootPanel getShown() {
        return shown;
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

    // ---- input ----

    /**
     * A press of the button at (x, y), in the root's coordinates, completing clicks clicks.
     */
    public void press(final MouseButton button, final double x, final double y, final Modifiers modifiers, final int clicks) {
        if (interactions.press(button, x, y, modifiers, clicks)) {
            return;
        }
        final InputModifiers mods = InputModifiers.of(modifiers);
        for (Widget w = findWidgetAt(x, y); w != null; w = w.getParent()) {
            final DoublePoint p = w.toLocal(x, y);
            if (w.onPress(p.getX(), p.getY(), mods)) {
                return;
            }
            final Interaction interaction = w.createInteraction(button, p.getX(), p.getY(), mods, clicks);
            if (interaction != null) {
                interactions.start(interaction, w, button, x, y, mods, clicks);
                window.setCursor(interaction.getMouseCursorStyle(p.getX(), p.getY(), mods));
                return;
            }
            if (button == MouseButton.MENU) {
                final ContextMenuBuilder menu = new ContextMenuBuilder();
                if (w instanceof ContextMenuProvider) {
                    ((ContextMenuProvider) w).populateContextMenu(menu, p.getX(), p.getY(), new ButtonClicks(mods, clicks));
                } else {
                    final ContextAction target = w.findTarget(p.getX(), p.getY(), mods);
                    if (target != null) {
                        menu.getEntries().add(target);
                    }
                }
                if (!menu.getEntries().isEmpty()) {
                    final MenuEvent chosen = new MenuEvent(window.getHandle(), System.currentTimeMillis(), mods, button,
                        p.getX(), p.getY());
                    final Widget owner = w;
                    final List labels = new ArrayList();
                    final List work = new ArrayList();
                    for (final Object entry : menu.getEntries()) {
                        final ContextAction action = (ContextAction) entry;
                        labels.add(action == null ? null : action.getLabel());
                        work.add(action == null ? null : (Runnable) () -> {
                            owner.runEdit(action.getLabel(), () -> action.run(chosen));
                            repaint();
                        });
                    }
                    window.showMenu(labels, x, y, work);
                    return;
                }
            }
        }
    }

    /**
     * A key press: it is handed to the listeners of the window's input, and the actions its
     * shortcut is mapped to run in the tree.
     */
    public void keyPressed(final KeyPressedEvent event) {
        keyPress = event;
        try {
            interactions.getDispatcher().dispatch(event);
            final ShortcutMappingsDocument mappings = Messages.getInstance().getShortcutMappings();
            final List actions = mappings == null ? Collections.EMPTY_LIST : mappings.findActions(event, Collections.EMPTY_LIST);
            for (final Object action : actions) {
                runAction((IndexedActionBase) action);
            }
        } finally {
            keyPress = null;
        }
    }

    public void keyReleased(final KeyReleasedEvent event) {
        interactions.getDispatcher().dispatch(event);
    }

    /**
     * The key press whose actions are running, or null.
     */
    public KeyPressedEvent getKeyPress() {
        return keyPress;
    }

    // ---- Window.Listener ----

    @Override
    public void paintWindow(final GraphicsContext g) {
        paintTree(g);
    }

    @Override
    public void mouseEvent(final MouseEvent e) {
        final InputModifiers mods = InputModifiers.fromAwt(e.getModifiersEx());
        switch (e.getID()) {
            case MouseEvent.MOUSE_PRESSED:
                press(e.getButton() == MouseEvent.BUTTON3 ? MouseButton.MENU : MouseButton.SELECTION, e.getX(), e.getY(), mods,
                    e.getClickCount());
                break;
            case MouseEvent.MOUSE_DRAGGED:
                interactions.move(e.getX(), e.getY(), mods);
                if (interactions.getActiveInteraction() != null) {
                    final Interaction active = interactions.getActiveInteraction();
                    window.setCursor(active.getMouseDragCursorStyle(active.getMouseX(), active.getMouseY(), mods));
                }
                break;
            case MouseEvent.MOUSE_RELEASED:
                interactions.release(e.getX(), e.getY(), mods);
                if (interactions.getActiveInteraction() == null) {
                    window.setCursor(null);
                }
                break;
            case MouseEvent.MOUSE_MOVED:
                final Widget w = findWidgetAt(e.getX(), e.getY());
                final DoublePoint p = w.toLocal(e.getX(), e.getY());
                w.onInput(new PointerMoveEvent(new AwtPointerEvent(window.getHandle(), e.getWhen(), mods, MouseButtons.NONE,
                    p.getX(), p.getY(), e.getXOnScreen(), e.getYOnScreen()), null, OfferKind.MOVE));
                break;
            default:
                break;
        }
        showHelp(e.getX(), e.getY(), mods);
    }

    /**
     * Shows in the tree's help views (Refreshable) what the running interaction describes, else
     * what the widget at (x, y) offers; the entries of the keys held stand out.
     */
    private void showHelp(final double x, final double y, final Modifiers mods) {
        final Interaction active = interactions.getActiveInteraction();
        final InteractionGroup help = new InteractionGroup(
            active != null ? InteractionMode.INTERACTION_IS_ACTIVE : InteractionMode.QUERY_INTERACTIONS);
        if (active != null) {
            active.describeInteractions(help);
        } else {
            final Widget w = findWidgetAt(x, y);
            final DoublePoint p = w.toLocal(x, y);
            w.describeInteractions(help, p.getX(), p.getY());
        }
        help.updateActive(mods);
        showHelp(this, help);
    }

    private static void showHelp(final Widget widget, final InteractionGroup help) {
        if (widget instanceof Refreshable) {
            ((Refreshable) widget).setInteractions(help);
        }
        for (final Object child : widget.getChildren()) {
            showHelp((Widget) child, help);
        }
    }

    @Override
    public void keyEvent(final KeyEvent e) {
        final KeyType key = getWindowSystem().getKey(e.getKeyCode(), e.getKeyLocation());
        if (key == null) {
            return;
        }
        final InputModifiers mods = InputModifiers.fromAwt(e.getModifiersEx());
        if (e.getID() == KeyEvent.KEY_PRESSED) {
            keyPressed(new KeyPressedEvent(window.getHandle(), e.getWhen(), mods, false, MouseButtons.NONE, e.getKeyCode(), key,
                key, false));
        } else if (e.getID() == KeyEvent.KEY_RELEASED) {
            keyReleased(new KeyReleasedEvent(window.getHandle(), e.getWhen(), mods, false, MouseButtons.NONE, e.getKeyCode(), key,
                key));
        }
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
