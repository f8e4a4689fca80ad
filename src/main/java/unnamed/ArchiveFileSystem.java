package unnamed;

import java.io.IOException;
import java.nio.file.FileSystems;

/**
 * Mounts zip archives so that their entries read as files and folders.
 */
public final class ArchiveFileSystem {

    private static final ArchiveFileSystem INSTANCE = new ArchiveFileSystem();

    private ArchiveFileSystem() {
    }

    public static ArchiveFileSystem getInstance() {
        return INSTANCE;
    }

    /**
     * The root folder of the archive, open for reading until it is unmounted.
     */
    public VirtualFile mount(final VirtualFile zip) throws IOException {
        return new VirtualFile(FileSystems.newFileSystem(zip.toPath()).getPath("/"));
    }

    public void unmount(final VirtualFile root) throws IOException {
        root.toPath().getFileSystem().close();
    }
}
