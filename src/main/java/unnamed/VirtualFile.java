package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * A file or folder by path: on disk, or inside a mounted archive (see ArchiveFileSystem). It is a
 * File, so the file helpers take it, and its queries go through its own path, which may belong to
 * another file system than the disk. The files call it FilePath and Location too; this is the one
 * class (com.drarovan.base.io.FilePath is a thin alias).
 */
public class VirtualFile extends File {

    private final transient Path path;

    public VirtualFile(final String pathname) {
        this(Path.of(pathname));
    }

    public VirtualFile(final Path path) {
        super(path.toString());
        this.path = path;
    }

    @Override
    public Path toPath() {
        return path;
    }

    @Override
    public boolean exists() {
        return Files.exists(path);
    }

    @Override
    public boolean isFile() {
        return Files.isRegularFile(path);
    }

    @Override
    public boolean isDirectory() {
        return Files.isDirectory(path);
    }

    public long getSize() throws IOException {
        return Files.size(path);
    }

    /**
     * The text after the last '.' of the name, or "" when the name has none.
     */
    public String getExtension() {
        final String name = getName();
        final int dot = name.lastIndexOf('.');
        return dot == -1 ? "" : name.substring(dot + 1);
    }

    /**
     * The file at the relative path below this one; the path may have several '/'-separated
     * segments, and "" gives this file.
     */
    public VirtualFile resolve(final String relativePath) {
        return new VirtualFile(path.resolve(relativePath));
    }

    public VirtualFile child(final String relativePath) {
        return resolve(relativePath);
    }

    /**
     * The files and folders in this folder, sorted by name.
     */
    public List listChildren() throws IOException {
        final List children = new ArrayList();
        try (Stream<Path> list = Files.list(path)) {
            list.sorted().forEach(child -> children.add(new VirtualFile(child)));
        }
        return children;
    }

    public OutputStream createOutputStream() throws IOException {
        return openOutputStream(false);
    }

    /**
     * Opens the file for writing, creating its folders; with append the bytes go after the
     * present content, else they replace it.
     */
    public OutputStream openOutputStream(final boolean append) throws IOException {
        final Path parent = path.getParent();
        if (parent != null) {
            Files.createDirectories(parent);
        }
        return Files.newOutputStream(path, StandardOpenOption.CREATE, StandardOpenOption.WRITE,
            append ? StandardOpenOption.APPEND : StandardOpenOption.TRUNCATE_EXISTING);
    }
}
