package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.flt.prefs.AbstractScriptList;

/**
 * Stand-in: the MIDI layer's scan of the devices present and their input and output ports. This
 * fragment has no MIDI driver; the scanner reports the ports it was told are present.
 */
public final class MidiDeviceScanner {

    private static final MidiDeviceScanner INSTANCE = new MidiDeviceScanner();

    private final List inputs = new ArrayList();

    private final List outputs = new ArrayList();

    private MidiDeviceScanner() {
    }

    public static MidiDeviceScanner getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the device's port present, as an input or an output.
     */
    public void addPort(final String device, final String port, final boolean input) {
        (input ? inputs : outputs).add(new String[] { device, port });
    }

    /**
     * Reports every present port to the list as one update: inputs as additions, outputs as
     * removals, each under its device.
     */
    public void scan(final AbstractScriptList list) {
        list.beginUpdate();
        for (final Object port : inputs) {
            list.addAddition(((String[]) port)[0], ((String[]) port)[1]);
        }
        for (final Object port : outputs) {
            list.addRemoval(((String[]) port)[0], ((String[]) port)[1]);
        }
        list.applyChanges();
    }
}
