package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Collects the entries of a zip archive, each a name and either bytes or a file, and writes them
 * in the order they were added. Files are read only when the archive is written.
 */
public class ArchiveWriter {

    /**
     * Entry names in order, and beside each its bytes (byte[]) or its file (VirtualFile).
     */
    private final List names = new ArrayList();

    private final List contents = new ArrayList();

    public void addData(final String name, final byte[] data) {
        names.add(name);
        contents.add(data);
    }

    public void addText(final String name, final String text, final Charset charset) {
        addData(name, text.getBytes(charset));
    }

    public void addFile(final String name, final VirtualFile file) {
        names.add(name);
        contents.add(file);
    }

    /**
     * Adds the files in dir under prefix + "/" + their name, leaving out what the filter (if any)
     * does not accept; with recursive the subfolders are added the same way, else they are left
     * out.
     */
    public void addDirectory(final VirtualFile dir, final String prefix, final boolean recursive, final ClipCollector filter) throws IOException {
        for (final Object item : dir.listChildren()) {
            final VirtualFile child = (VirtualFile) item;
            final String name = prefix.isEmpty() ? child.getName() : prefix + "/" + child.getName();
            if (filter != null && !filter.accepts(child)) {
                continue;
            }
            if (child.isDirectory()) {
                if (recursive) {
                    addDirectory(child, name, true, filter);
                }
            } else {
                addFile(name, child);
            }
        }
    }

    public void write(final VirtualFile outputFile) throws IOException {
        writeCompressed(outputFile, Deflater.DEFAULT_COMPRESSION);
    }

    /**
     * Writes the archive with the given deflate level (0-9), creating the file's folders.
     */
    public void writeCompressed(final VirtualFile outputFile, final int level) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(outputFile.createOutputStream())) {
            out.setLevel(level);
            for (int i = 0; i < names.size(); i++) {
                out.putNextEntry(new ZipEntry((String) names.get(i)));
                final Object content = contents.get(i);
                if (content instanceof byte[]) {
                    out.write((byte[]) content);
                } else {
                    Files.copy(((VirtualFile) content).toPath(), out);
                }
                out.closeEntry();
            }
        }
    }
}
