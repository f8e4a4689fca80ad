package unnamed;

/**
 * What a widget joins when its tree is attached: the root panel of the window that shows it.
 */
public final class AttachContext {

    private final RootPanel root;

    public AttachContext(final RootPanel root) {
        this.root = root;
    }

    public RootPanel getRootPanel() {
        return root;
    }
}
