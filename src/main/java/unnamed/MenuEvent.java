package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * The pointer event that chose an entry of a context menu: where the menu was opened, with the
 * button and keys of the press that opened it. A context action (see ContextAction) is run with
 * it; it is the action's context.
 */
public class MenuEvent extends PointerEvent implements ActionContext {

    public static final int MENU = 3;

    public MenuEvent(final TopLevelWindowHandle windowHandle, final long time, final Modifiers modifiers,
            final MouseButton button, final double x, final double y) {
        super(windowHandle, time, modifiers, false, MouseButtons.of(button), x, y, x, y, 0.0, 0.0);
    }

    @Override
    public int getType() {
        return MENU;
    }
}
