package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.ramona.core.CoreDataObject;

/**
 * An interaction on the objects of a selection: the object under the press is its current
 * object; a click (a press and release that did not move past the drag threshold) of the
 * selection button selects it when the interaction performs selection (Shift adds it, Control
 * toggles it). A press of the menu button builds the context menu of the current object.
 */
public class DragInteraction extends Interaction {

    private final SelectionModel selection;

    private final boolean performSelection;

    private Object currentObject;

    private boolean moved;

    public DragInteraction(final SelectionModel selection, final boolean performSelection) {
        this.selection = selection;
        this.performSelection = performSelection;
    }

    public SelectionModel getSelection() {
        return selection;
    }

    @Override
    public Object getCurrentObject() {
        return currentObject;
    }

    /**
     * The object at (x, y), or null.
     */
    protected CoreDataObject eventAt(final double x, final double y) {
        return null;
    }

    /**
     * How far the pointer moves before the press becomes a drag: five units of the widget.
     */
    protected double getDragThreshold() {
        return getWidget().toUnits(5L);
    }

    protected boolean isGridOverlayVisible() {
        return false;
    }

    protected boolean isEditingEvents() {
        return false;
    }

    protected boolean canStartDrag(final Object candidate) {
        return candidate != null;
    }

    protected boolean canStartDrag(final CoreDataObject candidate) {
        return candidate != null;
    }

    /**
     * Whether the drag moves the objects itself; this interaction only selects.
     */
    protected boolean canStartMove(final DragInput dragged) {
        return false;
    }

    /**
     * Adds the entries of the context menu of the current object.
     */
    protected void buildContextMenu(final MenuBuilder menu) {
    }

    @Override
    public void onPress(final PressInput press) {
        currentObject = eventAt(press.getX(), press.getY());
        moved = false;
        if (press.getButton() == MouseButton.MENU && currentObject != null) {
            final MenuBuilder menu = new MenuBuilder();
            buildContextMenu(menu);
            for (final Object entry : menu.getEntries()) {
                if (entry instanceof ContextAction && getWidget().getWindow() != null) {
                    final ContextAction action = (ContextAction) entry;
                    getWidget().getWindow().showMenu(action.getLabel(), press.getX(), press.getY(),
                        () -> getWidget().runEdit(action.getLabel(), () -> action.run(null)));
                    break;
                }
            }
        }
    }

    /**
     * While the move is handed on, the pointer the drag measures from is its press.
     */
    @Override
    public void onDragMove(final DragMoveEvent event) {
        event.setTargetObject(eventAt(event.getX(), event.getY()));
        if (getDragDistance() >= getDragThreshold()) {
            moved = true;
        }
        final DoublePoint at = pointer;
        pointer = new DoublePoint(getPressX(), getPressY());
        try {
            super.onDragMove(event);
        } finally {
            pointer = at;
        }
    }

    @Override
    public void onRelease(final ReleaseInput release) {
        if (performSelection && !moved && canStartDrag(currentObject)) {
            final DragEvent event = (DragEvent) release;
            if (event.isToggleSelection()) {
                selection.toggle(currentObject);
            } else {
                selection.stageOnly((CoreDataObject) currentObject);
                if (event.isExtendSelection()) {
                    selection.applyAdd();
                } else {
                    selection.applyReplace();
                }
            }
            getWidget().repaint();
        }
        super.onRelease(release);
    }
}
