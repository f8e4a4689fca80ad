package unnamed;

/**
 * An entry of a state template: a path of the device's state, with '/' between its parts.
 */
public class PathEntry {

    private final String path;

    public PathEntry(final String path) {
        this.path = path;
    }

    /**
     * Whether the entry lies under the other one's path, or is it.
     */
    public boolean matches(final PathEntry other) {
        return path.equals(other.path) || path.startsWith(other.path + "/");
    }
}
