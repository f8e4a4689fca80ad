package unnamed;

/**
 * The placement of an event that may be edited.
 */
public class EditablePlacement extends EventPlacement {

    public EditablePlacement(final double start, final double length) {
        super(start, length);
    }
}
