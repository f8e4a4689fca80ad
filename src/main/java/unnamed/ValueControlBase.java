package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.GraphicsContext;

/**
 * A control that shows and edits a number, most often a parameter's value: the value, the range
 * it is shown in (minValue to maxValue), whether it takes whole numbers only (discrete), and
 * whether a value may be typed (valueEntryEnabled). The control's value and its 0..1 fraction of
 * the range are kept apart; setValue shows a value, storeValue also writes it to the parameter.
 *
 * The pointer reaches the control through the handler, context action and drag it offers for a
 * press (createInteractionHandler, createDefaultContextAction, createRightClickAction,
 * createDragSession), each asked with the gesture the press makes (MouseGesture.of); here it
 * offers none. The help text lists what they describe. It paints a bar filled to its fraction, with
 * its value as text.
 */
public abstract class ValueControlBase extends Widget implements ViewComponent {

    protected double currentValue;

    protected double minValue;

    protected double maxValue = 1.0;

    /**
     * Whether the control takes whole numbers only.
     */
    protected boolean discrete;

    /**
     * Whether a value may be typed into the control.
     */
    protected boolean valueEntryEnabled = true;

    /**
     * Run after a typed value has been set.
     */
    protected Runnable afterValueEntry;

    /**
     * Told when the control is set to its default; null while nobody listens.
     */
    protected ValueChangeDispatcher resetEvent;

    private double normalizedValue;

    private ParameterRange parameter;

    private final ValueFormat valueFormat = new ValueFormat(2);

    private int edits;

    // ---- the parameter ----

    public ParameterRange getParameter() {
        return parameter;
    }

    /**
     * Shows and edits the parameter; the control takes its value.
     */
    public void setParameter(final ParameterRange param) {
        parameter = param;
        resetState();
    }

    /**
     * The parameter the control's edits go to: the target of a proxy, else the parameter itself.
     */
    protected Object resolveTarget(final ParameterRange param) {
        if (param instanceof ParameterProxy) {
            return ((ParameterProxy) param).getTarget();
        }
        return param;
    }

    /**
     * Takes the value from the parameter again.
     */
    protected void resetState() {
        if (parameter != null) {
            setValue(parameter.getDoubleValue());
        }
    }

    /**
     * The lowest value that may be typed: the parameter's minimum, if it has one.
     */
    public double getLowerLimit() {
        final Number min = parameter == null ? null : parameter.getMinValue();
        return min == null ? Double.NEGATIVE_INFINITY : min.doubleValue();
    }

    public double getUpperLimit() {
        final Number max = parameter == null ? null : parameter.getMaxValue();
        return max == null ? Double.POSITIVE_INFINITY : max.doubleValue();
    }

    /**
     * Opens an edit of the value (edits nest); the last end takes the parameter's value again.
     */
    protected void beginValueEdit(final boolean continuous) {
        edits++;
    }

    protected void endValueEdit(final boolean continuous) {
        assert DebugAssert.check(edits > 0);
        if (--edits == 0) {
            resetState();
        }
    }

    // ---- the value ----

    public double getValue() {
        return currentValue;
    }

    public double getNormalizedValue() {
        return normalizedValue;
    }

    protected void setNormalizedValue(final double normalized) {
        normalizedValue = normalized;
        invalidateView();
    }

    /**
     * Shows the value.
     */
    protected void setValue(final double value) {
        currentValue = value;
        invalidateView();
    }

    /**
     * Shows the value and writes it to the parameter.
     */
    protected void storeValue(final double value) {
        currentValue = value;
        if (parameter != null) {
            parameter.setDoubleValue(value);
        }
        invalidateView();
    }

    public void setMinValue(final double min) {
        minValue = min;
        onMinValueChanged(min);
    }

    public void setMaxValue(final double max) {
        maxValue = max;
        onMaxValueChanged(max);
    }

    protected void onMinValueChanged(final double newMin) {
    }

    protected void onMaxValueChanged(final double newMax) {
    }

    /**
     * Whether the range lies evenly around zero, so that its middle is the default.
     */
    public boolean isBipolar() {
        return maxValue > 0.0 && minValue == -maxValue;
    }

    /**
     * The fraction the control goes back to on a reset.
     */
    double getDefaultNormalized() {
        return 0.0;
    }

    /**
     * Sets the control, and its parameter, to the default; the reset listeners are told.
     */
    public void resetToDefault() {
        final double old = currentValue;
        setNormalizedValue(getDefaultNormalized());
        if (resetEvent != null) {
            resetEvent.fireValueChanged(this, currentValue, old);
        }
    }

    // ---- the value as text ----

    public ValueFormat getValueFormat() {
        return valueFormat;
    }

    public String getDisplayText() {
        return valueFormat.format(currentValue);
    }

    /**
     * Runs before the value entry opens.
     */
    protected void prepareForValueEntry() {
    }

    // ---- what a press offers ----

    public InputSettings getInputSettings() {
        return InputSettings.getInstance();
    }

    protected ClickHandler createInteractionHandler(final MouseButton button, final double x, final double y,
            final MouseGesture gesture, final int modifierFlags) {
        return null;
    }

    protected ContextAction createDefaultContextAction(final double x, final double y, final MouseGesture gesture) {
        return null;
    }

    protected ContextAction createRightClickAction(final double x, final double y, final MouseGesture gesture) {
        return null;
    }

    public DragHandler createDragSession(final double x, final double y, final MouseGesture gesture, final DoubleRectangle globalBounds,
            final int modifierFlags) {
        return null;
    }

    /**
     * A press of the selection button starts the handler of its gesture or, without one, the drag
     * session; a press of another button only the handler of its gesture.
     */
    @Override
    protected Interaction createInteraction(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        final MouseGesture gesture = MouseGesture.of(clickCount, modifiers);
        final ClickHandler handler = createInteractionHandler(button, x, y, gesture, modifiers.getMask());
        if (handler != null || button != MouseButton.SELECTION) {
            return handler;
        }
        return createDragSession(x, y, gesture, getGlobalBounds(), modifiers.getMask());
    }

    /**
     * The menu offers the right click's own action, else the default context action.
     */
    @Override
    protected ContextAction findTarget(final double x, final double y, final InputModifiers modifiers) {
        final MouseGesture gesture = MouseGesture.of(1, modifiers);
        final ContextAction action = createRightClickAction(x, y, gesture);
        return action != null ? action : createDefaultContextAction(x, y, gesture);
    }

    /**
     * What a press at (x, y) offers, as its drag, its click handlers and its menu entry describe
     * themselves.
     */
    @Override
    public void describeInteractions(final InteractionGroup group, final double x, final double y) {
        final DragHandler drag = createDragSession(x, y, MouseGesture.CLICK, getGlobalBounds(), 0);
        if (drag != null) {
            group.addDragInteraction(drag.getDescription(x, y, Modifiers.NONE), MouseButton.SELECTION, Modifiers.NONE, 0);
        }
        final ClickHandler typeValue = createInteractionHandler(MouseButton.SELECTION, x, y, MouseGesture.DOUBLE_CLICK, 0);
        if (typeValue != null) {
            group.addDoubleClick(typeValue.getLabel(x, y, MouseGesture.DOUBLE_CLICK), MouseButton.SELECTION, Modifiers.NONE);
        }
        final ClickHandler alternate = createInteractionHandler(MouseButton.SELECTION, x, y, MouseGesture.ALTERNATE, Modifiers.ALT.getMask());
        if (alternate != null) {
            group.addClick(alternate.getLabel(x, y, MouseGesture.ALTERNATE), MouseButton.SELECTION, Modifiers.ALT);
        }
        final ContextAction menu = findTarget(x, y, InputModifiers.NONE);
        if (menu != null) {
            group.addClick(menu.getLabel(), MouseButton.MENU, Modifiers.NONE);
        }
    }

    /**
     * The control's rectangle in the root's coordinates.
     */
    private DoubleRectangle getGlobalBounds() {
        final DoublePoint origin = toLocal(0.0, 0.0);
        return new DoubleRectangle(-origin.getX(), -origin.getY(), getWidth(), getHeight());
    }

    // ---- painting ----

    @Override
    public long getPreferredWidth() {
        return scale(120L);
    }

    @Override
    public long getPreferredHeight() {
        return scale(20L);
    }

    @Override
    protected void paint(final GraphicsContext g) {
        g.setColor(getTheme().getRangeColor());
        g.rectangle(0.0, 0.0, getWidth(), getHeight());
        g.fill();
        g.setColor(getTheme().getHighlightColor());
        g.rectangle(0.0, 0.0, getWidth() * normalizedValue, getHeight());
        g.fill();
        g.setFont("");
        g.setColor(getTheme().getTextColor());
        final double textHeight = g.getTextHeight();
        g.drawText(getDisplayText(), scale(4L), (getHeight() - textHeight) / 2.0 + textHeight * 0.8);
    }
}
