/*
 * Holds the end of an instrument note at a beat position, with pitch, velocity and release
 * velocity, and reads or writes these three values in a binary stream.
 */
package unnamed;

import com.drarovan.base.io.DataReader;
import com.drarovan.base.io.DataWriter;

import java.io.IOException;

public final class InstrumentNoteEnd extends TimedEvent {

    private final int pitch;
    private final int velocity;
    private final float releaseVelocity;

    public InstrumentNoteEnd(final double beats, final int pitch, final int velocity, final double releaseVelocity) {
        super(beats);
        this.pitch = pitch;
        this.velocity = velocity;
        // Release velocity is stored as a float, so the double passed in loses precision.
        this.releaseVelocity = (float) releaseVelocity;
    }

    public InstrumentNoteEnd(final double beats, final DataReader reader) throws IOException {
        super(beats);
        this.pitch = reader.readByte();
        this.velocity = reader.readByte();
        // Read order matches write: pitch byte, velocity byte, then float.
        this.releaseVelocity = reader.readFloat();
    }

    @Override
    protected void write(final DataWriter writer) throws IOException {
        writer.writeByte((byte) this.pitch);
        writer.writeByte((byte) this.velocity);
        writer.writeFloat(this.releaseVelocity);
    }

    @Override
    public EventType getType() {
        return EventType.INSTRUMENT_NOTE_END;
    }
}
