/*
 * Checks a localization key validator that reads a module's strings file. Valid keys resolve; each
 * key that names a missing class, a missing member or has the wrong shape is logged as a warning;
 * enum constants without an entry get one appended. The module has one context type with a string
 * property and one enum. Warnings are caught by a handler added to the float logger.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LocalizationKeyValidatorTest {

    /**
     * FOO_BAR is expected to be appended to the strings file with the name Foo Bar.
     */
    enum Mode {
        FOO_BAR
    }

    @Test
    void keysOfAModuleAreCheckedAndMissingEnumNamesAppended(@TempDir final Path dir) throws Exception {
        // A one-element array lets the anonymous class's registration pass the property back out
        // to the test.
        final StringProperty[] volume = new StringProperty[1];
        final ContextSource track = new ContextSource("Track", 1) {
            @Override
            protected void registerProperties(final List properties) {
                volume[0] = new StringProperty("volume", 2, this, null, null, 0, 10, 0);
                properties.add(volume[0]);
            }
        };
        track.initializeSecondPass();
        final PluginBase module = new PluginBase("test") {
            {
                addType(track);
                addEnum(new EnumDefinition("Mode", Mode.class));
            }
        };
        final Path strings = Files.createDirectories(dir.resolve("strings")).resolve("test.properties");
        // Four keys: one valid, one naming an unknown member, one naming an unknown class, and one
        // with four dot-separated parts.
        Files.writeString(strings, "Track.volume.name=Volume\nTrack.bogus.name=Bogus\nNope.name=Nope\na.b.c.d=Deep\n");
        final List warnings = new ArrayList();
        final Handler handler = new Handler() {
            @Override
            public void publish(final LogRecord record) {
                warnings.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger("float").addHandler(handler);
        try {
            final LocalizationKeyValidator validator = new LocalizationKeyValidator(new ResourceRoot(dir.toFile()), Locale.ROOT);
            assertEquals("Volume", validator.createView(volume[0]).getString(LocalizationField.NAME));
            // The file has no name key for the type itself, so its view returns null.
            assertNull(validator.createView((ClassDefinition) track).getString(LocalizationField.NAME));
        } finally {
            Logger.getLogger("float").removeHandler(handler);
        }
        // Sorting makes the check independent of the order in which warnings were logged.
        warnings.sort(null);
        assertEquals(List.of("Invalid localization key Nope.name in module test: refers to missing class or enum Nope",
                "Invalid localization key Track.bogus.name in module test: refers to missing member bogus",
                "Invalid localization key a.b.c.d in module test: Expected <class>.<member>.<field> or <class>.<field>"), warnings);
        // Index 4 is the fifth line, just after the four written ones, so the missing enum entry
        // is appended at the end.
        assertEquals("Mode.FOO_BAR.name=Foo Bar", Files.readAllLines(strings, StandardCharsets.UTF_8).get(4));
    }
}
