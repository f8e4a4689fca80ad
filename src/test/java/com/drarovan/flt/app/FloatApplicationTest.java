package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.drarovan.flt.library.metadata.master.ApplicationPresetFileType;
import com.drarovan.flt.library.metadata.master.MetadataModule;
import com.drarovan.flt.library.metadata.master.MetadataObjectType;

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
    void aNullRegistryFailsTheAssertion() {
        assertThrows(AssertionError.class, () -> MetadataModule.register(null));
    }

    @Test
    void theMainWindowShowsTheValueControlAndTheMouseHelpBar() {
        final RootPanel root = FloatApplication.createMainWindow(unnamed.EditSession.newDocument());
        final Map<Class, Widget> shown = new HashMap<>();
        final Map<Class, int[]> where = new HashMap<>();
        for (int i = 0; i < root.getWidth() * root.getHeight(); i += 4) {
            final Widget at = root.findWidgetAt(i % root.getWidth(), i / root.getWidth());
            for (final Class type : new Class[] { RangedValueControl.class, InteractionPanel.class }) {
                if (at.findAncestor(type) != null && !shown.containsKey(type)) {
                    shown.put(type, at.findAncestor(type));
                    where.put(type, new int[] { i % (int) root.getWidth(), i / (int) root.getWidth() });
                }
            }
        }
        assertEquals(2, shown.size());
        final int[] control = where.get(RangedValueControl.class);
        root.paintWindow(root.getWindow().getGraphics());
        assertEquals(shown.get(RangedValueControl.class).getTheme().getHighlightColor().getArgb(),
            root.getWindow().getDevice().getRGB(control[0] + 1, control[1] + 1));
    }
}
