/*
 * Checks that a note-end event writes its pitch, velocity and release velocity as six bytes, and
 * that an event read back from those bytes writes the same bytes again.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

import com.drarovan.base.io.DataReader;
import com.drarovan.base.io.DataWriter;

class InstrumentNoteEndTest {

    private static byte[] written(final InstrumentNoteEnd event) throws Exception {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        event.write(new DataWriter(bytes));
        return bytes.toByteArray();
    }

    @Test
    void keepsPitchVelocityAndReleaseVelocityThroughWriteAndRead() throws Exception {
        final byte[] stored = written(new InstrumentNoteEnd(2.0, 60, 100, 0.25));
        // Pitch and velocity take one byte each, followed by the release velocity as a 4-byte
        // float. The time 2.0 is not in the stream; the reading constructor is given it
        // separately.
        assertArrayEquals(ByteBuffer.allocate(6).put((byte) 60).put((byte) 100).putFloat(0.25f).array(), stored);

        final InstrumentNoteEnd read = new InstrumentNoteEnd(2.0, new DataReader(new ByteArrayInputStream(stored)));
        assertArrayEquals(stored, written(read));
    }
}
