/*
 * Tests that a package builder writes a zip holding info.json plus each added file under its
 * content kind's folder at the given path. Also tests that the template packager stores a project
 * folder, template info and the project file, while leaving out other project files and
 * auto-backups. One helper writes text files into the temp folder, creating parent folders;
 * another lists a zip's entry names sorted, so the order of writing does not matter.
 */
package com.drarovan.flt.packaging.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.json.parser.JsonParser;

import unnamed.VirtualFile;

class PackageBuilderTest {

    @TempDir
    Path dir;

    static List entries(final Path zip) throws Exception {
        try (ZipFile file = new ZipFile(zip.toFile())) {
            return file.stream().map(entry -> entry.getName()).sorted().toList();
        }
    }

    private VirtualFile write(final String path, final String text) throws Exception {
        final Path file = dir.resolve(path);
        Files.createDirectories(file.getParent());
        return new VirtualFile(Files.writeString(file, text));
    }

    @Test
    void aPackageHoldsItsInfoAndEachFileInItsKindsFolder() throws Exception {
        final PackageBuilder builder = new PackageBuilder(new PackageId("acme", "drums", 2), "Drums", "d", "n", "Acme", null, null, false);
        // The last argument is the path inside the kind's folder, so subfolders such as Kick/ are
        // kept.
        builder.addEntry(write("kick.wav", "kick"), ContentKind.SAMPLES, new ContentInfo("copy"), List.of(), List.of(), "Kick/kick.wav");
        builder.addEntry(write("snare.wav", "snare"), ContentKind.SAMPLES, new ContentInfo("copy"), List.of(), List.of(), "snare.wav");
        final Path zip = dir.resolve("drums.zip");
        builder.write(new VirtualFile(zip));

        assertEquals(List.of("info.json", "samples/Kick/kick.wav", "samples/snare.wav"), entries(zip));
        try (ZipFile file = new ZipFile(zip.toFile())) {
            final JsonObject info = JsonParser.parse(new String(file.getInputStream(file.getEntry("info.json")).readAllBytes()));
            // installed_size sums the file sizes: 4 bytes of "kick" plus 5 of "snare" give 9.
            assertEquals(9, info.getLong("installed_size", 0));
            assertEquals("copy", info.getObject("samples_info").requireString("action"));
        }
    }

    @Test
    void aTemplateLeavesOutProjectFilesAndAutoBackups() throws Exception {
        write("song/audio/a.wav", "a");
        // The uppercase extension is still left out, as the entry list shows.
        write("song/old.BWPROJECT", "old");
        write("song/auto-backups/b.bwproject", "b");
        final VirtualFile project = write("song.bwproject", "project");
        final Path zip = dir.resolve("template.zip");

        // Arguments: template metadata, output zip, project folder, project file, and a folder
        // that is never created here.
        TemplatePackager.packageTemplate(new TemplateMetaData(JsonParser.parse("{\"name\":\"Song\"}")), new VirtualFile(zip),
            new VirtualFile(dir.resolve("song")), project, new VirtualFile(dir.resolve("none")));
        // The folder's contents go under project/, the project file becomes template.bwproject,
        // and template-info.json is added.
        assertEquals(List.of("project/audio/a.wav", "template-info.json", "template.bwproject"), entries(zip));

        final Path copy = dir.resolve("copy.zip");
        // Converting the template into a new zip keeps the same entry names.
        TemplatePackager.convertTemplate(new VirtualFile(zip), new VirtualFile(copy));
        assertEquals(entries(zip), entries(copy));
    }
}
