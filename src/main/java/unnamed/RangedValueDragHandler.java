package unnamed;

/**
 * Dragging a ranged value control up or down: the value moves from where it was at the press by
 * the drag's height over 200 pixels for the whole range, and is stored as one value edit.
 */
class RangedValueDragHandler extends DragHandler {

    private static final long RANGE_PIXELS = 200L;

    private final RangedValueControl control;

    private final Widget host;

    private double startNormalized;

    RangedValueDragHandler(final RangedValueControl control, final Widget host) {
        this.control = control;
        this.host = host;
    }

    @Override
    protected void onBegin(final DragStartEvent event) {
        startNormalized = control.getNormalizedValue();
        control.beginValueEdit(true);
    }

    @Override
    protected void onUpdate(final DragEvent event) {
        control.setNormalizedValue(startNormalized + (getPressY() - event.getY()) / host.scale(RANGE_PIXELS));
    }

    @Override
    public String getDragDescription(final double x, final double y, final Modifiers mods) {
        return Messages.get("mouse.adjust_value.desc");
    }

    @Override
    protected void onEnd() {
        control.endValueEdit(true);
    }
}
