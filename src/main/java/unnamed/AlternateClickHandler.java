package unnamed;

/**
 * The alternate click on a ranged value control: it sets the control to its default value.
 */
class AlternateClickHandler extends ClickHandler {

    private final RangedValueControl control;

    AlternateClickHandler(final RangedValueControl control) {
        this.control = control;
    }

    @Override
    protected void onActivate() {
        finish();
        control.resetToDefault();
    }

    @Override
    public String getLabel(final double x, final double y, final MouseGesture gesture) {
        return Messages.getString("mouse.set_to_default.desc");
    }
}
