package unnamed;

/**
 * Where an erase drag is, under the name the erase drags use; DragEvent is the event.
 */
public interface EraseInput extends DragPosition {
}
