package unnamed;

/**
 * A gesture that edits clips.
 */
public interface EditGesture {
}
