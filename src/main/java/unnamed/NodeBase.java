package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A node of the user interface that shows a widget, its content, placed in a layout target at a
 * position (x, y and the depth z).
 */
public abstract class NodeBase extends CoreNode {

    private Widget content;

    private double x;

    private double y;

    private double z;

    private LayoutTarget target;

    protected NodeBase() {
    }

    public Widget getContent() {
        return content;
    }

    protected void setContent(final Widget widget) {
        content = widget;
    }

    protected void setPlacement(final double newX, final double newY, final double newZ, final LayoutTarget layoutTarget) {
        x = newX;
        y = newY;
        z = newZ;
        target = layoutTarget;
    }
}
