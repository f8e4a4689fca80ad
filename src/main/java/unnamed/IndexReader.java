/*
 * Opens a search index file, checks its header against the owner's index type and records where
 * the records begin. validate and deleteEntries both go through readRecords, which rereads every
 * record from that offset each time. Each record is a byte count followed by that many bytes
 * holding a key, a text and the text's flags. A malformed header or record is reported as
 * IndexCorruptException, and an IOException during reading is turned into one too. The file stays
 * open from construction until close.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import com.drarovan.base.io.EntryFilter;

/**
 * Reads a search index file written by IndexWriter. A header of another index type, a record that
 * runs past the end of the file, or a record whose flags are not those of its text makes the file
 * corrupt.
 */
public class IndexReader {

    private final File file;

    private final RandomAccessFile data;

    private final long indexValue;

    private final long recordsStart;

    IndexReader(final SearchIndexFile owner, final File file, final boolean readWrite) throws IOException, IndexCorruptException {
        this.file = file;
        data = new RandomAccessFile(file, readWrite ? "rw" : "r");
        try {
            // The length test rejects a file too short for the magic number. The type name must
            // equal the owner's index type, so a file of another type counts as corrupt here.
            if (data.length() < 4 || data.readInt() != IndexWriter.MAGIC || !owner.getIndexType().getName().equals(data.readUTF())) {
                throw new IndexCorruptException("Not a search index of type " + owner.getIndexType().getName() + ": " + file);
            }
            indexValue = data.readLong();
            recordsStart = data.getFilePointer();
        } catch (final IndexCorruptException ex) {
            data.close();
            throw ex;
        } catch (final IOException ex) {
            data.close();
            throw new IndexCorruptException("Truncated search index header: " + file);
        }
    }

    public File getFile() {
        return file;
    }

    public long getFileSize() {
        try {
            return data.length();
        } catch (final IOException ex) {
            return 0;
        }
    }

    public Object getIndexValue() {
        return indexValue;
    }

    /**
     * Whether every entry belongs in the index by the filter (no filter: every entry does).
     */
    public boolean validate(final SearchFilter filter) throws IndexCorruptException {
        // All records are read and checked first, so a corrupt record throws even when the filter
        // is null.
        for (final Object record : readRecords()) {
            if (filter != null && !filter.accept((String) ((Object[]) record)[0])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes the entries the filter matches, rewriting the file in place.
     */
    public void deleteEntries(final EntryFilter filter) throws IndexCorruptException {
        final ByteArrayOutputStream kept = new ByteArrayOutputStream();
        try {
            final DataOutputStream out = new DataOutputStream(kept);
            for (final Object item : readRecords()) {
                final Object[] record = (Object[]) item;
                if (!filter.matches((String) record[0])) {
                    out.writeInt(((byte[]) record[1]).length);
                    out.write((byte[]) record[1]);
                }
            }
            // Kept records are buffered in memory, then written over the old ones starting at
            // recordsStart. setLength cuts off the leftover tail, which would otherwise be read
            // back as records.
            data.seek(recordsStart);
            data.write(kept.toByteArray());
            data.setLength(recordsStart + kept.size());
        } catch (final IOException ex) {
            throw new IndexCorruptException("Cannot rewrite search index " + file + ": " + ex);
        }
    }

    /**
     * The records, each as its key and its bytes.
     */
    private List readRecords() throws IndexCorruptException {
        final List records = new ArrayList();
        try {
            final long length = data.length();
            data.seek(recordsStart);
            while (data.getFilePointer() < length) {
                final int size = data.readInt();
                // Example: with the pointer at 100 after the count, size 50 and length 140, 150 >
                // 140, so the record is rejected before its buffer is allocated.
                if (size < 0 || data.getFilePointer() + size > length) {
                    throw new IndexCorruptException("Search index record runs past the end of " + file);
                }
                final byte[] bytes = new byte[size];
                data.readFully(bytes);
                final DataInputStream record = new DataInputStream(new ByteArrayInputStream(bytes));
                final String key = record.readUTF();
                final String text = record.readUTF();
                if (record.readInt() != SearchIndexFile.computeFlags(text)) {
                    throw new IndexCorruptException("Search index record with wrong flags in " + file);
                }
                // The raw record bytes are kept, so deleteEntries can write the surviving records
                // back unchanged.
                records.add(new Object[] { key, bytes });
            }
        } catch (final IOException ex) {
            throw new IndexCorruptException("Unreadable search index record in " + file + ": " + ex);
        }
        return records;
    }

    public void close() {
        try {
            data.close();
        } catch (final IOException ex) {
            Diagnostics.LOG.warn("Could not close search index " + file, ex);
        }
    }
}
