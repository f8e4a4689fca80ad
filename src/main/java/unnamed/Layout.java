/*
 * Lays its children out left to right in one row. Layout walks the visible children, gives each
 * its preferred width and its preferred height capped to the row's height, and advances by that
 * width plus the scaled gap. The preferred size sums the widths and gaps and takes the tallest
 * child. Add and removeAll ask the parent to lay out again, because that size changes.
 */
package unnamed;

/**
 * A row of widgets, each at its preferred size, with a gap between them; the alignment places
 * each in the row's height (0 top, 0.5 centre, 1 bottom). Hidden widgets take no room.
 */
public class Layout extends Widget {

    private final int gap;

    private float alignment;

    protected Layout(final int gap) {
        this.gap = gap;
    }

    public static Layout create() {
        return new Layout(0);
    }

    public static Layout create(final int gap) {
        return new Layout(gap);
    }

    public static Layout of(final int gap, final Widget[] widgets) {
        final Layout layout = new Layout(gap);
        for (final Widget widget : widgets) {
            layout.add(widget);
        }
        return layout;
    }

    public void add(final Widget widget) {
        addChild(widget);
        if (getParent() != null) {
            getParent().layout();
        }
    }

    public void removeAll() {
        // Always removes the first child until none is left, since each removal shifts the rest
        // down.
        while (!getChildren().isEmpty()) {
            removeChild((Widget) getChildren().get(0));
        }
        if (getParent() != null) {
            getParent().layout();
        }
    }

    public void setAlignment(final float alignment) {
        this.alignment = alignment;
        layout();
    }

    @Override
    protected void layout() {
        long left = 0L;
        final long g = scale(gap);
        for (final Object o : getChildren()) {
            final Widget child = (Widget) o;
            if (child.isVisible()) {
                final long w = child.getPreferredWidth();
                final long h = Math.min(child.getPreferredHeight(), getHeight());
                // The child's top is the spare height times the alignment, rounded: a row of 30, a
                // child of 20 and alignment 0.5 give 5.
                child.setBounds(left, Math.round((getHeight() - h) * (double) alignment), w, h);
                left += w + g;
            }
        }
    }

    @Override
    public long getPreferredWidth() {
        long width = 0L;
        int shown = 0;
        for (final Object o : getChildren()) {
            final Widget child = (Widget) o;
            if (child.isVisible()) {
                width += child.getPreferredWidth();
                shown++;
            }
        }
        // Gaps fall only between shown widgets. Widths 10, 20 and 30 with a scaled gap of 4 give
        // 60 + 2 * 4 = 68, and no shown widgets give 0.
        return width + scale(gap) * Math.max(0, shown - 1);
    }

    @Override
    public long getPreferredHeight() {
        long height = 0L;
        for (final Object o : getChildren()) {
            final Widget child = (Widget) o;
            if (child.isVisible()) {
                height = Math.max(height, child.getPreferredHeight());
            }
        }
        return height;
    }
}
