package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.app.CursorStyles;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TranslatedGraphicsContext;
import com.drarovan.windowing_system.Window;

/**
 * An element of the user interface: a rectangle in its parent's coordinates, with children,
 * painted by the tree it belongs to and reached by the pointer through the interactions of that
 * tree. A tree is attached when its top is a RootPanel. A widget is a model object, whose type
 * descriptor (a WidgetType) reads and writes its properties by id.
 *
 * Sizes are in logical pixels; the windowing stand-in shows one device pixel per logical pixel,
 * so the scaling methods (toUnits and the other names) return their argument.
 */
public class Widget extends ModelObject {

    private static final Theme THEME = new Theme();

    private Widget parent;

    private final List children = new ArrayList();

    private long x;

    private long y;

    private long width;

    private long height;

    boolean visible = true;

    private boolean enabled = true;

    // ---- the tree ----

    public Widget getParent() {
        return parent;
    }

    protected List getChildren() {
        return children;
    }

    protected void addChild(final Widget child) {
        assert DebugAssert.check(child.parent == null);
        child.parent = this;
        children.add(child);
        if (isAttached()) {
            child.attachTree(new AttachContext(getRootPanel()));
        }
        layout();
        repaint();
    }

    protected void removeChild(final Widget child) {
        if (children.remove(child)) {
            final boolean attached = child.isAttached();
            child.parent = null;
            if (attached) {
                child.detachTree();
            }
            layout();
            repaint();
        }
    }

    private void detachTree() {
        for (final Object child : children) {
            ((Widget) child).detachTree();
        }
        onDetach();
    }

    /**
     * Runs when the widget leaves an attached tree.
     */
    protected void onDetach() {
    }

    /**
     * The nearest ancestor, this widget included, of the type; null if none.
     */
    public Widget findAncestor(final Class type) {
        for (Widget w = this; w != null; w = w.parent) {
            if (type.isInstance(w)) {
                return w;
            }
        }
        return null;
    }

    public RootPanel getRootPanel() {
        return (RootPanel) findAncestor(RootPanel.class);
    }

    public boolean isAttached() {
        return getRootPanel() != null;
    }

    /**
     * The interactions of the tree; null while not attached.
     */
    public InteractionManager getInteractionManager() {
        final RootPanel root = getRootPanel();
        return root == null ? null : root.getInteractionManager();
    }

    /**
     * The window that shows the tree; null while not attached. getSurface is another name for it.
     */
    public Window getWindow() {
        final RootPanel root = getRootPanel();
        return root == null ? null : root.getWindow();
    }

    public Window getSurface() {
        return getWindow();
    }

    public CursorStyles getScheduler() {
        return CursorStyles.getScheduler();
    }

    public Theme getTheme() {
        return THEME;
    }

    // ---- geometry ----

    public long getX() {
        return x;
    }

    public long getY() {
        return y;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    /**
     * Places the widget in its parent and lays out its children.
     */
    public void setBounds(final long newX, final long newY, final long newWidth, final long newHeight) {
        x = newX;
        y = newY;
        width = newWidth;
        height = newHeight;
        layout();
        repaint();
    }

    /**
     * Places the children; the widget's size is set.
     */
    protected void layout() {
    }

    /**
     * Lays out the children again and repaints; relayout and refreshLayout are other names for
     * it.
     */
    public void invalidateLayout() {
        layout();
        repaint();
    }

    public void relayout() {
        invalidateLayout();
    }

    public void refreshLayout() {
        invalidateLayout();
    }

    public long getPreferredWidth() {
        return width;
    }

    public long getPreferredHeight() {
        return height;
    }

    /**
     * The widget's rectangle in its own coordinates; getContentBounds is another name for it.
     */
    public LongRectangle getLocalBounds() {
        return new LongRectangle(0L, 0L, width, height);
    }

    public LongRectangle getContentBounds() {
        return getLocalBounds();
    }

    /**
     * The part of the widget its ancestors leave visible, in its own coordinates; getVisibleArea
     * is another name for it.
     */
    public LongRectangle getVisibleArea() {
        return getVisibleBounds();
    }

    public LongRectangle getVisibleBounds() {
        long left = 0L;
        long top = 0L;
        long right = width;
        long bottom = height;
        long offsetX = 0L;
        long offsetY = 0L;
        for (Widget w = this; w.parent != null; w = w.parent) {
            offsetX += w.x;
            offsetY += w.y;
            left = Math.max(left, -offsetX);
            top = Math.max(top, -offsetY);
            right = Math.min(right, w.parent.width - offsetX);
            bottom = Math.min(bottom, w.parent.height - offsetY);
        }
        return new LongRectangle(left, top, Math.max(0L, right - left), Math.max(0L, bottom - top));
    }

    /**
     * The point of the root's coordinates in this widget's coordinates.
     */
    public DoublePoint toLocal(final double rootX, final double rootY) {
        double lx = rootX;
        double ly = rootY;
        for (Widget w = this; w.parent != null; w = w.parent) {
            lx -= w.x;
            ly -= w.y;
        }
        return new DoublePoint(lx, ly);
    }

    /**
     * The deepest visible, interactive widget at the point (in this widget's coordinates): a
     * child under it, else this widget.
     */
    public Widget findWidgetAt(final double px, final double py) {
        for (int i = children.size() - 1; i >= 0; i--) {
            final Widget child = (Widget) children.get(i);
            if (child.visible && child.isInteractive() && px >= child.x && py >= child.y
                && px < child.x + child.width && py < child.y + child.height) {
                return child.findWidgetAt(px - child.x, py - child.y);
            }
        }
        return this;
    }

    // ---- scaling: logical pixels to device pixels ----

    public long toUnits(final long pixels) {
        return pixels;
    }

    public long scalePixels(final long pixels) {
        return pixels;
    }

    public long scaleLength(final long pixels) {
        return pixels;
    }

    public long scaledPixels(final long pixels) {
        return pixels;
    }

    public long scaleSize(final long pixels) {
        return pixels;
    }

    public long scale(final long pixels) {
        return pixels;
    }

    // ---- state ----

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
        if (parent != null) {
            parent.layout();
        }
        repaint();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Whether the pointer reaches the widget.
     */
    public boolean isInteractive() {
        return true;
    }

    // ---- painting ----

    /**
     * Asks for the tree to be painted again; requestRepaint and invalidateView are other names for
     * it.
     */
    public void repaint() {
        final Window window = getWindow();
        if (window != null) {
            window.repaint();
        }
    }

    public void requestRepaint() {
        repaint();
    }

    public void invalidateView() {
        repaint();
    }

    /**
     * Paints the widget, its children and its overlay, in its own coordinates.
     */
    void paintTree(final GraphicsContext g) {
        if (!visible) {
            return;
        }
        if (isClipped()) {
            g.clip(0.0, 0.0, width, height);
        }
        paint(g);
        for (final Object o : children) {
            final Widget child = (Widget) o;
            final GraphicsContext cg = new TranslatedGraphicsContext(g, child.x, child.y, false);
            child.paintTree(cg);
            cg.dispose();
        }
        paintOverlay(g);
    }

    /**
     * Paints the widget below its children.
     */
    protected void paint(final GraphicsContext g) {
    }

    /**
     * Paints over the children: the running interaction, when this widget owns it and it paints.
     */
    protected void paintOverlay(final GraphicsContext g) {
        final InteractionManager manager = getInteractionManager();
        final Interaction interaction = manager == null ? null : manager.getActiveInteraction();
        if (interaction != null && interaction.getOwner() == this) {
            if (interaction.wantsPaint()) {
                interaction.paintContent(g);
            }
            if (interaction.wantsPreview()) {
                interaction.paintPreview(g);
            }
        }
    }

    /**
     * Whether painting stays inside the widget's rectangle.
     */
    protected boolean isClipped() {
        return false;
    }

    // ---- interactions ----

    /**
     * An interaction that a press here would start was offered.
     */
    public void onInteractionAdded(final Interaction interaction) {
    }

    /**
     * The offered interaction changed.
     */
    public void onInteractionChanged(final Interaction interaction) {
    }

    protected void onInteractionStarted(final Interaction interaction) {
    }

    /**
     * An interaction this widget owns ended; onInteractionEnd is another name for it.
     */
    protected void onInteractionEnded(final Interaction interaction) {
        onInteractionEnd(interaction);
    }

    protected void onInteractionEnd(final Interaction interaction) {
    }

    /**
     * Asserts that the tree links are consistent.
     */
    public void checkInvariants() {
        for (final Object child : children) {
            assert DebugAssert.check(((Widget) child).parent == this);
        }
    }

    // ---- joining a tree shown in a window ----

    void attachTree(final AttachContext context) {
        attach(context);
        for (final Object child : new ArrayList(children)) {
            ((Widget) child).attachTree(context);
        }
    }

    /**
     * Runs when the widget joins an attached tree (one whose top is a RootPanel), before its
     * children do.
     */
    protected void attach(final AttachContext context) {
    }

    // ---- input: presses, pointer events and actions ----

    /**
     * A press at (x, y), in the widget's coordinates; true when the widget handled it and no
     * interaction starts.
     */
    protected boolean onPress(final double x, final double y, final InputModifiers modifiers) {
        return false;
    }

    /**
     * The interaction a press of the button at (x, y) starts, or null.
     */
    protected Interaction createInteraction(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        return null;
    }

    /**
     * The entry of the context menu a menu press at (x, y) shows, or null for none.
     */
    protected ContextAction findTarget(final double x, final double y, final InputModifiers modifiers) {
        return null;
    }

    /**
     * Adds to the help text what a press at (x, y) here offers; nothing unless the widget says.
     */
    public void describeInteractions(final InteractionGroup group, final double x, final double y) {
    }

    /**
     * Runs a change of the document the widget shows, as one step of its history where an
     * ancestor keeps one (a context menu entry chosen runs this way); else just runs it.
     */
    public void runEdit(final String name, final Runnable change) {
        if (parent != null) {
            parent.runEdit(name, change);
        } else {
            change.run();
        }
    }

    /**
     * A pointer event over the widget that starts no interaction: the pointer moving over it.
     */
    protected void onInput(final PointerEvent event) {
        onHover(event);
    }

    protected void onHover(final PointerEvent event) {
    }

    private final Map actions = new LinkedHashMap();

    /**
     * Runs the handler when the action is run in this widget (by its keyboard shortcut).
     */
    public void addAction(final IndexedActionBase action, final Runnable handler) {
        actions.put(action, handler);
    }

    /**
     * Runs the action's handler in this widget or the first of its descendants that has one;
     * whether one ran.
     */
    public boolean runAction(final IndexedActionBase action) {
        final Runnable handler = (Runnable) actions.get(action);
        if (handler != null) {
            handler.run();
            return true;
        }
        for (final Object child : children) {
            if (((Widget) child).runAction(action)) {
                return true;
            }
        }
        return false;
    }
}
