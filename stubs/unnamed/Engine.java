package unnamed;

/**
 * Stand-in: the audio engine of a session, as far as the preferences reach it: its sync
 * controller.
 */
public class Engine {

    private final SyncController syncController = new SyncController();

    public SyncController getSyncController() {
        return syncController;
    }
}
