package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.interaction.QuantizedDrag;
import com.drarovan.graphics.GraphicsContext;

import unnamed.InputModifiers;
import unnamed.Interaction;
import unnamed.MathUtil;
import unnamed.Messages;
import unnamed.MouseButton;
import unnamed.PanelDescriptor;
import unnamed.PanelPresets;
import unnamed.PanelProperties;
import unnamed.RootPanel;
import unnamed.ValueWriter;
import unnamed.Widget;
import unnamed.WriteTarget;

/**
 * The quantize start popup panel (its description, properties, presets and storage in one): a
 * strip whose width spans how far the starts are quantized, 0 to 1; a drag along it writes that
 * amount, in steps of 0.05 unless the keys turn snapping off, through its value writer
 * (QuantizedDrag).
 */
public class QuantizeStartPopupPanel extends QuantizeModel implements PanelDescriptor, PanelProperties, PanelPresets {

    private static final double STEP = 0.05;

    private ValueWriter writer;

    private WriteTarget target;

    /**
     * What a drag writes, and through which writer.
     */
    public void setTarget(final ValueWriter valueWriter, final WriteTarget writeTarget) {
        writer = valueWriter;
        target = writeTarget;
    }

    /**
     * Shows the panel over the owner's window.
     */
    public void show(final Widget owner) {
        RootPanel.showOver(owner, Messages.getString("action.quantize_start.short"), this, null, null);
    }

    @Override
    public ValueWriter getValueWriter() {
        return writer;
    }

    @Override
    public double toGrid(final DoublePoint point) {
        return MathUtil.clamp(point.getX() / Math.max(1L, getWidth()), 0.0, 1.0);
    }

    @Override
    public double quantize(final double value, final InputModifiers modifiers) {
        return modifiers != null && modifiers.isSnapOff() ? value : Math.rint(value / STEP) * STEP;
    }

    @Override
    protected Interaction createInteraction(final MouseButton button, final double x, final double y, final InputModifiers modifiers,
            final int clickCount) {
        return button == MouseButton.SELECTION && target != null ? new QuantizedDrag(this, target) : null;
    }

    @Override
    public long getPreferredWidth() {
        return scale(240L);
    }

    @Override
    public long getPreferredHeight() {
        return scale(28L);
    }

    @Override
    protected void paint(final GraphicsContext g) {
        final double amount = target == null ? 0.0 : target.getValue();
        g.setColor(getTheme().getBackgroundColor());
        g.rectangle(0.0, 0.0, getWidth(), getHeight());
        g.fill();
        g.setColor(getTheme().getHighlightColor());
        g.rectangle(0.0, 0.0, getWidth() * amount, getHeight());
        g.fill();
        g.setColor(getTheme().getTextColor());
        final String percent = String.valueOf(Math.round(amount * 100.0));
        g.drawText(Messages.format("action.quantize_start.amount", new String[] { percent }), 6.0, getHeight() * 0.7);
    }
}
