package unnamed;

import com.drarovan.windowing_system.Icon;

/**
 * A click handler that, on activation, ends its own click and then opens the control's typed value
 * entry, and that supplies a fixed label and icon.
 */
public class TypeValueAction extends ClickHandler {
    final RangedValueControl control;

    protected TypeValueAction(RangedValueControl control) {
        this.control = control;
    }

    @Override
    protected void onActivate() {
        super.onActivate();
        finish();
        // The check is repeated here because openValueEntry asserts that value entry is enabled.
        if (control.valueEntryEnabled) {
            control.openValueEntry();
        }
    }

    @Override
    public String getLabel(double x, double y, MouseGesture zone) {
        return "Type value";
    }

    @Override
    public Icon getIcon(double x, double y, MouseGesture zone) {
        return Messages.typeValueIcon;
    }
}
