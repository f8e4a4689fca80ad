/*
 * Wraps a widget in a panel that insets it by a margin on each side, scaled the same way in layout
 * and in preferred size.
 */
package unnamed;

/**
 * Containers for widgets.
 */
public final class Containers {

    private Containers() {
    }

    /**
     * A panel holding the widget with the margin round it.
     */
    public static Widget wrap(final Widget content, final int margin) {
        final Panel panel = new Panel() {
            @Override
            protected void layout() {
                final long m = scale(margin);
                // With scale(margin) equal to 4 and a panel 100 wide, the content gets x 4 and
                // width 92; a panel under 8 wide gives width 0, never negative.
                getContent().setBounds(m, m, Math.max(0L, getWidth() - 2 * m), Math.max(0L, getHeight() - 2 * m));
            }

            @Override
            public long getPreferredWidth() {
                return super.getPreferredWidth() + 2 * scale(margin);
            }

            @Override
            public long getPreferredHeight() {
                return super.getPreferredHeight() + 2 * scale(margin);
            }
        };
        panel.setContent(content);
        return panel;
    }
}
