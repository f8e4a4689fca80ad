package unnamed;

import com.drarovan.windowing_system.Icon;

/**
 * An interaction that does its work as it starts, such as a click: onActivate runs then, and most
 * finish at once. Its label and icon describe it for the help text of the gesture that starts it.
 */
public abstract class ClickHandler extends Interaction {

    @Override
    protected void onBegin() {
        onActivate();
    }

    protected void onActivate() {
    }

    public String getLabel(final double x, final double y, final MouseGesture gesture) {
        return null;
    }

    public Icon getIcon(final double x, final double y, final MouseGesture gesture) {
        return null;
    }
}
