package unnamed;

/**
 * The view of an element as itself, with no localized texts: every field gives null, so the
 * element is shown under its own name.
 */
public class ContextRefView extends ElementView {

    private final ContextRef element;

    public ContextRefView(final ContextRef element) {
        this.element = element;
    }

    @Override
    public String getString(final LocalizationField field) {
        return null;
    }
}
