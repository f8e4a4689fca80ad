/*
 * Builds the paths of a module's localisation files, lists the files a module has under a resource
 * root, reads one file into a map and appends entries to one. Reading and writing both use UTF-8,
 * and escape writes keys and values in the properties syntax that Properties.load reads back.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The localisation files of the modules: "strings/<module>.properties" under the resource root
 * holds a module's texts, "strings/<module>_<language>.properties" those of one language; UTF-8
 * properties files.
 */
public final class LocalizationFiles {

    private static final String FOLDER = "strings";

    private LocalizationFiles() {
    }

    public static String getResourcePath(final String moduleName) {
        return FOLDER + "/" + moduleName + ".properties";
    }

    public static String getResourcePath(final String moduleName, final String language) {
        return FOLDER + "/" + moduleName + "_" + language + ".properties";
    }

    /**
     * Adds the module's files under the root to the list, its own first, then one per language.
     */
    public static void findResourceFiles(final ResourceRoot root, final String moduleName, final List list) throws IOException {
        // listFiles gives null when the folder is missing or cannot be read, and that is reported
        // as an IOException rather than as an empty list.
        final File[] files = new File(root.getDirectory(), FOLDER).listFiles();
        if (files == null) {
            throw new IOException("Cannot list " + FOLDER + " in " + root.getDirectory());
        }
        // The module's own file goes first, and only if it exists. Language files follow in the
        // order listFiles returns, which is unspecified.
        final ResourceFile own = new ResourceFile(root, getResourcePath(moduleName));
        if (own.exists()) {
            list.add(own);
        }
        for (final File file : files) {
            // A name matches when it starts with the module name and an underscore. Module "core"
            // takes "core_de.properties" but not "core.properties", which is added above.
            if (file.getName().startsWith(moduleName + "_") && file.getName().endsWith(".properties")) {
                list.add(new ResourceFile(root, FOLDER + "/" + file.getName()));
            }
        }
    }

    public static Map load(final ResourceFile file) throws IOException {
        final Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file.getFile().toPath(), StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        return new HashMap(properties);
    }

    /**
     * Adds the entries at the end of the file, in key order.
     */
    public static void appendEntries(final ResourceFile file, final Map entries) throws IOException {
        // CREATE with APPEND makes the file if it is missing and never overwrites what it already
        // holds.
        try (Writer writer = Files.newBufferedWriter(file.getFile().toPath(), StandardCharsets.UTF_8, StandardOpenOption.CREATE,
                StandardOpenOption.APPEND)) {
            // A TreeMap sorts the entries by key, so the keys must be mutually comparable and not
            // null.
            for (final Object entry : new TreeMap(entries).entrySet()) {
                writer.write(escape(String.valueOf(((Map.Entry) entry).getKey()), true) + "="
                        + escape(String.valueOf(((Map.Entry) entry).getValue()), false) + "\n");
            }
        }
    }

    private static String escape(final String text, final boolean key) {
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            switch (c) {
                case '\\': builder.append("\\\\"); break;
                case '\n': builder.append("\\n"); break;
                case '\r': builder.append("\\r"); break;
                case '\t': builder.append("\\t"); break;
                case '\f': builder.append("\\f"); break;
                // Spaces are escaped everywhere in a key, where they would end it, but in a value
                // only at its start, where load would drop them: the value " a b" becomes "\ a b".
                case ' ': builder.append(key || i == 0 ? "\\ " : " "); break;
                // Separators and comment starters are escaped so that a key or value holding them
                // reads back unchanged.
                case '=': case ':': case '#': case '!': builder.append('\\').append(c); break;
                default: builder.append(c);
            }
        }
        return builder.toString();
    }
}
