package unnamed;

/**
 * A named cue marker of the arrangement, at a position; playback can be launched from it. A
 * template marker is one the project keeps to be placed, not on the arrangement. Changes are
 * recorded for undo.
 */
public class CueMarker extends TimePoint implements DraggableMarker, LaunchableMarker {

    private static final String NAME = "name";

    private String name;

    public CueMarker(final double position, final String name) {
        super(position);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(final String value) {
        if (!value.equals(name)) {
            recordOldValue(NAME, this, name);
            name = value;
        }
    }

    @Override
    public void launch(final boolean retrigger) {
        final Arrangement arrangement = getAncestor(Arrangement.class);
        if (arrangement != null) {
            arrangement.getTransport().launchFrom(getStart(), true, retrigger);
        }
    }

    @Override
    public void restoreValue(final Object property, final Object value) {
        if (NAME.equals(property)) {
            name = (String) value;
        } else {
            super.restoreValue(property, value);
        }
    }
}
