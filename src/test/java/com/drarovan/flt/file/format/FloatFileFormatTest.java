/*
 * Writes a MetadataEntry through the shared FloatFileFormat into a temporary folder and reads it
 * back. It checks the root object's values and the header metadata the caller passed in. It then
 * damages the written bytes at fixed header offsets, truncates them, or reads with an empty
 * repository, and checks each case fails with its own exception type. Because the format is a
 * single shared instance, setRepository changes what every later read can resolve, so writeEntry
 * must set the repository before any write or read.
 */
package com.drarovan.flt.file.format;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.MetaDataValues;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.flt.library.metadata.master.LocationNode;
import com.drarovan.flt.library.metadata.master.MetadataEntry;
import com.drarovan.flt.library.metadata.master.MetadataModule;
import com.drarovan.ramona.serial.DocumentReader;
import com.drarovan.ramona.serial.UnknownClassNameException;

import unnamed.PluginRepository;

class FloatFileFormatTest {

    @TempDir
    File dir;

    private final FloatFileFormat format = FloatFileFormat.getInstance();

    /**
     * A fresh repository with the metadata module registered is set on the format before writing,
     * so the entry's class can be named in the file and found again on reading.
     */
    private File writeEntry(final String name, final Map metaData) throws Exception {
        final PluginRepository registry = new PluginRepository();
        MetadataModule.register(registry);
        format.setRepository(registry);
        final File file = new File(dir, name);
        // The arguments go, in order, to the id, name, extensions, can-parse-metadata flag and
        // locations that the first test reads back.
        format.write(file, MetadataEntry.create("fxp-id", "Presets", new String[] { "fxp", "fxb" }, true, List.of(new LocationNode())), metaData);
        return file;
    }

    @Test
    void aRecordWrittenToAFileReadsBackWithItsValuesAndHeaderMetadata() throws Exception {
        final Map metaData = new HashMap();
        metaData.put("packaged_file_id", "acme/drums:2/kit.preset");
        metaData.put("referenced_packaged_file_ids", new String[] { "acme/bass:1/a", "acme/bass:1/b" });
        metaData.put("orig_file_checksum", new byte[] { 1, 2, 3 });

        final DocumentReader document = format.read(writeEntry("entry.float", metaData));

        // The read must give back the exact MetadataEntry class, not just any object of a
        // compatible type.
        final MetadataEntry entry = (MetadataEntry) DocumentUtil.getRootObject(document);
        assertSame(MetadataEntry.class, entry.getClass());
        assertEquals("fxp-id", entry.getId());
        assertEquals("Presets", entry.getName());
        assertArrayEquals(new String[] { "fxp", "fxb" }, entry.getExtensions());
        assertTrue(entry.getCanParseMetadata());
        assertSame(LocationNode.class, entry.getLocation(0).getClass());
        final Map header = document.getMetaData();
        // The packaged file id string comes back unchanged.
        assertEquals("acme/drums:2/kit.preset", MetaDataValues.readString(header, "packaged_file_id", "", 1, 100));
        // String arrays and byte arrays in the metadata come back with their elements in order.
        assertArrayEquals(new String[] { "acme/bass:1/a", "acme/bass:1/b" }, MetaDataValues.readStringArray(header, "referenced_packaged_file_ids", true));
        assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) header.get("orig_file_checksum"));
        // The caller never passed document_version; the writer adds it to the header, equal to the
        // format's current document version.
        assertEquals(format.getDocumentVersion(), header.get("document_version"));
    }

    @Test
    void newerOrDamagedFilesFailWithTheFormatsExceptions() throws Exception {
        final File file = writeEntry("bad.float", Map.of());
        final byte[] good = Files.readAllBytes(file.toPath());

        // Header: magic (0), file format version (4), format id (8), metadata count (12), then the
        // one value "document_version": name length (16), 16 name bytes, tag (36), int (37).
        assertThrows(IncorrectMaginNumberException.class, () -> format.read(withInt(file, good, 0, 0x12345678)));
        // Writing 4 over the file format version must be rejected as an unsupported version.
        assertThrows(UnsupportedFileFormatVersionException.class, () -> format.read(withInt(file, good, 4, 4)));
        // A document version one above the current one makes the file newer than the reader, so
        // the read fails.
        assertThrows(InvalidDocumentVersionException.class, () -> format.read(withInt(file, good, 37, format.getDocumentVersion() + 1)));

        // Dropping the last 3 bytes cuts into the data after the header.
        Files.write(file.toPath(), Arrays.copyOf(good, good.length - 3));
        final InvalidDocumentException truncated = assertThrows(InvalidDocumentException.class, () -> format.read(file));
        // The exception must be exactly InvalidDocumentException and not one of its subclasses.
        assertSame(InvalidDocumentException.class, truncated.getClass());

        // The good bytes are restored first, so the only fault left is the empty repository.
        Files.write(file.toPath(), good);
        format.setRepository(new PluginRepository());
        // The type name stored in the file has no class in the empty repository, and the message
        // quotes that stored name.
        final UnknownClassNameException unknown = assertThrows(UnknownClassNameException.class, () -> format.read(file));
        assertEquals("Unknown class 'metadata.APPD_preset_file_type_info'", unknown.getMessage());
    }

    /**
     * Each call copies the good bytes, so every damaged case starts from an unchanged file and
     * differs from it in one int only.
     */
    private static File withInt(final File file, final byte[] good, final int offset, final int value) throws Exception {
        final byte[] bytes = good.clone();
        // ByteBuffer writes big-endian by default, and putInt at an absolute offset overwrites 4
        // bytes without changing the buffer's position.
        ByteBuffer.wrap(bytes).putInt(offset, value);
        Files.write(file.toPath(), bytes);
        return file;
    }
}
