package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks a zip archive into a folder. Subclasses choose how each file is written through
 * openEntryStream.
 */
public class ZipExtractor {

    /**
     * Writes each entry of zip to the same path below dir, creating the folders; an entry whose
     * path leads out of dir fails.
     */
    public void extract(final VirtualFile zip, final VirtualFile dir) throws IOException {
        try (ZipFile zipFile = new ZipFile(zip)) {
            for (final Enumeration entries = zipFile.entries(); entries.hasMoreElements(); ) {
                final ZipEntry entry = (ZipEntry) entries.nextElement();
                final VirtualFile target = dir.resolve(entry.getName());
                if (!target.toPath().normalize().startsWith(dir.toPath().normalize())) {
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    Files.createDirectories(target.toPath());
                    continue;
                }
                try (InputStream in = zipFile.getInputStream(entry); OutputStream out = openEntryStream(entry, target)) {
                    in.transferTo(out);
                }
            }
        }
    }

    /**
     * The stream the entry's bytes are written to: the plain file.
     */
    protected OutputStream openEntryStream(final ZipEntry entry, final VirtualFile realFile) throws IOException {
        return realFile.createOutputStream();
    }
}
