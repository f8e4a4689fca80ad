package unnamed;

import java.io.File;

/**
 * A file under a resource root, by its path relative to the root.
 */
public class ResourceFile {

    private final File file;

    public ResourceFile(final ResourceRoot root, final String path) {
        this.file = new File(root.getDirectory(), path);
    }

    public boolean exists() {
        return file.isFile();
    }

    public File getFile() {
        return file;
    }

    @Override
    public String toString() {
        return file.getPath();
    }
}
