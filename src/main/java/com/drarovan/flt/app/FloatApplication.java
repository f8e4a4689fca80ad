package com.drarovan.flt.app;

import java.awt.EventQueue;

import com.drarovan.flt.device.DeviceModule;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.library.metadata.master.MetadataModule;
import com.drarovan.flt.prefs.FloatEngineConfiguration;
import com.drarovan.flt.widget.core.timeline.TimelineSettings;
import com.drarovan.windowing_system.Window;

import com.drarovan.ramona.core.CoreParameter;

import unnamed.EditSession;
import unnamed.FloatCoreTypes;
import unnamed.InteractionPanel;
import unnamed.KeyboardShortcutMappingsType;
import unnamed.Layout;
import unnamed.Messages;
import unnamed.PluginRepository;
import unnamed.RangedValueControl;
import unnamed.RootPanel;
import unnamed.Widget;

/**
 * The program's start: creates the module registry, registers the modules of this fragment and
 * opens a new empty document.
 */
public final class FloatApplication {

    private FloatApplication() {
    }

    /**
     * Creates the registry, registers the modules into it (the engine configuration registers the
     * preferences first) and gives it to the document format;
     * creates the default keyboard shortcut mappings, with the keys of the timeline editor's tools
     * and of undo.
     */
    public static PluginRepository start() {
        final PluginRepository registry = new PluginRepository();
        MetadataModule.register(registry);
        DeviceModule.register(registry);
        FloatCoreTypes.register(registry);
        FloatEngineConfiguration.install(registry);
        FloatFileFormat.getInstance().setRepository(registry);
        Messages.getInstance().setShortcutMappings(KeyboardShortcutMappingsType.INSTANCE.getDefault());
        TimelineSettings.assignDefaultShortcuts(Messages.getInstance().getShortcutMappings());
        return registry;
    }

    public static void main(final String[] args) {
        final PluginRepository registry = start();
        for (final String name : new String[] { "metadata", "float_core", "float_preferences", "float_engine_configuration" }) {
            System.out.println("float: module " + name + " registered with " + registry.getPlugin(name).getTypes().size() + " types");
        }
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
        final TimelineSettings timeline = TimelineSettings.create(document);
        root.setContent(timeline);
        addControls(timeline);
        return root;
    }

    /**
     * Puts a row below the timeline's lanes: a value control, for a parameter of 0 to 127, and the
     * mouse help bar, which lists what the widget under the pointer, or the drag in progress,
     * describes.
     */
    static void addControls(final TimelineSettings timeline) {
        final RangedValueControl control = new RangedValueControl() {
        };
        control.setParameter(new CoreParameter(0.0, 127.0, 64.0));
        final InteractionPanel helpBar = InteractionPanel.create();
        timeline.addLane(Layout.of(20, new Widget[] { control, helpBar }));
    }
}
