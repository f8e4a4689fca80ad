package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A named cue marker of the arrangement, at a position; playback can be launched from it. A
 * template marker is one the project keeps to be placed, not on the arrangement. Changes are
 * recorded for undo.
 */
public class CueMarker extends CoreNode implements DraggableMarker, LaunchableMarker, TimedObject {

    private static final String POSITION = "position";

    private static final String NAME = "name";

    private double position;

    private String name;

    public CueMarker(final double position, final String name) {
        this.position = position;
        this.name = name;
    }

    @Override
    public double getStart() {
        return position;
    }

    @Override
    public double getEnd() {
        return position;
    }

    @Override
    public void setEnd(final double value) {
        setPosition(value);
    }

    @Override
    public void trimStart(final double newStart, final boolean keepEnd, final Object context, final double previousStart,
            final int flags) {
        setPosition(newStart);
    }

    public void setPosition(final double value) {
        if (value != position) {
            recordChange(POSITION, this, position);
            position = value;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(final String value) {
        if (!value.equals(name)) {
            recordChange(NAME, this, name);
            name = value;
        }
    }

    @Override
    public void launch(final boolean retrigger) {
        final Arrangement arrangement = getAncestor(Arrangement.class);
        if (arrangement != null) {
            arrangement.getTransport().launchFrom(position, true, retrigger);
        }
    }

    @Override
    public void restoreValue(final Object property, final Object value) {
        if (POSITION.equals(property)) {
            position = (Double) value;
        } else if (NAME.equals(property)) {
            name = (String) value;
        } else {
            super.restoreValue(property, value);
        }
    }
}
