package unnamed;

/**
 * Stand-in: the engine's transport synchronisation, which follows an external clock. It records
 * the source it was told to follow ("none", "ableton_link" or "midi_clock"), and holds the clock
 * output and the audio sync settings it was given.
 */
public class SyncController {

    private final ClockOutput clockOutput = new ClockOutput();

    private final AudioSyncSettings audioSync = new AudioSyncSettings();

    private String source = "none";

    public void disableSync() {
        source = "none";
    }

    public void useAbletonLink() {
        source = "ableton_link";
    }

    public void useMidiClock() {
        source = "midi_clock";
    }

    public String getSource() {
        return source;
    }

    public ClockOutput getClockOutput() {
        return clockOutput;
    }

    public AudioSyncSettings getAudioSync() {
        return audioSync;
    }
}
