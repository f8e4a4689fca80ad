package unnamed;

/**
 * Stand-in: the definition of a controller script: its name, author and version.
 */
public class ExtensionDefinition implements DriverDefinition {

    private final String name;

    private final String author;

    private final String version;

    public ExtensionDefinition(final String name, final String author, final String version) {
        this.name = name;
        this.author = author;
        this.version = version;
    }

    /**
     * The name, followed by the author and the version where asked for.
     */
    public String getDisplayName(final boolean withAuthor, final boolean withVersion) {
        final StringBuilder text = new StringBuilder(name);
        if (withAuthor) {
            text.append(" by ").append(author);
        }
        if (withVersion) {
            text.append(' ').append(version);
        }
        return text.toString();
    }
}
