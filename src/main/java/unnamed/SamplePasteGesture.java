/*
 * Paste gesture that, on accept, builds a SamplePasteAction for the selected tracks and adds it to
 * the sink. The constructor fixes two indices from the pointer position and an offset from the
 * snapped bounds, and accept reuses them.
 */
package unnamed;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.SamplePasteAction;

import java.util.List;

public class SamplePasteGesture extends GestureBase {
    final DragContext owner;
    private final Editor editor;
    private final int startIndex;
    private final int endIndex;
    private final double offsetX;
    private final double offsetY;
    
    public SamplePasteGesture(DragContext gc, Editor editor, double x, double y) {
        super(gc.gridSize, true);
        this.owner = gc;
        this.editor = editor;
        this.startIndex = gc.indexOfX(x);
        this.endIndex = gc.indexOfY(y);
        Bounds p = gc.getSnapped();
        // Offset is the snapped origin plus the pointer: snapped x 10 with x 25 gives 35.
        this.offsetX = p.getX() + x;
        this.offsetY = p.getY() + y;
    }
    
    protected ParameterRef findParameter(double x, double y) {
        // Ignores the coordinates and always returns the editor's lookup.
        return this.editor.lookup();
    }
    
    public SampleSelection getTarget() {
        return (SampleSelection) super.getTargetSelection();
    }
    
    @Override
    public Target getTargetSelection() {
        return getTarget();
    }
    
    @Override
    protected void accept(GestureSink visitor) {
        List tracks = (List) getTarget().getValueProperty().getValue();
        // A null selection value adds nothing.
        if (tracks != null) {
            boolean reverse = this.owner.isReversed();
            // When reversed, endIndex moves to the third argument and -1 takes its place as the
            // second; otherwise endIndex is second and the third is -1.
            SamplePasteAction a = SamplePasteAction.create(tracks, this.startIndex, reverse ? -1 : this.endIndex, reverse ? this.endIndex : -1, new DoublePoint(this.offsetX, this.offsetY));
            if (a != null) {
                visitor.add(a);
            }
        }
    }
    
    @Override
    protected Object findTarget(double x, double y) {
        return findParameter(x, y);
    }
}
