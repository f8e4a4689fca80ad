package unnamed;

/**
 * The transport of an editor: the play position, in beats, and whether it plays.
 */
public class PlaybackController {

    private double position;

    private boolean playing;

    public double getPosition() {
        return position;
    }

    public void setPosition(final double time) {
        position = time;
    }

    /**
     * Plays from the time. While it plays, the position moves there only with retrigger; with play
     * it starts playing if it was stopped.
     */
    public void launchFrom(final double time, final boolean play, final boolean retrigger) {
        if (!playing || retrigger) {
            position = time;
        }
        if (play) {
            playing = true;
        }
    }
}
