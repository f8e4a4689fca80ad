/*
 * Manages one search index file on disk through at most one IndexReader and one IndexWriter, with
 * a read/write lock guarding the reader. A writer comes from openWriter and ends in commitWriter,
 * which moves its output over the index and reloads it, or in discardWriter, which only reloads;
 * both report through onIndexUpdated. validate and deleteEntries use the reader, and on a corrupt
 * index they delete the file and call onInvalidIndex. Static helpers turn text into a 32-bit
 * character mask and compare masks.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class SearchIndexFile {
  /**
   * Nothing is opened here: until loadIndex runs, reader and index value are null and validate
   * simply returns true.
   */
  public SearchIndexFile(final File indexFile, final IndexType indexType) {
    this.indexFile = indexFile;
    this.indexType = indexType;
  }

  public File getFile() {
    return indexFile;
  }

  public IndexType getIndexType() {
    return indexType;
  }

  public abstract SearchIndexPart createFilter();

  public abstract SearchIndexPart createSorter();

  public Object getIndexValue() {
    return indexValue;
  }

  protected boolean validate(final SearchFilter filter) {
    boolean isIntermediat;

    readLock.lock();
    if (reader != null) {
      // True when the reader reads the main index file; the read lock is released on every path
      // before returning.
      isIntermediat = reader.getFile().equals(indexFile);
      try {
        final boolean rc = reader.validate(filter);
        readLock.unlock();
        return rc;
      } catch (final IndexCorruptException ex) {
        Diagnostics.LOG.warn("Detected invalid index file " + reader.getFile(), ex);
        readLock.unlock();
        // The read lock is released before the write lock is taken, because a
        // ReentrantReadWriteLock cannot upgrade a held read lock.
        writeLock.lock();
        closeReader();

        assert Diagnostics.check(isIntermediat, "Should not get invalid index for one that we are writing");
        if (isIntermediat) {
          indexFile.delete();
        }

        // If this is the intermediate file, tell the client that the index is invalid
        writeLock.unlock();
        if (isIntermediat) {
          onInvalidIndex(ex);
        }

        // A corrupt index does not reject the filter; validate returns true.
        return true;
      }
    } else {
      readLock.unlock();
    }
    return true;
  }

  public IndexWriter openWriter(final boolean clear) {
    assert Diagnostics.check(writer == null);
    // With no file yet, the writer targets the index with a fresh initial value; with clear, it
    // rewrites the existing file and keeps the current index value; otherwise it writes a sibling
    // such as index.dat.new, given the reader's file size or 0 without a reader.
    if (!indexFile.isFile()) {
      writer = new IndexWriter(this, indexFile, false, 0, indexType.createInitialValue());
    } else if (clear) {
      writer = new IndexWriter(this, indexFile, true, 0, indexValue);
    } else {
      final File file = new File(indexFile.getParentFile(), indexFile.getName() + ".new");
      writer = new IndexWriter(this, file, false, reader != null ? reader.getFileSize() : 0, indexType.createInitialValue());
    }
    return writer;
  }

  protected void commitWriter(final IndexWriter writer) {
    assert Diagnostics.check(writer == this.writer);

    writeLock.lock();
    try {
      // Closing first means the file about to be replaced or deleted is not held open by the
      // reader.
      closeReader();
      if (!writer.isAborted()) {
        final File file = writer.getFile();
        // A writer that produced no file deletes the index; then no reader is loaded and the old
        // index value stays.
        if (file.isFile()) {
          try {
            Files.move(com.drarovan.base.io.FilePaths.toPath(file), com.drarovan.base.io.FilePaths.toPath(this.indexFile),
                                 StandardCopyOption.REPLACE_EXISTING);
          } catch (final IOException e) {
            Diagnostics.LOG.warn("Could not move newly created index file " + file + " to " + this.indexFile, e);
          }
        } else {
          this.indexFile.delete();
        }
      }

      if (this.indexFile.isFile()) {
        loadIndex(this.indexFile, false);
      }

      onIndexUpdated(true);
    } catch (final IOException ex) {
      assert Diagnostics.check(false);
      Diagnostics.LOG.warn("Invalid search index file created while writing index of type " + indexType.getName(), ex);
    } catch (final IndexCorruptException ex) {
      assert Diagnostics.check(false);
      Diagnostics.LOG.warn("Invalid search index file created while writing index of type " + indexType.getName(), ex);
    } finally {
      writeLock.unlock();
      // Cleared even when the reload fails, so openWriter can be called again.
      this.writer = null;
    }
  }

  public void deleteEntries(final com.drarovan.base.io.EntryFilter theObs) {
    assert Diagnostics.check(writer == null); // index should not be used during indexing

    writeLock.lock();

    closeReader();

    try {
      try {
        // The index is reopened read-write for deletion; if it cannot be opened, the method
        // returns with no reader and no update callback.
        loadIndex(this.indexFile, true);
      } catch (final IOException ex) {
        return;
      } catch (final IndexCorruptException ex) {
        return;
      }

      if (reader != null) {
        try {
          reader.deleteEntries(theObs);
        } catch (final IndexCorruptException ex) {
          Diagnostics.LOG.warn("Detected invalid index file while deleting entries " + reader.getFile(), ex);
          closeReader();
          // Unlike in validate, the corrupt file is deleted and onInvalidIndex is called while the
          // write lock is still held.
          this.indexFile.delete();
          onInvalidIndex(ex);
          return;
        }
      }

      closeReader();
      try {
        loadIndex(this.indexFile, false);

        onIndexUpdated(true);
      } catch (final IOException ex) {
        return;
      } catch (final IndexCorruptException ex) {
        Diagnostics.LOG.error(ex);
        assert Diagnostics.check(false);
      }
    } finally {
      writeLock.unlock();
    }
  }

  protected void onInvalidIndex(final IndexCorruptException ex) {
  }

  protected void onIndexUpdated(final boolean valid) {
  }

  protected void onWriteError(final IndexWriter writer, final IOException ex) {
    Diagnostics.LOG.warn("Error writing search index file " + writer.getFile(), ex);
  }

  void discardWriter(final IndexWriter writer) {
    writeLock.lock();
    try {
      closeReader();
      try {
        // Reloads the index file, as it was before the writer, and reports the update with valid
        // set to false.
        loadIndex(this.indexFile, false);
      } catch (final IOException ex) {
      } catch (final IndexCorruptException ex) {
        Diagnostics.LOG.error(ex);
        assert Diagnostics.check(false);
      }
      // Reported as not valid even when the reload succeeds.
      onIndexUpdated(false);
    } finally {
      writeLock.unlock();
      this.writer = null;
    }
  }

  protected void loadIndex(final File file, final boolean readWrite) throws IOException, IndexCorruptException {
    // Callers close the current reader first; if opening throws, reader stays null and the index
    // value is unchanged.
    assert Diagnostics.check(reader == null);
    reader = new IndexReader(this, file, readWrite);
    indexValue = reader.getIndexValue();
  }

  public void close() {
    assert Diagnostics.check(writer == null);

    closeReader();
  }

  private void closeReader() {
    // Takes the write lock itself; the lock is reentrant, so callers already holding it can call
    // this.
    writeLock.lock();
    try {
      if (reader != null) {
        reader.close();
        reader = null;
      }
    } finally {
      writeLock.unlock();
    }
  }

  private final File indexFile;
  private IndexReader reader;
  private IndexWriter writer;
  private final IndexType indexType;

  /**
   * Bit i is set when the lowercased text contains FLAG_CHARS[i], so a to z map to bits 0 to 25
   * and digits 0 to 5 map to bits 26 to 31. For "Cab1", a, b and c set bits 0 to 2 and '1' sets
   * bit 27, giving 7 + 134217728 = 134217735; other characters add nothing, and '5' sets the sign
   * bit.
   */
  public static int computeFlags(final String text) {
    final String lowerCaseText = text.toLowerCase();
    int flags = 0;
    for (int i = 0; i < 32; i++) {
      if (lowerCaseText.indexOf(FLAG_CHARS[i]) != -1) {
        flags |= 1 << i;
      }
    }
    return flags;
  }

  /*
   * Return whether flags are contained into the specified mask
   */
  public static boolean containsFlags(final int flags, final int mask) {
    // True when every set bit of flags is also set in mask: flags 0b101 with mask 0b111 gives
    // true, while with mask 0b011 the leftover 0b100 gives false.
    return (flags & ~mask) == 0;
  }

  private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
  private final Lock readLock = rwLock.readLock();
  private final Lock writeLock = rwLock.writeLock();

  private Object indexValue;
  static final Charset charset = StandardCharsets.UTF_8;

  /**
   * Exactly 32 entries, one per bit of an int, since computeFlags reads all 32.
   */
  private final static char[] FLAG_CHARS = new char[] {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l',
      'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5'};
}
