/*
 * Tests package info in several ways. An info object is built from fields, given a size, required
 * files, devices and format versions, then serialized to info.json and read back to the same
 * bytes. Bad versions and file ids are rejected as invalid info files, format versions are merged
 * and checked against the file format, and packaged file ids are written into a document's
 * metadata map. sample() builds the info the first two tests use, and invalid() patches one key of
 * its JSON before parsing.
 */
package com.drarovan.flt.packaging.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.json.parser.JsonParser;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.flt.device.DeviceId;
import com.drarovan.flt.file.format.FloatFileFormat;

import unnamed.AppVersion;
import unnamed.VirtualFile;

class PackageInfoTest {

    @TempDir
    Path dir;

    private static PackageInfo sample() throws Exception {
        // The min version is a beta and the max a release, which passes the version checks tested
        // below.
        final PackageInfo info = new PackageInfo(new PackageId("acme", "drums", 2), "Drums", "Kits", "n", "Acme",
            AppVersion.parse("5.0 Beta 2"), AppVersion.parse("5.1"), true);
        info.addInstalledSize(42);
        // One required file comes from acme/bass:2 and one from this package. Read back, only
        // acme/bass appears as a required package.
        info.addRequiredFiles(List.of(PackagedFileId.parse("acme/bass:2/samples/a.wav"), PackagedFileId.parse("acme/drums/samples/own.wav")));
        info.addRequiredDevices(List.of(DeviceId.parse("0f8fad5b-d9cb-469f-a165-70867728950e")));
        info.setSampleData(new ContentInfo("copy"));
        info.setSongsInfo(new FormatVersions("copy", 117, 3, 2));
        return info;
    }

    @Test
    void infoJsonReadBackGivesTheSameFields() throws Exception {
        final PackageInfo info = sample();
        final Path file = Files.write(dir.resolve("info.json"), info.serialize());

        final PackageInfo read = PackageInfo.readInfo(new VirtualFile(file));

        // Serializing the read copy gives the same bytes, so no field is lost or changed on the
        // way.
        assertArrayEquals(info.serialize(), read.serialize());
        assertEquals(List.of(new PackageId("acme", "bass", 2)), read.getRequiredPackages());
        assertEquals(117, read.getSongsInfo().getDocumentVersion());
        assertTrue(new String(read.serialize()).contains("\"samples_info\":{\"action\":\"copy\"}"));
    }

    @Test
    void badVersionsAndIdsAreInvalidInfoFiles() throws Exception {
        final String text = new String(sample().serialize());
        // A beta max version is refused, and so is a min version above the max.
        assertEquals("Invalid package info file: Max version must be a release version", invalid(text, "max_version", "5.1 Beta 1"));
        assertEquals("Invalid package info file: Min version must be less than max version", invalid(text, "min_version", "5.2"));
        assertTrue(invalid(text, "required_file_ids", "x").startsWith("Invalid package info file: Invalid required packaged file ids: "));
    }

    private static String invalid(final String text, final String key, final String value) throws Exception {
        final JsonObject json = JsonParser.parse(text);
        json.putString(key, value);
        // Each call parses a fresh copy and patches one key, so each failure comes from that key
        // alone.
        return assertThrows(InvalidInfoFileException.class, () -> new PackageInfo(json)).getMessage();
    }

    @Test
    void formatVersionsMergeToTheNewestAndCheckTheFormat() throws Exception {
        final FormatVersions versions = new FormatVersions("copy", 118, 1, 2);
        // Merging keeps the larger of each number: document 118, file format 3, serialization id
        // 2.
        versions.merge(new FormatVersions("copy", 110, 3, 1));
        assertEquals("{\"action\":\"copy\",\"document_version\":118,\"file_format_version\":3,\"serialization_format_id\":2}", versions.toJson().toString());

        final FloatFileFormat format = FloatFileFormat.getInstance();
        // A versions object with only an action given counts as compatible.
        assertTrue(FormatVersions.read(JsonParser.parse("{\"action\":\"copy\"}")).isCompatible(format));
        // Against this format, a file format of 4, a document version of 118 or a serialization id
        // of 9 each make the versions incompatible, while 117, 3 and 2 pass.
        assertFalse(new FormatVersions("copy", 117, 4, 2).isCompatible(format));
        assertFalse(new FormatVersions("copy", 118, 3, 2).isCompatible(format));
        assertFalse(new FormatVersions("copy", 117, 3, 9).isCompatible(format));
    }

    @Test
    void packagedFileIdsGoIntoADocumentsMetadata() throws Exception {
        final Map meta = new HashMap();
        // An empty map gives null for the id and an empty list of referenced ids.
        assertNull(PackagedFileMetaData.readPackagedFileId(meta));
        assertTrue(PackagedFileMetaData.readReferencedFileIds(meta).isEmpty());

        PackagedFileMetaData.writePackagedFileId(meta, PackagedFileId.parse("acme/drums:2/presets/a.preset"));
        PackagedFileMetaData.writeReferencedFileIds(meta, new ArrayList(List.of(PackagedFileId.parse("b/x/y"), PackagedFileId.parse("a/x:2/y"))));
        assertEquals("acme/drums:2/presets/a.preset", PackagedFileMetaData.readPackagedFileId(meta).toString());
        // The referenced ids come back in sorted order, a before b, although b was written first.
        assertEquals("[a/x:2/y, b/x/y]", PackagedFileMetaData.readReferencedFileIds(meta).toString());

        // An id with no path after vendor/name is rejected as an invalid metadata value, and the
        // message names the key.
        meta.put("packaged_file_id", "acme/drums");
        assertEquals("Invalid metadata value 'packaged_file_id': Invalid packaged file id 'acme/drums': no path after the package id",
            assertThrows(InvalidMetaDataValueException.class, () -> PackagedFileMetaData.readPackagedFileId(meta)).getMessage());
    }
}
