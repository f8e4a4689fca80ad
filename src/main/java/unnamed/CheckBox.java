/*
 * Labelled check box bound to an ObjectValue. A mouse press flips the value and repaints. paint
 * draws an outlined square, adds a filled inner square while the value is true, and puts the label
 * to the right.
 */
package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * A box that shows whether a value holds true, with a label; a click turns it over.
 */
public class CheckBox extends Label {

    private final ObjectValue value;

    protected CheckBox(final String label, final ObjectValue value) {
        this.value = value;
        setText(label);
    }

    public static CheckBox create(final String label, final ObjectValue value) {
        return new CheckBox(label, value);
    }

    public void toggle() {
        value.setValue(!value.getBoolValue());
        repaint();
    }

    @Override
    public long getPreferredWidth() {
        // The extra 16 scaled units make room for the box, matching the text's x offset in paint.
        return super.getPreferredWidth() + scale(16L);
    }

    @Override
    protected Interaction createInteraction(final MouseButton button, final double x, final double y, final InputModifiers modifiers,
            final int clickCount) {
        // The toggle takes effect on the press itself, and no interaction object is returned for
        // the gesture.
        toggle();
        return null;
    }

    @Override
    protected void paint(final GraphicsContext g) {
        g.setColor(getTheme().getTextColor());
        g.rectangle(0.5, 2.5, scale(11L), scale(11L));
        g.stroke();
        // The inner square is drawn only while the bound value reads true, so the box shows the
        // current state at each repaint.
        if (value.getBoolValue()) {
            g.rectangle(3.0, 5.0, scale(6L), scale(6L));
            g.fill();
        }
        g.drawText(getText(), scale(16L), scale(12L));
    }
}
