package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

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
        assertEquals(0.5, control.getNormalizedValue());
        assertEquals(5.0, control.normalizedToValue(control.valueToNormalized(5.0)));
        control.setDefaultValue(8.0);
        control.resetToDefault();
        assertEquals(8.0, parameter.getDoubleValue());

        control.setMinValue(0.2);
        control.setMaxValue(0.4);
        control.discrete = true;
        assertEquals(0.2, control.snapToRange(0.4));
        control.setMaxValue(0.1);
        assertEquals(0.0, control.valueToNormalized(3.0));
    }

    @Test
    void typedTextSetsTheParameterInsideItsModulationChangeAndOtherTextChangesNothing() {
        final ModulationMapping mapping = new ModulationMapping();
        parameter.attach(mapping);
        control.setValueText("7");
        assertEquals(7.0, parameter.getDoubleValue());
        assertEquals(0.7, control.getNormalizedValue(), 1e-9);
        assertFalse(mapping.isChanging());
        control.setValueText("abc");
        control.setValueText(" ");
        assertEquals(7.0, control.getValue());
        control.setValueText("20");
        assertEquals(10.0, parameter.getDoubleValue());
    }

    @Test
    void theTypeValueGestureOpensValueEntryOnlyWhileItIsEnabled() {
        final ClickHandler handler = control.createInteractionHandler(MouseButton.SELECTION, 5.0, 5.0, MouseGesture.DOUBLE_CLICK, 0);
        assertInstanceOf(TypeValueAction.class, handler);
        new InteractionManager().start(handler, control, 5.0, 5.0);
        assertTrue(handler.isEnded());
        assertEquals("5.00", ValueEntryPopup.getOpen().getValueText());
        ValueEntryPopup.getOpen().setValueText("3");
        assertEquals(3.0, parameter.getDoubleValue());

        control.valueEntryEnabled = false;
        assertNull(control.createInteractionHandler(MouseButton.SELECTION, 5.0, 5.0, MouseGesture.DOUBLE_CLICK, 0));
    }
}
