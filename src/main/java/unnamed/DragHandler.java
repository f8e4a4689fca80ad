package unnamed;

/**
 * A drag on a control, as the control starts it (see RangedValueControl.createDragSession).
 */
public abstract class DragHandler extends Interaction {
}
