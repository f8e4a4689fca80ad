package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A panel of widgets in a grid of columns and rows: each column as wide as its widest widget,
 * each row as high as its highest, with the gaps of the column and row axes and padding round it.
 */
public class GridPanel extends Widget {

    /**
     * The columns or the rows: the gap between them.
     */
    public static final class Axis {

        private int gap;

        public void setGap(final int value) {
            gap = value;
        }

        public int getGap() {
            return gap;
        }
    }

    private final Axis columns = new Axis();

    private final Axis rows = new Axis();

    private final Map cells = new HashMap();

    private float weight;

    private long padding;

    protected GridPanel() {
    }

    public static GridPanel create() {
        return new GridPanel();
    }

    public void setWeight(final float value) {
        weight = value;
    }

    public void setPadding(final long value) {
        padding = value;
    }

    public Axis getColumnLayout() {
        return columns;
    }

    public Axis getRowLayout() {
        return rows;
    }

    /**
     * Puts the widget in the cell of the column and row.
     */
    public void add(final Widget widget, final int column, final int row) {
        cells.put(widget, new int[] { column, row });
        addChild(widget);
    }

    private long[] sizes(final int axis) {
        int count = 0;
        for (final Object cell : cells.values()) {
            count = Math.max(count, ((int[]) cell)[axis] + 1);
        }
        final long[] sizes = new long[count];
        cells.forEach((w, cell) -> {
            final int index = ((int[]) cell)[axis];
            final Widget widget = (Widget) w;
            sizes[index] = Math.max(sizes[index], axis == 0 ? widget.getPreferredWidth() : widget.getPreferredHeight());
        });
        return sizes;
    }

    @Override
    protected void layout() {
        final long[] widths = sizes(0);
        final long[] heights = sizes(1);
        cells.forEach((w, cell) -> {
            final int[] at = (int[]) cell;
            long x = padding;
            for (int i = 0; i < at[0]; i++) {
                x += widths[i] + scale(columns.getGap());
            }
            long y = padding;
            for (int i = 0; i < at[1]; i++) {
                y += heights[i] + scale(rows.getGap());
            }
            ((Widget) w).setBounds(x, y, widths[at[0]], heights[at[1]]);
        });
    }

    private long extent(final long[] sizes, final Axis axis) {
        long total = 2 * padding;
        for (final long size : sizes) {
            total += size;
        }
        return total + scale(axis.getGap()) * Math.max(0, sizes.length - 1);
    }

    @Override
    public long getPreferredWidth() {
        return extent(sizes(0), columns);
    }

    @Override
    public long getPreferredHeight() {
        return extent(sizes(1), rows);
    }
}
