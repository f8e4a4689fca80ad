package unnamed;

import java.io.IOException;

/**
 * The archive writer under the names the repository uses.
 */
public class ZipBuilder extends ArchiveWriter {

    /**
     * Adds every file below dir under prefix.
     */
    public void addDirectory(final VirtualFile dir, final String prefix) throws IOException {
        addDirectory(dir, prefix, true, null);
    }

    public void writeTo(final VirtualFile outputFile) throws IOException {
        write(outputFile);
    }
}
