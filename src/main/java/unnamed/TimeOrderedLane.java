package unnamed;

/**
 * A lane a piano roll edits whose items are kept in time order (an automation, the notes of a
 * clip): shown at first, and unlocked until setLocked.
 */
public abstract class TimeOrderedLane extends TimeOrderedNode implements EditableLane {

    private final ObjectValue visibility = new ObjectValue(Boolean.TRUE);

    private boolean locked;

    @Override
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(final boolean value) {
        locked = value;
    }

    @Override
    public ObjectValue getVisibility() {
        return visibility;
    }
}
