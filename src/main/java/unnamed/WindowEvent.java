package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * An event that happened in a window; events of one kind may be reduced into one (see Reducible).
 */
public abstract class WindowEvent extends Reducible {

    private final TopLevelWindowHandle windowHandle;

    protected WindowEvent(final TopLevelWindowHandle windowHandle) {
        this.windowHandle = windowHandle;
    }

    public TopLevelWindowHandle getWindowHandle() {
        return windowHandle;
    }

    /**
     * The window the event happened in.
     */
    public TopLevelWindowHandle getWindow() {
        return windowHandle;
    }
}
