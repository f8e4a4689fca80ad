package unnamed;

/**
 * The look of a control in one state: its background, border and icon parts.
 */
public class StateStyle implements IStateStyle {

    private IPartStyle background;

    private IPartStyle border;

    private IPartStyle icon;

    protected StateStyle() {
    }

    public static StateStyle create(final String id, final StyleContext context) {
        return new StateStyle();
    }

    public void setBackground(final IPartStyle part) {
        background = part;
    }

    public void setBorder(final IPartStyle part) {
        border = part;
    }

    public void setIcon(final IPartStyle part) {
        icon = part;
    }
}
