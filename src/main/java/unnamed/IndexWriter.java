package unnamed;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a search index file: the header (magic number, index type name, index value) and one
 * record per entry (its byte count, then its key, its text and the flags of the text). Committing
 * or discarding it hands it back to its index file; a write error aborts it.
 */
public class IndexWriter {

    static final int MAGIC = 0x53496478;

    private final SearchIndexFile owner;

    private final File file;

    private DataOutputStream out;

    private boolean aborted;

    IndexWriter(final SearchIndexFile owner, final File file, final boolean clear, final long sizeHint, final Object indexValue) {
        // Only an existing index is rewritten in place.
        assert Diagnostics.check(!clear || file.isFile());
        this.owner = owner;
        this.file = file;
        try {
            out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file), (int) Math.min(Math.max(sizeHint, 8192), 1 << 20)));
            out.writeInt(MAGIC);
            out.writeUTF(owner.getIndexType().getName());
            out.writeLong(indexValue != null ? (Long) indexValue : (Long) owner.getIndexType().createInitialValue());
        } catch (final IOException ex) {
            fail(ex);
        }
    }

    public File getFile() {
        return file;
    }

    public boolean isAborted() {
        return aborted;
    }

    public void addEntry(final String key, final String text) {
        if (aborted) {
            return;
        }
        try {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final DataOutputStream record = new DataOutputStream(bytes);
            record.writeUTF(key);
            record.writeUTF(text);
            record.writeInt(SearchIndexFile.computeFlags(text));
            out.writeInt(bytes.size());
            bytes.writeTo(out);
        } catch (final IOException ex) {
            fail(ex);
        }
    }

    /**
     * Finishes the file and makes it the index; an aborted writer leaves none.
     */
    public void commit() {
        close();
        if (aborted) {
            file.delete();
        }
        owner.commitWriter(this);
    }

    /**
     * Drops what was written: the writer's file is deleted and the index file is loaded again (an
     * index rewritten in place is gone).
     */
    public void discard() {
        close();
        file.delete();
        owner.discardWriter(this);
    }

    private void close() {
        try {
            if (out != null) {
                out.close();
            }
        } catch (final IOException ex) {
            fail(ex);
        }
    }

    private void fail(final IOException ex) {
        aborted = true;
        owner.onWriteError(this, ex);
    }
}
