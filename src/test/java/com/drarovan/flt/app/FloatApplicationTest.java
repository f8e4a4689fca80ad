package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import com.drarovan.flt.library.metadata.master.ApplicationPresetFileType;
import com.drarovan.flt.library.metadata.master.MetadataModule;
import com.drarovan.flt.library.metadata.master.MetadataObjectType;
import com.drarovan.flt.prefs.ControlSurfaceSettings;
import com.drarovan.flt.prefs.FloatEngineConfiguration;
import com.drarovan.flt.prefs.FloatWindowPrefs;
import com.drarovan.flt.prefs.IoDeviceSetting;

import unnamed.InteractionPanel;
import unnamed.MemberDefinition;
import unnamed.PluginBase;
import unnamed.PluginRepository;
import unnamed.RangedValueControl;
import unnamed.RootPanel;
import unnamed.Widget;

class FloatApplicationTest {

    @Test
    void startRegistersTheMetadataModuleAndRunsItsPassesInOrder() {
        final PluginRepository registry = FloatApplication.start();
        final PluginBase metadata = registry.getPlugin("metadata");
        assertEquals(63, metadata.getTypes().size());
        // Pass 1 linked the super type, pass 2 collected the properties.
        assertSame(MetadataObjectType.INSTANCE, ApplicationPresetFileType.INSTANCE.getSuperType());
        assertEquals("APPD_id name extensions can_parse_metadata locations",
            ApplicationPresetFileType.INSTANCE.getProperties().stream()
                .map(p -> ((MemberDefinition) p).getName()).collect(Collectors.joining(" ")));
        // PluginIdSet's pass 1 adds its fields to the root type's list; the root's own pass 2
        // starts a new list, so it is empty only when every pass 1 ran before any pass 2.
        assertTrue(MetadataObjectType.INSTANCE.getProperties().isEmpty());

        MetadataModule.register(registry);
        assertSame(metadata, registry.getPlugin("metadata"));
    }

    @Test
    void startInstallsTheEngineConfigurationAndThePreferencesAndRunsTheirPasses() {
        final PluginRepository registry = FloatApplication.start();
        final PluginBase preferences = registry.getPlugin("float_preferences");
        final PluginBase engine = registry.getPlugin("float_engine_configuration");
        assertEquals(97, preferences.getTypes().size());
        assertEquals(25, engine.getTypes().size());
        // Pass 1 collected the window settings into the registry's list and linked the io device
        // type to the registry's root type; pass 2 collected each type's own properties, the base
        // type's first.
        assertTrue(registry.getPropertyList().contains(FloatWindowPrefs.INSTANCE.getXPref()));
        assertSame(registry.getRoot(), IoDeviceSetting.INSTANCE.getSuperType());
        assertSame(FloatWindowPrefs.INSTANCE.getXPref(), FloatWindowPrefs.INSTANCE.findMemberById(3404));
        assertEquals("name identifier", IoDeviceSetting.INSTANCE.getProperties().stream()
            .map(p -> ((MemberDefinition) p).getName()).collect(Collectors.joining(" ")));
        // The control surface type's pass 1 fills its own list and its pass 2 starts it anew: it
        // holds each property once only when pass 1 ran first.
        assertEquals(24, ControlSurfaceSettings.INSTANCE.getProperties().size());

        final int collected = registry.getPropertyList().size();
        FloatEngineConfiguration.install(registry);
        assertSame(engine, registry.getPlugin("float_engine_configuration"));
        assertSame(preferences, registry.getPlugin("float_preferences"));
        assertEquals(collected, registry.getPropertyList().size());
    }

    @Test
    void aNullRegistryFailsTheAssertion() {
        assertThrows(AssertionError.class, () -> MetadataModule.register(null));
        assertThrows(AssertionError.class, () -> FloatEngineConfiguration.install(null));
    }

    @Test
    void theMainWindowShowsTheValueControlAndTheMouseHelpBar() {
        final RootPanel root = FloatApplication.createMainWindow(unnamed.EditSession.newDocument());
        final Map<Class, Widget> shown = new HashMap<>();
        final Map<Class, int[]> where = new HashMap<>();
        // The help bar lists what the widget under the pointer offers: it shows once the pointer
        // is over the control.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < root.getWidth() * root.getHeight(); i += 4) {
                final Widget at = root.findWidgetAt(i % root.getWidth(), i / root.getWidth());
                for (final Class type : new Class[] { RangedValueControl.class, InteractionPanel.class }) {
                    if (at.findAncestor(type) != null && !shown.containsKey(type)) {
                        shown.put(type, at.findAncestor(type));
                        where.put(type, new int[] { i % (int) root.getWidth(), i / (int) root.getWidth() });
                    }
                }
            }
            final int[] control = where.get(RangedValueControl.class);
            root.mouseEvent(new MouseEvent(new JPanel(), MouseEvent.MOUSE_MOVED, 0L, 0, control[0], control[1], 0, false));
        }
        assertEquals(2, shown.size());
        final int[] control = where.get(RangedValueControl.class);
        root.paintWindow(root.getWindow().getGraphics());
        assertEquals(shown.get(RangedValueControl.class).getTheme().getHighlightColor().getArgb(),
            root.getWindow().getDevice().getRGB(control[0] + 1, control[1] + 1));
    }
}
