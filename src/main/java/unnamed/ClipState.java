package unnamed;

/**
 * A clip event under another name; see ClipEvent.
 */
public class ClipState extends ClipEvent {

    protected ClipState() {
    }

    protected ClipState(final double start, final double length) {
        super(start, length);
    }
}
