package com.drarovan.flt.prefs;

import com.drarovan.flt.file.format.FloatFileFormat;

import unnamed.ContextSource;
import unnamed.KeyboardShortcutMapping;
import unnamed.KeyboardShortcutMappingsType;
import unnamed.PluginBase;
import unnamed.PluginRepository;
import unnamed.ShortcutCategory;

/**
 * The document file format of shortcut mappings files, told apart by their magic number. Their
 * objects are of the three shortcut types of the "float_core" module, which the format registers
 * in a registry of its own to read them by.
 */
public class ShortcutMappingsFileFormat extends FloatFileFormat {

    protected ShortcutMappingsFileFormat(final int magicNumber) {
        super(magicNumber);
        final PluginBase module = new PluginBase("float_core") {
            {
                addType(KeyboardShortcutMappingsType.INSTANCE);
                addType(ShortcutCategory.INSTANCE);
                addType(KeyboardShortcutMapping.INSTANCE);
            }
        };
        final PluginRepository registry = new PluginRepository();
        registry.addPlugin(module);
        for (final Object type : module.getTypes()) {
            ((ContextSource) type).initializeFirstPass();
        }
        for (final Object type : module.getTypes()) {
            ((ContextSource) type).initializeSecondPass();
        }
        for (final Object type : module.getTypes()) {
            ((ContextSource) type).initializeThirdPass();
        }
        setRepository(registry);
    }
}
