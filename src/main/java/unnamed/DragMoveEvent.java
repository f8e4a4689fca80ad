package unnamed;

/**
 * A pointer move during a drag, with how far it moved since the previous event: up or down in pixels, and in
 * the units the drag works in (the pixels scaled to logical units, or what the drag made of them
 * when it adjusts the move speed). DragInput is another name for it.
 */
public class DragMoveEvent extends DragEvent implements DragInput {

    private final double pixelDeltaY;

    private double deltaX;

    private double deltaY;

    public DragMoveEvent(final double x, final double y, final double pixelDeltaY, final double deltaX, final double deltaY) {
        super(x, y);
        this.pixelDeltaY = pixelDeltaY;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }

    @Override
    public double getPixelDeltaY() {
        return pixelDeltaY;
    }

    @Override
    public double getDeltaX() {
        return deltaX;
    }

    @Override
    public double getDeltaY() {
        return deltaY;
    }

    /**
     * The vertical move in the drag's units; getDeltaY under the name some callers use.
     */
    public double getInteractionDelta() {
        return deltaY;
    }

    /**
     * Replaces the move in units with what a speed-adjusting drag made of it.
     */
    void adjust(final double newDeltaX, final double newDeltaY) {
        deltaX = newDeltaX;
        deltaY = newDeltaY;
    }
}
