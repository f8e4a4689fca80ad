package unnamed;

import java.io.IOException;

import com.drarovan.base.io.DataWriter;

/**
 * An event at a time in beats, written as binary data.
 */
public abstract class TimedEvent {

    private final double beats;

    protected TimedEvent(final double beats) {
        this.beats = beats;
    }

    protected abstract void write(DataWriter writer) throws IOException;

    public abstract EventType getType();
}
