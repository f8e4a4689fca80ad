/*
 * Creates localization views for nodes, members, enums and classes, and gives them per-module
 * localized strings from a cache keyed by module name. The first time a module is seen with
 * assertions enabled, its resource files are loaded and every key is checked against the module's
 * classes, enums, members, fields and hints. Problems are logged as warnings, and missing enum
 * display names are appended to the file. A limit filter, set to 10 in the constructor and
 * changeable with setLimit, decides where views stop walking class parents through isUnvisited.
 */
package unnamed;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.MemberNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LocalizationKeyValidator extends ElementViewFactory
{
    /**
     * Set to true by the static block and not changed by any code shown here; it selects one
     * resource file per module instead of a search for several.
     */
    private static boolean useSingleResource;
    private final ResourceRoot resourceLoader;
    private final Locale locale;
    private final Map cache;
    private final List validHints;
    private final LimitFilter limits;

    static {
        LocalizationKeyValidator.useSingleResource = true;
    }

    public LocalizationKeyValidator(final ResourceRoot resourceLoader, final Locale locale) {
        this.cache = new HashMap();
        this.validHints = new ArrayList();
        this.limits = new DefaultLimitFilter();
        this.resourceLoader = resourceLoader;
        this.locale = locale;
        this.limits.setLimit(10);
    }

    @Override
    public ElementView createView(final CoreNode node) {
        return new CoreNodeLocalizationView(node, this);
    }

    @Override
    public ElementView createView(final MemberNode memberNode) {
        return new MemberNodeLocalizationView(memberNode, this);
    }

    @Override
    public ElementView createView(final EnumDefinition enumDefinition) {
        return new EnumLocalizationView(enumDefinition, this);
    }

    @Override
    public ElementView createView(final EnumValueDefinition enumValue) {
        return new EnumValueLocalizationView(enumValue, this);
    }

    @Override
    public ElementView createView(final ClassDefinition classDefinition) {
        return new ClassLocalizationView(classDefinition, this);
    }

    @Override
    public ElementView createView(final MemberDefinition member) {
        return new MemberLocalizationView(member, this);
    }

    /**
     * Each string becomes an accepted "where" hint in keys; duplicates are simply added again.
     */
    public void addValidHints(final String... array) {
        for (final String e : array) {
            this.validHints.add(e);
        }
    }

    public void setLimit(final int n) {
        this.limits.setLimit(n);
    }

    boolean isUnvisited(final ClassDefinition classDefinition) {
        // A null class ends a parent walk; otherwise the limit filter decides, based on the class
        // key.
        return classDefinition != null && !this.limits.rejects(classDefinition.getKey());
    }

    LocalizedStrings resourceFor(final PluginBase pluginBase) {
        final String name = pluginBase.getName();
        LocalizedStrings resources;
        // The lookup and the insert happen under one lock, so one module name is created and
        // validated only once even with concurrent callers.
        synchronized (this.cache) {
            resources = (LocalizedStrings) this.cache.get(name);
            if (resources == null) {
                resources = new LocalizedStrings(name, this.locale, this.resourceLoader, true);
                // The entry is cached before validation, so it is returned whatever validation
                // reports.
                this.cache.put(name, resources);

                // Validation of the module's resource files only runs with assertions enabled
                assert Debug.check(this.loadModule(pluginBase, this.resourceLoader));
            }
        }
        return resources;
    }

    /**
     * For every enum value of the module it builds the key "<Enum>.<VALUE>.name"; if that key is
     * absent or blank, it queues a display name made from the value name with underscores turned
     * into spaces (FADE_IN gives TextUtil.toDisplayName("FADE IN")).
     */
    private void addMissingKeys(final PluginBase pluginBase, final ResourceFile resourceFile, final Map map) {
        final HashMap hashMap = new HashMap();

        final Iterator iterator = pluginBase.getEnums().iterator();
        while (iterator.hasNext()) {
            for (final EnumValueDefinition enumValue : (List<EnumValueDefinition>) ((EnumDefinition) iterator.next()).getValues()) {
                final String string = enumValue.getEnum().getName() + "." + enumValue.getName() + ".name";
                final String s = (String) map.get(string);
                if (s == null || s.isBlank()) {
                    hashMap.put(string, TextUtil.toDisplayName(enumValue.getName().replace("_", " ")));
                }
            }
        }
        // The file is written only when something is missing; a write failure is logged and not
        // rethrown.
        if (!hashMap.isEmpty()) {
            assert Debug.report("Missing localization keys for module " + pluginBase.getName());

            try {
                LocalizationFiles.appendEntries(resourceFile, hashMap);
            }
            catch (IOException ex) {
                Debug.LOG.error("Error adding missing localization keys", ex);
            }
        }
    }

    private boolean loadModule(final PluginBase pluginBase, final ResourceRoot resourceRoot) {
        if (LocalizationKeyValidator.useSingleResource) {
            // In single-file mode a module without a resource file is not checked at all.
            final ResourceFile resourceFile = new ResourceFile(resourceRoot, LocalizationFiles.getResourcePath(pluginBase.getName()));
            if (resourceFile.exists()) {
                this.checkResource(pluginBase, resourceFile);
            }
        }
        else {
            final ArrayList list = new ArrayList();
            try {
                LocalizationFiles.findResourceFiles(resourceRoot, pluginBase.getName(), list);
            }
            catch (IOException ex) {
                // A search failure trips only the assertion, and then whatever files were gathered
                // are still checked.
                assert Debug.check(false);
            }
            this.checkResources(pluginBase, list);
        }
        // Always returns true, so the assert wrapper in resourceFor never fails because of this
        // method; all results are logged side effects.
        return true;
    }

    private void checkResources(final PluginBase pluginBase, final List list) {
        final Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            this.checkResource(pluginBase, (ResourceFile)iterator.next());
        }
    }

    private void checkResource(final PluginBase pluginBase, final ResourceFile resourceFile) {
        Map entries;
        try {
            // On a load failure the key check and the missing-key filling are both skipped for
            // this file.
            entries = LocalizationFiles.load(resourceFile);
        }
        catch (IOException ex) {
            final String s = "Resource file " + resourceFile + " cannot be loaded";
            Debug.LOG.error(s, ex);

            assert Debug.report(s);
            return;
        }
        // Keys are checked before missing ones are appended, so entries added here are not checked
        // in this pass.
        this.checkKeys(pluginBase, entries.keySet());
        this.addMissingKeys(pluginBase, resourceFile, entries);
    }

    private void checkKeys(final PluginBase pluginBase, final Collection collection) {
        final Iterator<String> iterator = collection.iterator();

        while (iterator.hasNext()) {
            this.checkKey(pluginBase, KeyNames.normalize(iterator.next()));
        }
    }

    private void checkKey(final PluginBase pluginBase, final String str) {
        // "Mixer.gain.label" splits into class Mixer, member gain and field label; "Mixer.label"
        // has no member; any other part count is reported and the check stops.
        final String[] parts = TextUtil.split(str, ".");
        if (parts.length != 2 && parts.length != 3) {
            this.reportError(pluginBase, str, "Expected <class>.<member>.<field> or <class>.<field>");
            return;
        }
        final String s = parts[0];
        // A class name is tried first, and an enum name only when no class matches.
        ClassDefinition classDefinition = pluginBase.findClass(s);
        EnumDefinition enumDefinition = null;
        if (classDefinition == null) {
            enumDefinition = pluginBase.findEnum(s);
            if (enumDefinition == null) {
                this.reportError(pluginBase, str, "refers to missing class or enum " + s);
                return;
            }
        }
        // With three parts the middle one must be a class member, or an enum value when the first
        // part named an enum; a miss is reported but the field is still checked.
        if (parts.length == 3) {
            final String s2 = parts[1];
            if (classDefinition != null) {
                if (classDefinition.findMember(s2) == null) {
                    this.reportError(pluginBase, str, "refers to missing member " + s2);
                }
            }
            else {
                assert Debug.check(enumDefinition != null);

                if (enumDefinition.findValue(s2) == null) {
                    this.reportError(pluginBase, str, "refers to missing enum value " + s2);
                }
            }
        }
        final String s3 = parts[parts.length - 1];
        // The character codes 40 and 44 are '(' and ','; "label(top,bold)" gives field label,
        // where hint top and how hint bold.
        final int index = s3.indexOf(40);
        String s4;
        // A '(' at index 0 counts as no hint, so the whole text is then treated as the field name.
        if (index > 0) {
            s4 = s3.substring(0, index);
            assert Debug.check(s3.charAt(s3.length() - 1) == ')');

            final String substring = s3.substring(index + 1, s3.length() - 1);
            final int index2 = substring.indexOf(44);
            // With two hints, the first must be a registered where hint and the second a valid
            // HowHint, each reported separately.
            if (index2 > 0) {
                final String substring2 = substring.substring(0, index2);
                final String substring3 = substring.substring(index2 + 1);
                if (!this.validHints.contains(substring2)) {
                    this.reportError(pluginBase, str, "Where hint " + substring2 + " is not a valid hint");
                }
                if (!HowHint.isValid(substring3)) {
                    this.reportError(pluginBase, str, "How hint " + substring3 + " is not a valid hint");
                }
            }
            else {
                final String s5 = substring;
                // A single hint is accepted if it is valid as either kind.
                if (!this.validHints.contains(s5) && !HowHint.isValid(s5)) {
                    this.reportError(pluginBase, str, "Hint " + s5 + " is not a valid where or how hint");
                }
            }
        }
        else {
            s4 = s3;
        }
        // The field part, with any hint removed, must name a known LocalizationField.
        if (LocalizationField.forName(s4) == null) {
            this.reportError(pluginBase, str, "refers to missing field " + s4);
        }
    }

    private void reportError(final PluginBase pluginBase, final String str, final String s) {
        final String s2 = "Invalid localization key " + str + " in module " + pluginBase.getName() + ": " + s;
        Debug.LOG.warn(s2);
        assert Debug.report(s2);
    }
}
