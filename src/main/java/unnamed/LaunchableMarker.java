package unnamed;

/**
 * A marker playback can be launched from.
 */
public interface LaunchableMarker extends MarkerItem {

    /**
     * Plays from the marker; with retrigger, also when playback already runs.
     */
    void launch(boolean retrigger);
}
