package unnamed;

/**
 * Stand-in: the session's manager of hardware controllers and the scripts that drive them. It
 * records the script (extension entry) it was last told to use.
 */
public class ControllerManager {

    private ExtensionEntry usedExtension;

    public void useExtension(final ExtensionEntry entry) {
        usedExtension = entry;
    }

    public ExtensionEntry getUsedExtension() {
        return usedExtension;
    }
}
