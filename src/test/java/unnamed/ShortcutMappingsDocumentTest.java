/*
 * Tests ShortcutMappingsDocument, the default keyboard shortcut mappings, on the real
 * WindowingSystem of the running platform. Actions are bound with assignDefault, assign, the
 * press, release and hold binders, and assignExclusive. They are found again either from a
 * KeyPressedEvent with findActions or from a key, modifiers and condition types with lookup. The
 * file test writes the mappings with KeyboardShortcutMappingsFileFormat and reads them into a
 * fresh default document, expecting the same two bindings back.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.flt.prefs.KeyboardShortcutMappingsFileFormat;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.WindowingSystem;

class ShortcutMappingsDocumentTest {

    private static final WindowingSystem WS = WindowingSystem.getInstance();

    private static final KeyType S = Keys.forName("S");

    private final ShortcutMappingsDocument mappings = KeyboardShortcutMappingsType.INSTANCE.getDefault();

    private static KeyPressedEvent press(final Modifiers modifiers, final KeyType key) {
        // Builds a press of the given key on a window handle. The key serves as both key arguments
        // and its code as the key code; the other arguments are fixed.
        return new KeyPressedEvent(new TopLevelWindowHandle(WS, null), 0, modifiers, false, MouseButtons.NONE, key.getCode(), key, key, false);
    }

    @Test
    void aKeyPressFindsTheEnabledActionsBoundToItAlsoAfterARebind() {
        final IndexedActionBase save = new IndexedActionBase("test.save", null, true);
        final IndexedActionBase open = new IndexedActionBase("test.open", null, true);
        mappings.assignDefault(save, S);
        final KeyPressedEvent primaryS = press(WS.getPlatformModifiers(), S);
        // assignDefault bound S without naming modifiers, yet the press with the platform's
        // primary modifiers finds it.
        assertEquals(List.of(save), mappings.findActions(primaryS, List.of()));
        mappings.assign(open, WS.getPlatformModifiers(), S);
        // Both actions now answer the same keys; the later assignment is listed first.
        assertEquals(List.of(open, save), mappings.findActions(primaryS, List.of()));
        open.setEnabled(false);
        // A disabled action is left out of the result while its binding stays.
        assertEquals(List.of(save), mappings.findActions(primaryS, List.of()));
        // S without modifiers matches neither binding.
        assertEquals(List.of(), mappings.findActions(press(Modifiers.NONE, S), List.of()));
    }

    @Test
    void bindersAddTheirConditionAndAnExclusiveBindingActsOnlyOnItsPlatform() {
        final IndexedActionBase pressed = new IndexedActionBase("test.pressed", null, true);
        final IndexedActionBase released = new IndexedActionBase("test.released", null, true);
        final IndexedActionBase held = new IndexedActionBase("test.held", null, true);
        final IndexedActionBase exclusive = new IndexedActionBase("test.exclusive", null, true);
        mappings.bindPress(pressed, KeyModifiers.NONE, S);
        mappings.bindRelease(released, KeyModifiers.NONE, S);
        mappings.bindHold(held, S);
        mappings.assignExclusive(exclusive, Keys.forName("F4"), ConditionType.PRESS);
        // Each binder's action answers only to its own condition type, although all three use the
        // same key S with no modifiers.
        assertEquals(List.of(pressed), mappings.lookup(WS, S, KeyModifiers.NONE, true, null, List.of(ConditionType.PRESS)));
        assertEquals(List.of(released), mappings.lookup(WS, S, KeyModifiers.NONE, true, null, List.of(ConditionType.RELEASE)));
        assertEquals(List.of(held), mappings.lookup(WS, S, KeyModifiers.NONE, true, null, List.of(ConditionType.HOLD)));
        final List context = List.of(ConditionType.PRESS);
        assertEquals(List.of(exclusive), mappings.lookup(WS, Keys.forName("F4"), KeyModifiers.NONE, true, null, context));
        // A system named for another platform: MAC unless the current one is MAC, then LINUX.
        final WindowingSystem other = new WindowingSystem("MAC".equals(WS.getPlatformName()) ? "LINUX" : "MAC");
        // The exclusive F4 binding is not found there, since it was bound only for the current
        // platform.
        assertEquals(List.of(), mappings.lookup(other, Keys.forName("F4"), KeyModifiers.NONE, true, null, context));
    }

    @Test
    void mappingsSavedToAFileLoadBackWithTheSameBindings(@TempDir final Path dir) throws Exception {
        final IndexedActionBase save = new IndexedActionBase("test.file.save", null, true);
        final IndexedActionBase find = new IndexedActionBase("test.file.find", null, true);
        mappings.assignDefault(save, S);
        mappings.bindPress(find, KeyModifiers.SHIFT, Keys.forName("F3"));
        final File file = dir.resolve("shortcuts").toFile();
        KeyboardShortcutMappingsFileFormat.getInstance().write(file, mappings, new HashMap());
        final ShortcutMappingsDocument loaded = ShortcutMappingsDocument.createDefault();
        loaded.read(KeyboardShortcutMappingsFileFormat.getInstance().read(file));
        // The reloaded document holds exactly the two bindings written.
        assertEquals(2, loaded.getAll().size());
        assertEquals(List.of(save), loaded.findActions(press(WS.getPlatformModifiers(), S), List.of()));
        // The Shift modifier and the press condition survive the round trip.
        assertEquals(List.of(find), loaded.lookup(WS, Keys.forName("F3"), KeyModifiers.SHIFT, true, null, List.of(ConditionType.PRESS)));
    }

    @Test
    void aNullActionFailsTheAssertion() {
        // A null action is refused with an AssertionError.
        assertThrows(AssertionError.class, () -> mappings.assignDefault(null, S));
    }
}
