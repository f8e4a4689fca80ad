/*
 * Tests input event classes: an assertion in key press construction, how pointer move events share
 * a reduction key and merge, and the equality and text form of key bindings. A helper builds
 * pointer events whose screen coordinates lie 100 past their window coordinates.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.drarovan.windowing_system.OfferKind;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.WindowingSystem;

class InputEventsTest {

    private static final TopLevelWindowHandle WINDOW = new TopLevelWindowHandle(WindowingSystem.getInstance(), null);

    private static PointerEvent pointerAt(final double x, final double y) {
        // The anonymous subclass supplies getType as 0. The screen position is the window position
        // plus 100 on each axis.
        return new PointerEvent(WINDOW, 0, Modifiers.NONE, false, MouseButtons.NONE, x, y, x + 100, y + 100, 0, 0) {
            @Override
            public int getType() {
                return 0;
            }
        };
    }

    @Test
    void aShiftPressMarkedAsRepeatFailsItsAssertion() {
        // A Shift press with the final repeat argument set to true is expected to fail an
        // assertion in the constructor.
        assertThrows(AssertionError.class, () -> new KeyPressedEvent(WINDOW, 0, Modifiers.SHIFT, false, MouseButtons.NONE, 16,
                Keys.SHIFT_LEFT, Keys.SHIFT_LEFT, true));
    }

    @Test
    void pointerMovesShareAReductionKeyAndReduceToTheLaterPosition() {
        final PointerMoveEvent first = new PointerMoveEvent(pointerAt(10, 20), null, OfferKind.MOVE);
        final PointerMoveEvent later = new PointerMoveEvent(pointerAt(30, 40), null, OfferKind.COPY);
        assertSame(first.getReductionKey(), later.getReductionKey());
        // A move built with the COPY offer kind reports CONTROL, even though its pointer event
        // carried no modifiers.
        assertEquals(Modifiers.CONTROL, later.getModifiers());
        // Reducing keeps the first event but takes the later one's position: x becomes 30 and
        // screen y becomes 40 + 100 = 140.
        first.reduce(later);
        assertEquals(30, first.getPosition().getX());
        assertEquals(140, first.getScreenY());
    }

    @Test
    void keyBindingsWithEqualKeyAndModifiersAreEqualAndReadModifiersPlusKey() {
        final KeyBinding binding = new KeyBinding(Keys.forName("S"), Modifiers.CONTROL.with(Modifiers.SHIFT));
        // Modifier mask 3 is expected to equal Control combined with Shift.
        final KeyBinding same = new KeyBinding(Keys.forName("S"), KeyModifiers.valueOf(3));
        assertEquals(binding, same);
        assertEquals(binding.hashCode(), same.hashCode());
        assertNotEquals(binding, new KeyBinding(Keys.forName("S"), Modifiers.CONTROL));
        // Shift is printed before Ctrl whichever way they were combined, and a binding without
        // modifiers prints only the key.
        assertEquals("Shift+Ctrl+S", binding.toString());
        assertEquals("S", new KeyBinding(Keys.forName("S"), Modifiers.NONE).toString());
    }
}
