/*
 * Drag handler that shifts an integer parameter of every selected ParameterRef by how far the
 * pointer has moved from where the drag began, keeping each result within 0 to 127. onBegin
 * records the start point and the current value of each selected ref. Each onUpdate then sets
 * every value to its start value plus the new offset, so offsets never pile up between updates.
 * Subclasses supply the axis, display name, parameter lookup, fine flag and cursor. onFinish and
 * onReset both end the drag on the context.
 */
package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.ParameterValue;
import com.drarovan.windowing_system.Cursor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class AdjustDragHandler extends DragHandlerBase {
    protected final Editor editor;
    final DragContext context;
    /**
     * Start values keyed by ParameterRef, rebuilt in onBegin and set to null in onReset; onUpdate
     * looks up each currently selected ref here, so the selection must still hold the refs it held
     * at begin.
     */
    private Map valueMap;
    private DoublePoint startPoint;
    
    protected abstract Orientation getAxis();
    protected abstract String getDisplayName();
    /**
     * Called for each selected ref on begin and on every update; its value must be an Integer,
     * because onUpdate unboxes the stored start value.
     */
    protected abstract ParameterValue createParameterValue(ParameterRef parameterRef);
    protected abstract boolean isFine();
    protected abstract Cursor createCursor();
    
    @Override
    public Cursor getCursor(double x, double y, InputState modifiers) {
        return createCursor();
    }
    
    @Override
    public String getHint(double x, double y, InputState modifiers) {
        return "Adjust " + getDisplayName();
    }
    
    @Override
    public void onBegin(DragStartEvent e) {
        super.onBegin(e);
        this.startPoint = e.getStartPoint();
        // A new map for each drag keeps start values from an earlier drag out of this one.
        this.valueMap = new HashMap<>(16);
        for (ParameterRef ref : (List<ParameterRef>) this.context.getSelection().getValueProperty().getValue()) {
            this.valueMap.put(ref, createParameterValue(ref).getValue());
        }
        this.context.getTooltip().setText(getDisplayName());
    }
    
    @Override
    public void onUpdate(DragEvent e) {
        int value;
        if (getAxis().isHorizontal()) {
            // Horizontal offset is the x distance divided by scaleX, truncated toward zero: start
            // x 100, now 130, scaleX 10 gives 3.
            value = (int) ((e.getX() - this.startPoint.getX()) / this.context.getScaleX());
        } else {
            // Vertical offset grows as the pointer moves up, and scaleY of travel spans the full
            // 127: moving up 100 with scaleY 254 gives 100 * 127 / 254 = 50.
            value = (int) ((this.startPoint.getY() - e.getY()) * (127.0d / this.context.getScaleY()));
        }
        for (ParameterRef ref : (List<ParameterRef>) this.context.getSelection().getValueProperty().getValue()) {
            int newVal = ((Integer) this.valueMap.get(ref)).intValue() + value;
            // Start value 120 with offset 50 gives 170, clamped to 127.
            newVal = MathUtil.clamp(newVal, 0, 127);
            createParameterValue(ref).setValue(Integer.valueOf(newVal));
        }
        super.onUpdate(e);
    }
    
    @Override
    protected void onFinish() {
        super.onFinish();
        this.context.endDrag();
    }
    
    @Override
    protected void onReset() {
        this.context.endDrag();
        this.valueMap = null;
        this.context.getTooltip().hide();
        super.onReset();
    }
    
    @Override
    public boolean isEnabled() {
        return true;
    }
    
    @Override
    protected boolean isRepeatable() {
        return true;
    }
    
    protected AdjustDragHandler(DragContext gc, Editor editor) {
        this.context = gc;
        this.editor = editor;
    }
    
    @Override
    public void draw(GraphicsContext g) {
        super.draw(g);
        if (getAxis().isHorizontal()) {
            // Draws a 2-wide strip on the left edge, or on the right edge when fine; the vertical
            // case draws a 2-high strip on the top edge, or on the bottom edge when fine.
            g.fillRect(this.editor.getX() + (isFine() ? this.editor.getWidth() - 2L : 0L), this.editor.getY(), 2L, this.editor.getHeight());
        } else {
            g.fillRect(this.editor.getX(), this.editor.getY() + (isFine() ? this.editor.getHeight() - 2L : 0L), this.editor.getWidth(), 2L);
        }
        g.setColor(Paint.DEFAULT);
        g.reset();
    }
}
