/*
 * Tests reading and writing properties by numeric id through FoldButtonStyleType and
 * ImageWidgetType. Listeners are told of real changes, which the listener here records as
 * "old>new" in told. Id 0 fails an assertion, while an id the type rejects throws
 * IllegalArgumentException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.CoreNode;

class StyleAndWidgetTypesTest {

    private final List<String> told = new ArrayList<>();

    private final ValueListener2 listener = (property, newValue, oldValue) -> told.add(oldValue + ">" + newValue);

    @Test
    void foldButtonStyleIntsByIdReadBackTellListenersOnceAndRecordTheOldValue() {
        final FoldButtonStyleType type = FoldButtonStyleType.INSTANCE;
        final FoldButtonStyle style = FoldButtonStyle.createDefault(new StyleContext(StyleType.BASE));
        // Attribute 7885 of a default style is expected to be 13.
        assertEquals(13, type.getIntAttribute(style, 7885));
        type.addAttributeListener(style, 7886, listener);
        CoreNode.beginRecording();
        type.setIntAttribute(style, 7886, 20);
        // Setting the same value again is not a change, so told keeps the single entry "17>20".
        type.setIntAttribute(style, 7886, 20);
        final Object[] change = (Object[]) CoreNode.endRecording().get(0);
        assertEquals(20, type.getIntAttribute(style, 7886));
        assertEquals(List.of("17>20"), told);
        // The recorded change is an Object array. Handing its first and third elements to
        // restoreValue brings back the earlier 17.
        style.restoreValue(change[0], change[2]);
        assertEquals(17, style.getHeight());

        assertThrows(AssertionError.class, () -> type.getIntAttribute(style, 0));
        assertThrows(IllegalArgumentException.class, () -> type.setIntAttribute(style, 99, 1));
    }

    @Test
    void imageWidgetPropertiesByIdReadBackAndTellListenersOnce() {
        final ImageWidgetType type = ImageWidgetType.INSTANCE;
        final ImageWidgetModel model = type.createDefaultModel();
        type.putValue(model, 7601, listener);
        type.setBooleanValue(model, 7601, true);
        // Repeating true is not reported.
        type.setBooleanValue(model, 7601, true);
        assertTrue(type.readBoolean(model, 7601));
        type.bindValue(model, 7601, listener);
        // After bindValue the change to false adds nothing to told, which still holds only
        // "false>true".
        type.setBooleanValue(model, 7601, false);
        assertEquals(List.of("false>true"), told);
        type.setFloatValue(model, 7626, 2.0f);
        // 2.0 reads back as 1.0, not as the value set.
        assertEquals(1.0f, type.readFloat(model, 7626));

        assertThrows(AssertionError.class, () -> type.setBooleanValue(model, 0, true));
        // 7625 is an id this type rejects for reading a float.
        assertThrows(IllegalArgumentException.class, () -> type.readFloat(model, 7625));
    }
}
