/*
 * Tests RangedValueControl, first on an anonymous subclass bound to a parameter running from 0 to
 * 10 and starting at 5, then in the main window the application opens. The first tests cover
 * mapping between a value and its 0-to-1 fraction, reset to default, discrete snapping, typed text
 * and the double-click gesture that opens value entry. In the window tests, pressShown presses on
 * the first RangedValueControl found. Drags, double clicks, the context menu and Alt clicks then
 * go through the root's interaction manager at the stored press point.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.drarovan.flt.app.FloatApplication;
import com.drarovan.ramona.core.CoreParameter;
import com.drarovan.ramona.core.ModulationMapping;

class RangedValueControlTest {

    private final CoreParameter parameter = new CoreParameter(0.0, 10.0, 5.0);

    private final RangedValueControl control = new RangedValueControl() {
    };

    RangedValueControlTest() {
        control.setParameter(parameter);
    }

    @Test
    void valueAndFractionMapBothWaysAndDiscreteValuesRoundThenClamp() {
        // 5 on a range of 0 to 10 is a fraction of 0.5.
        assertEquals(0.5, control.getNormalizedValue());
        assertEquals(5.0, control.normalizedToValue(control.valueToNormalized(5.0)));
        control.setDefaultValue(8.0);
        // The reset writes the default into the parameter itself, not only into the control.
        control.resetToDefault();
        assertEquals(8.0, parameter.getDoubleValue());

        control.setMinValue(0.2);
        control.setMaxValue(0.4);
        control.discrete = true;
        // The expected 0.2 shows that rounding comes first: 0.4 rounds to 0, and the clamp lifts
        // that to the minimum of 0.2. Clamping first would keep 0.4 and round it to 0.
        assertEquals(0.2, control.snapToRange(0.4));
        control.setMaxValue(0.1);
        // With the maximum now below the minimum, a value of 3 is expected to give a fraction of 0
        // instead of 0.3.
        assertEquals(0.0, control.valueToNormalized(3.0));
    }

    @Test
    void typedTextSetsTheParameterInsideItsModulationChangeAndOtherTextChangesNothing() {
        final ModulationMapping mapping = new ModulationMapping();
        parameter.attach(mapping);
        control.setValueText("7");
        assertEquals(7.0, parameter.getDoubleValue());
        assertEquals(0.7, control.getNormalizedValue(), 1e-9);
        // The value is set inside a change on the attached mapping, and that change must be over
        // again once setValueText returns.
        assertFalse(mapping.isChanging());
        control.setValueText("abc");
        // Text that is not a number, or is blank, leaves the value at 7.
        control.setValueText(" ");
        assertEquals(7.0, control.getValue());
        // 20 lies above the maximum of 10, so it is clamped to 10.
        control.setValueText("20");
        assertEquals(10.0, parameter.getDoubleValue());
    }

    @Test
    void theTypeValueGestureOpensValueEntryOnlyWhileItIsEnabled() {
        final ClickHandler handler = control.createInteractionHandler(MouseButton.SELECTION, 5.0, 5.0, MouseGesture.DOUBLE_CLICK, 0);
        assertInstanceOf(TypeValueAction.class, handler);
        // Starting the handler runs the action at once, so it has ended and the popup shows the
        // value 5 with two decimals.
        new InteractionManager().start(handler, control, 5.0, 5.0);
        assertTrue(handler.isEnded());
        assertEquals("5.00", ValueEntryPopup.getOpen().getValueText());
        ValueEntryPopup.getOpen().setValueText("3");
        assertEquals(3.0, parameter.getDoubleValue());

        // With entry turned off, the same double click yields no handler at all.
        control.valueEntryEnabled = false;
        assertNull(control.createInteractionHandler(MouseButton.SELECTION, 5.0, 5.0, MouseGesture.DOUBLE_CLICK, 0));
    }

    /**
     * Created lazily by pressShown. With JUnit's default new instance per test, each test opens
     * its own window, and the second pressShown in the double-click test reuses it.
     */
    private RootPanel root;

    private double x;

    private double y;

    /**
     * The main window the start opens, with the pointer pressed at (x, y) on the value control
     * below its lanes (a parameter of 0 to 127 at 64) with the keys and clicks given; the control.
     */
    private RangedValueControl pressShown(final Modifiers keys, final int clicks) {
        if (root == null) {
            FloatApplication.start();
            root = FloatApplication.createMainWindow(EditSession.newDocument());
        }
        final RangedValueControl shown = (RangedValueControl) InteractionHelpTest.find(root, RangedValueControl.class);
        // x and y are kept in fields so that later moves and the release use the press point.
        x = 10 - shown.toLocal(0, 0).getX();
        y = 10 - shown.toLocal(0, 0).getY();
        root.press(MouseButton.SELECTION, x, y, InputModifiers.of(keys), clicks);
        return shown;
    }

    @Test
    void inTheMainWindowADragUpAdjustsTheValue() {
        final RangedValueControl shown = pressShown(Modifiers.NONE, 1);
        root.getInteractionManager().move(x, y - 20);
        root.getInteractionManager().move(x, y - 50);
        root.getInteractionManager().release(x, y - 50);
        // Only the total rise of 50 counts: 127 * 50 / 200 = 31.75 above 64 gives 95.75, the full
        // range per 200 units dragged.
        assertEquals(64.0 + 127.0 * 50 / 200, shown.getParameter().getDoubleValue());
    }

    @Test
    void inTheMainWindowADoubleClickAndTheMenuOpenValueEntryWhichTakesNumbersOnlyAndLimitsThem() {
        final RangedValueControl shown = pressShown(Modifiers.NONE, 1);
        root.getInteractionManager().release(x, y);
        // The first press was released, so this second press with a click count of 2 acts as the
        // double click.
        pressShown(Modifiers.NONE, 2);
        root.getInteractionManager().release(x, y);
        final ValueEntryTarget entry = ValueEntryPopup.getOpen();
        assertEquals("64.00", entry.getValueText());
        entry.setValueText("abc");
        assertEquals(64.0, shown.getParameter().getDoubleValue());
        entry.setValueText("500");
        // 500 is clamped to the parameter's maximum of 127.
        assertEquals(127.0, shown.getParameter().getDoubleValue());
        // Setting 100 lets the check below show that the menu's popup reads the current value.
        entry.setValueText("100");

        root.press(MouseButton.MENU, x, y, InputModifiers.NONE, 1);
        assertEquals("Type Value", root.getWindow().getMenuLabel());
        root.getWindow().chooseMenu();
        assertEquals("100.00", ValueEntryPopup.getOpen().getValueText());
    }

    @Test
    void inTheMainWindowAnAltClickSetsTheDefault() {
        final RangedValueControl shown = pressShown(Modifiers.ALT, 1);
        root.getInteractionManager().release(x, y);
        // The Alt click gives 0, so this parameter's default differs from its starting value of
        // 64.
        assertEquals(0.0, shown.getParameter().getDoubleValue());
    }
}
