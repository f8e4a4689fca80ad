/*
 * Adapts a RangedValueControl to the ValueEntryTarget interface, and openValueEntry hands an
 * instance to ValueEntryPopup.show. The popup reads the control's display text and writes typed
 * text back through the control's setValueText. It sizes itself from the control's value format
 * and padded bounds.
 */
package unnamed;

import com.drarovan.base.geom.DoubleDimension;
import com.drarovan.base.geom.LongRectangle;

class RangedControlBridge implements ValueEntryTarget {

    RangedControlBridge(final RangedValueControl c) {
        control = c;
    }

    @Override
    public void setValueText(final String newValue) {
        control.setValueText(newValue);

    }

    @Override
    public ViewComponent getControl() {
        return control;
    }

    @Override
    public String getValueText() {
        return control.getDisplayText();
    }

    @Override
    public DoubleDimension getDisplayRect() {
        // The size is measured from the text currently shown, so it follows the control's display
        // text rather than the raw number.
        return control.getValueFormat().measureText(getValueText());
    }

    @Override
    public DisplayFormat getFormat() {
        return control.getDisplayFormat();
    }

    @Override
    public LongRectangle getLayoutBounds() {
        return control.getPaddedBounds();
    }

    final RangedValueControl control;
}
