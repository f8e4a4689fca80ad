package unnamed;

/**
 * Stand-in: the session's manager of hardware controllers and the scripts that drive them. This
 * fragment runs no controller scripts, so the script (extension entry) it is told to use changes
 * nothing.
 */
public class ControllerManager {

    public void useExtension(final ExtensionEntry entry) {
    }
}
