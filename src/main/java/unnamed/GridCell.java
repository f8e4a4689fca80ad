/*
 * Lays out one child widget inside the cell's bounds. Along an axis without fill the child gets
 * its preferred size, capped at the cell's size. The cell reports the child's preferred size as
 * its own.
 */
package unnamed;

/**
 * A cell of a grid around one widget, which it fills along the axes asked for and otherwise
 * places by its alignment.
 */
public class GridCell extends Widget {

    private final Widget content;

    private final boolean fillX;

    private final boolean fillY;

    private Alignment alignment = Alignment.CENTER;

    protected GridCell(final Widget content, final boolean fillX, final boolean fillY) {
        this.content = content;
        this.fillX = fillX;
        this.fillY = fillY;
        addChild(content);
    }

    public static GridCell wrap(final Widget content, final boolean fillX, final boolean fillY) {
        return new GridCell(content, fillX, fillY);
    }

    public void setHorizontalAlignment(final Alignment value) {
        alignment = value;
        layout();
    }

    @Override
    protected void layout() {
        // Example: cell width 100, preferred width 40, no fill gives w 40. END puts x at 60; any
        // other alignment centres it at 30. The vertical position is always centred.
        final long w = fillX ? getWidth() : Math.min(getWidth(), content.getPreferredWidth());
        final long h = fillY ? getHeight() : Math.min(getHeight(), content.getPreferredHeight());
        final long x = alignment == Alignment.END ? getWidth() - w : (getWidth() - w) / 2;
        content.setBounds(x, (getHeight() - h) / 2, w, h);
    }

    @Override
    public long getPreferredWidth() {
        return content.getPreferredWidth();
    }

    @Override
    public long getPreferredHeight() {
        return content.getPreferredHeight();
    }
}
