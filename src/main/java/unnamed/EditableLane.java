package unnamed;

import com.drarovan.flt.widget.core.timeline.renderer.ItemRenderer;

/**
 * A lane of items a piano roll edits (its notes, or an automation): it can be locked or hidden,
 * and a pass hands its items in a time range to a renderer.
 */
public interface EditableLane {

    boolean isLocked();

    /**
     * Whether the lane is shown: the value holds a Boolean.
     */
    ObjectValue getVisibility();

    /**
     * Hands the renderer the items in [start, end] the scope takes.
     */
    void visit(ItemRenderer renderer, double start, double end, RenderScope context, ClipCollector scope, boolean selected,
            boolean hovered);
}
