package unnamed;

/**
 * A widget as a panel's content: it holds the widget, which fills it.
 */
public class Content extends Widget {

    private final Widget widget;

    Content(final Widget widget) {
        this.widget = widget;
        addChild(widget);
    }

    @Override
    protected void layout() {
        widget.setBounds(0L, 0L, getWidth(), getHeight());
    }

    @Override
    public long getPreferredWidth() {
        return widget.getPreferredWidth();
    }

    @Override
    public long getPreferredHeight() {
        return widget.getPreferredHeight();
    }
}
