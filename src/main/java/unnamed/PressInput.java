package unnamed;

/**
 * The press that starts a drag, under the name some callers use; DragStartEvent is the event.
 */
public interface PressInput extends DragPosition {

    MouseButton getButton();

    boolean isExtendSelection();

    boolean isToggleSelection();
}
