package com.drarovan.flt.app;

import com.drarovan.flt.device.DeviceModule;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.library.metadata.master.MetadataModule;

import unnamed.EditSession;
import unnamed.KeyboardShortcutMappingsType;
import unnamed.Messages;
import unnamed.PluginBase;
import unnamed.PluginRepository;

/**
 * The program's start: creates the module registry, registers the modules of this fragment and
 * opens a new empty document.
 */
public final class FloatApplication {

    private FloatApplication() {
    }

    /**
     * Creates the registry, registers the modules into it and gives it to the document format;
     * creates the default keyboard shortcut mappings.
     */
    public static PluginRepository start() {
        final PluginRepository registry = new PluginRepository();
        MetadataModule.register(registry);
        DeviceModule.register(registry);
        FloatFileFormat.getInstance().setRepository(registry);
        Messages.getInstance().setShortcutMappings(KeyboardShortcutMappingsType.INSTANCE.getDefault());
        return registry;
    }

    public static void main(final String[] args) {
        final PluginRepository registry = start();
        final PluginBase metadata = registry.getPlugin("metadata");
        System.out.println("float: module " + metadata.getName() + " registered with " + metadata.getTypes().size() + " types");
        System.out.println("float: keyboard shortcut mappings for " + Messages.getInstance().getShortcutMappings().getAll().size() + " actions");
        final EditSession document = EditSession.newDocument();
        System.out.println("float: new document with " + document.getDocument().getLanes().size() + " lanes");
    }
}
