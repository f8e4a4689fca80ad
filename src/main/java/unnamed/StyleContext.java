package unnamed;

/**
 * Where styles are made: the style type whose default value the parts of new styles start from.
 */
public class StyleContext {

    private final ContextSource defaults;

    public StyleContext(final ContextSource defaults) {
        this.defaults = defaults;
    }

    public ContextSource getDefaults() {
        return defaults;
    }
}
