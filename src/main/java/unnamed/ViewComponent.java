package unnamed;

import com.drarovan.windowing_system.Window;

/**
 * A component of the user interface, as a popup sees the control it opens for: the window it is
 * shown in (null while it is not shown).
 */
public interface ViewComponent {

    Window getWindow();
}
