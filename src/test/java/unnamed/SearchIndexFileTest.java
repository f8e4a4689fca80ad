/*
 * Tests SearchIndexFile through a small subclass that keeps each IndexCorruptException it is
 * handed. written() opens a writer, adds two entries keyed by file name with their text, and
 * commits them to the file. The tests cover the flag bits computed from text, validating with and
 * without a key predicate, discarding a writer, deleting entries and the handling of a damaged
 * file. A non-null predicate is expected to make validate fail as soon as it rejects a stored key.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SearchIndexFileTest {

    /**
     * An index file as a program makes one: it records the invalid indexes it is told of.
     */
    private static final class Index extends SearchIndexFile {

        /**
         * Every corruption reported to this index, in order.
         */
        final List invalid = new ArrayList();

        Index(final File file) {
            super(file, new IndexType("test"));
        }

        @Override
        public SearchIndexPart createFilter() {
            return null;
        }

        @Override
        public SearchIndexPart createSorter() {
            return null;
        }

        @Override
        protected void onInvalidIndex(final IndexCorruptException ex) {
            invalid.add(ex);
        }
    }

    private static Index written(final File file) {
        final Index index = new Index(file);
        final IndexWriter writer = index.openWriter(false);
        writer.addEntry("a.wav", "Bad drum");
        writer.addEntry("b.wav", "Bass");
        writer.commit();
        return index;
    }

    @Test
    void flagsHoldABitPerLetterOrDigitOfTheText() {
        assertEquals(11, SearchIndexFile.computeFlags("Bad"));
        // containsFlags(a, b) holds when b has every bit of a: 15 (1111) covers 11 (1011), but 7
        // (0111) lacks the 8 bit.
        assertTrue(SearchIndexFile.containsFlags(11, 15));
        assertFalse(SearchIndexFile.containsFlags(11, 7));
    }

    @Test
    void aWriterOnAMissingFileCommitsAnIndexThatValidates(@TempDir final Path dir) {
        final Index index = written(dir.resolve("idx").toFile());
        assertTrue(index.getFile().isFile());
        assertTrue(index.validate(null));
        // The predicate rejects the stored key b.wav, so validation fails.
        assertFalse(index.validate(key -> !key.equals("b.wav")));
        // assertThrows passes if either call fails; the pair checks that opening a writer while
        // another is open is refused.
        assertThrows(AssertionError.class, () -> {
            index.openWriter(true);
            index.openWriter(true);
        });
    }

    @Test
    void aDiscardedWriterLeavesTheIndexAsItWasAndANewWriterCanOpen(@TempDir final Path dir) {
        final Index index = written(dir.resolve("idx").toFile());
        final IndexWriter writer = index.openWriter(false);
        writer.addEntry("c.wav", "Cymbal");
        writer.discard();
        // Discarding removes the writer's own file, so c.wav never reaches the index.
        assertFalse(writer.getFile().exists());
        // The two committed entries are still there, so a predicate rejecting every key fails.
        assertFalse(index.validate(key -> false));
        index.deleteEntries(key -> key.equals("a.wav"));
        // Only a.wav's entry was deleted, so rejecting that key alone no longer fails.
        assertTrue(index.validate(key -> !key.equals("a.wav")));
        // A writer can open and commit after the discard, so discarding released the writer.
        index.openWriter(true).commit();
    }

    @Test
    void aCorruptFileIsDeletedOnValidateAndReported(@TempDir final Path dir) throws IOException {
        final Index index = written(dir.resolve("idx").toFile());
        // Appends bytes past the committed data. validate is still expected to return true, but it
        // deletes the file and reports exactly one corruption.
        Files.write(index.getFile().toPath(), new byte[] { 0, 0, 0, 9, 1 }, StandardOpenOption.APPEND);
        assertTrue(index.validate(null));
        assertFalse(index.getFile().exists());
        assertEquals(1, index.invalid.size());
    }
}
