package unnamed;

import java.io.File;

/**
 * The folder the program's localisation files are under.
 */
public class ResourceRoot {

    private final File directory;

    public ResourceRoot(final File directory) {
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }
}
