package unnamed;

/**
 * A layout whose widgets lie over each other, each at its preferred size and an offset.
 */
public class StackLayout extends Layout {

    protected StackLayout() {
        super(0);
    }

    public static StackLayout create() {
        return new StackLayout();
    }

    /**
     * Adds the widget at the offset (x, y).
     */
    public void add(final Widget widget, final int x, final int y) {
        add(widget);
        widget.setBounds(x, y, widget.getPreferredWidth(), widget.getPreferredHeight());
    }

    @Override
    protected void layout() {
        for (final Object o : getChildren()) {
            final Widget child = (Widget) o;
            child.setBounds(child.getX(), child.getY(), child.getPreferredWidth(), child.getPreferredHeight());
        }
    }

    @Override
    public long getPreferredWidth() {
        long width = 0L;
        for (final Object o : getChildren()) {
            width = Math.max(width, ((Widget) o).getX() + ((Widget) o).getPreferredWidth());
        }
        return width;
    }
}
