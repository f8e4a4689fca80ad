package unnamed;

/**
 * Stand-in: one controller script that supports a controller, by its definition.
 */
public class ExtensionEntry {

    private final ExtensionDefinition definition;

    public ExtensionEntry(final ExtensionDefinition definition) {
        this.definition = definition;
    }

    public ExtensionDefinition getDefinition() {
        return definition;
    }
}
