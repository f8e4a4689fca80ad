/*
 * Shows a DoubleValue as label text and lets the user type a new one. A listener rebuilds the text
 * through the format function on every change, so the label follows edits made elsewhere. A press
 * opens a ValueEntryPopup whose text comes back through enter, which parses, clamps and writes it,
 * and that write then refreshes the label.
 */
package unnamed;

import java.util.function.DoubleFunction;

import com.drarovan.graphics.GraphicsContext;

/**
 * A field that shows a number of a value in its format, within a minimum and maximum; a press
 * opens the entry of a typed value (ValueEntryPopup), whose text enter parses into the value (kept
 * within the limits; text that is no number is ignored).
 */
public class NumberField extends Label implements ViewComponent {

    private final DoubleValue value;

    /**
     * The format must return a String, since refresh casts its result; the default writes 0.5 as
     * "0.5".
     */
    private DoubleFunction format = v -> String.valueOf(v);

    /**
     * The default limits span every finite double, so clamping changes nothing until setMinimum or
     * setMaximum narrows them.
     */
    private double minimum = -Double.MAX_VALUE;

    private double maximum = Double.MAX_VALUE;

    private boolean draggable = true;

    private boolean selectOnFocus;

    private Alignment alignment = Alignment.CENTER;

    private ThemeColor style = FieldStyles.standard();

    protected NumberField(final DoubleValue value) {
        this.value = value;
        // The listener follows later changes; the direct refresh fills the text for the value
        // already held.
        value.addListener(changed -> refresh());
        refresh();
    }

    public static NumberField create(final DoubleValue value) {
        return new NumberField(value);
    }

    private void refresh() {
        setText((String) format.apply(value.getDouble()));
    }

    public void setFormat(final DoubleFunction newFormat) {
        format = newFormat;
        refresh();
    }

    public void setMinimum(final double value) {
        minimum = value;
    }

    public void setMaximum(final double value) {
        maximum = value;
    }

    public void setDraggable(final boolean value) {
        draggable = value;
    }

    public void setSelectOnFocus(final boolean value) {
        selectOnFocus = value;
    }

    public void setHorizontalAlignment(final Alignment value) {
        alignment = value;
    }

    public void setStyle(final ThemeColor value) {
        style = value;
    }

    /**
     * Sets the value the typed text gives.
     */
    public void enter(final String text) {
        try {
            // Every x and the surrounding blanks are removed before parsing, so " 2x" reads as
            // 2.0, stored as 1.0 under limits 0 and 1.
            value.setValue(MathUtil.clamp(Double.parseDouble(text.replace("x", "").trim()), minimum, maximum));
        } catch (final NumberFormatException e) {
            // Text that is no number leaves the value unchanged and puts its formatted text back
            // in the label.
            refresh();
        }
    }

    @Override
    protected Interaction createInteraction(final MouseButton button, final double x, final double y, final InputModifiers modifiers,
            final int clickCount) {
        // Any press, whatever its button or click count, opens the entry popup; the method then
        // returns null rather than an interaction.
        ValueEntryPopup.show(new ValueEntryTarget() {

            @Override
            public void setValueText(final String text) {
                enter(text);
            }

            @Override
            public ViewComponent getControl() {
                return NumberField.this;
            }

            @Override
            public String getValueText() {
                return getText();
            }

            @Override
            public com.drarovan.base.geom.DoubleDimension getDisplayRect() {
                return new com.drarovan.base.geom.DoubleSize(getWidth(), getHeight());
            }

            @Override
            public DisplayFormat getFormat() {
                return null;
            }

            @Override
            public com.drarovan.base.geom.LongRectangle getLayoutBounds() {
                return getLocalBounds();
            }
        });
        return null;
    }

    @Override
    protected void paint(final GraphicsContext g) {
        // The background is filled first so that the label text painted by the superclass lands on
        // top of it.
        g.setColor(style);
        g.rectangle(0.0, 0.0, getWidth(), getHeight());
        g.fill();
        super.paint(g);
    }
}
