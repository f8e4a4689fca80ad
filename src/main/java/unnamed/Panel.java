package unnamed;

/**
 * A widget that holds one content widget filling it, with a title. A panel is built in steps:
 * initialize, then its content, then finishInitialization.
 */
public class Panel extends Widget implements PanelView {

    protected String title = "";

    private Widget content;

    private boolean initializing;

    private boolean initialized;

    protected void initialize() {
        initializing = true;
    }

    /**
     * Empties the content, ready for new content.
     */
    protected void prepareContent() {
        setContent(null);
    }

    public void finishInitialization() {
        assert DebugAssert.check(initializing);
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public Widget getContent() {
        return content;
    }

    public void setContent(final Widget newContent) {
        if (content != null) {
            removeChild(content);
        }
        content = newContent;
        if (newContent != null) {
            addChild(newContent);
        }
    }

    public String getTitle() {
        return title;
    }

    protected void setTitle(final String newTitle) {
        title = newTitle;
    }

    @Override
    protected void layout() {
        if (content != null) {
            content.setBounds(0L, 0L, getWidth(), getHeight());
        }
    }

    @Override
    public long getPreferredWidth() {
        return content == null ? 0L : content.getPreferredWidth();
    }

    @Override
    public long getPreferredHeight() {
        return content == null ? 0L : content.getPreferredHeight();
    }

    private final TextSource valueSource = new TextSource();

    /**
     * The panel's value as a text that labels follow.
     */
    public TextSource getValueSource() {
        return valueSource;
    }
}
