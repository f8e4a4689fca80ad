package com.drarovan.flt.app;

import java.awt.EventQueue;

import com.drarovan.flt.device.DeviceModule;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.library.metadata.master.MetadataModule;
import com.drarovan.flt.widget.core.timeline.TimelineSettings;
import com.drarovan.windowing_system.Window;

import unnamed.EditSession;
import unnamed.KeyboardShortcutMappingsType;
import unnamed.Messages;
import unnamed.PluginBase;
import unnamed.PluginRepository;
import unnamed.RootPanel;

/**
 * The program's start: creates the module registry, registers the modules of this fragment and
 * opens a new empty document.
 */
public final class FloatApplication {

    private FloatApplication() {
    }

    /**
     * Creates the registry, registers the modules into it and gives it to the document format;
     * creates the default keyboard shortcut mappings, with the keys of the timeline editor's tools.
     */
    public static PluginRepository start() {
        final PluginRepository registry = new PluginRepository();
        MetadataModule.register(registry);
        DeviceModule.register(registry);
        FloatFileFormat.getInstance().setRepository(registry);
        Messages.getInstance().setShortcutMappings(KeyboardShortcutMappingsType.INSTANCE.getDefault());
        TimelineSettings.assignDefaultShortcuts(Messages.getInstance().getShortcutMappings());
        return registry;
    }

    public static void main(final String[] args) {
        final PluginRepository registry = start();
        final PluginBase metadata = registry.getPlugin("metadata");
        final String status = "float: module " + metadata.getName() + " registered with " + metadata.getTypes().size() + " types";
        System.out.println(status);
        System.out.println("float: keyboard shortcut mappings for " + Messages.getInstance().getShortcutMappings().getAll().size() + " actions");
        final EditSession document = EditSession.newDocument();
        System.out.println("float: new document with " + document.getDocument().getLanes().size() + " lanes");
        EventQueue.invokeLater(() -> createMainWindow(document).getWindow().open());
    }

    /**
     * The main window's widget tree, not yet shown: a root panel filling the window, with the
     * timeline editor over the document. Closing the shown window ends the program.
     */
    public static RootPanel createMainWindow(final EditSession document) {
        final RootPanel root = new RootPanel(new Window("float", 1000, 600));
        root.setContent(TimelineSettings.create(document));
        return root;
    }
}
