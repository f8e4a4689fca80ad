package unnamed;

/**
 * Stand-in: the running session of the audio engine, as the preferences reach it: its engine and
 * its controller manager.
 */
public class SessionContext {

    private final Engine engine = new Engine();

    private final ControllerManager controllerManager = new ControllerManager();

    public Engine getEngine() {
        return engine;
    }

    public ControllerManager getControllerManager() {
        return controllerManager;
    }
}
