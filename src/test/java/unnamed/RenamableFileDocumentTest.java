/*
 * Tests renaming a RenamableFileDocument held in a folder of a DocumentLibrary. A free name moves
 * the file to the new name plus the extension and is reported to the library's rename listeners. A
 * name a sibling already uses is refused, leaving name, file and listeners untouched.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RenamableFileDocumentTest {

    static final class TestDocument extends RenamableFileDocument {

        TestDocument(final String name, final File file) {
            setNameAndFile(name, file);
        }

        @Override
        public DocumentType getType() {
            return null;
        }

        @Override
        public DocumentDescriptor getDescriptor() {
            return null;
        }

        @Override
        protected RenamableFileDocument createCopy(final Folder folder, final DocumentLibrary owner) {
            return null;
        }

        @Override
        public String getExtension() {
            // The extension the renamed file takes: name c becomes c.x in the same folder.
            return ".x";
        }
    }

    @TempDir
    Path dir;

    @Test
    void renamingMovesTheFileUnlessTheNameIsTaken() throws Exception {
        final DocumentLibrary library = new DocumentLibrary();
        final Folder folder = new Folder();
        library.add(folder);
        final TestDocument a = new TestDocument("a", Files.createFile(dir.resolve("a.x")).toFile());
        folder.add(a);
        folder.add(new TestDocument("b", Files.createFile(dir.resolve("b.x")).toFile()));
        final List renamed = new ArrayList();
        // Records each reported document; the count later shows whether the refused rename was
        // reported.
        library.addRenameListener((property, document, owner) -> renamed.add(document));

        a.setName("c");
        assertEquals("c", a.getName());
        // The old file a.x must be gone and c.x must exist, so the file is moved, not copied.
        assertEquals(dir.resolve("c.x").toFile(), a.getFile());
        assertTrue(a.getFile().exists() && !dir.resolve("a.x").toFile().exists());
        assertSame(a, renamed.get(0));

        // b is taken by the sibling document, so the name stays c, its file stays in place, and no
        // second event arrives.
        a.setName("b");
        assertEquals("c", a.getName());
        assertTrue(a.getFile().exists());
        assertEquals(1, renamed.size());
    }
}
