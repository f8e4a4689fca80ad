package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A module's texts in one language, read from its localisation files: the language's file, and the
 * module's own file for the keys the language lacks when falling back is asked for.
 */
public class LocalizedStrings {

    private final Map texts = new HashMap();

    public LocalizedStrings(final String moduleName, final Locale locale, final ResourceRoot root, final boolean fallBack) {
        if (fallBack) {
            read(new ResourceFile(root, LocalizationFiles.getResourcePath(moduleName)));
        }
        if (!locale.getLanguage().isEmpty()) {
            read(new ResourceFile(root, LocalizationFiles.getResourcePath(moduleName, locale.getLanguage())));
        }
    }

    private void read(final ResourceFile file) {
        if (file.exists()) {
            try {
                texts.putAll(LocalizationFiles.load(file));
            } catch (final IOException ex) {
                Debug.LOG.error("Resource file " + file + " cannot be loaded", ex);
            }
        }
    }

    /**
     * The text of the key, or null.
     */
    public String get(final String key) {
        return (String) texts.get(key);
    }
}
