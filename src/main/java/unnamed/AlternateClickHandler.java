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
}
