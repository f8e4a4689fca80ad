package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * Runs the interactions of one widget tree: the active one gets the pointer's drag events, in its
 * owner's coordinates, until it ends. Positions given here are in the root's coordinates.
 */
public final class InteractionManager {

    private Interaction active;

    private Widget owner;

    private double lastX;

    private double lastY;

    /**
     * The interaction that is running, or null.
     */
    public Interaction getActiveInteraction() {
        return active;
    }

    /**
     * Starts the interaction on its owner with a press at (x, y), ending the one that was
     * running. A disabled interaction is not started.
     */
    public void start(final Interaction interaction, final Widget widget, final double x, final double y) {
        if (active != null) {
            active.finish();
        }
        if (!interaction.isEnabled()) {
            return;
        }
        active = interaction;
        owner = widget;
        lastX = x;
        lastY = y;
        final DoublePoint local = widget.toLocal(x, y);
        interaction.start(this, widget, local.getX(), local.getY());
        widget.onInteractionStarted(interaction);
        interaction.onDragStart(new DragStartEvent(local.getX(), local.getY()));
        handled(interaction);
    }

    /**
     * Moves the pointer to (x, y) while pressed. The move's delta is the pixels moved (one logical
     * unit each, see Widget); an interaction that adjusts the move speed makes its own of it. Along an axis where
     * the interaction keeps the pointer still, the position stays at the press.
     */
    public void move(final double x, final double y) {
        final Interaction interaction = active;
        if (interaction == null) {
            return;
        }
        final DoublePoint local = owner.toLocal(x, y);
        final double ex = interaction.wantsToKeepMouseCursorStillWhenMovingHorizontally() ? interaction.getPressX() : local.getX();
        final double ey = interaction.wantsToKeepMouseCursorStillWhenMovingVertically() ? interaction.getPressY() : local.getY();
        final double pixelDeltaY = y - lastY;
        final DragMoveEvent event = new DragMoveEvent(ex, ey, pixelDeltaY, x - lastX, pixelDeltaY);
        lastX = x;
        lastY = y;
        if (interaction.isAdjustingSpeed()) {
            event.adjust(interaction.validateMouseX(interaction.mouseDeltaX(event)),
                interaction.validateMouseY(interaction.mouseDeltaY(event)));
        }
        interaction.pointer = event.getPoint();
        interaction.onDragMove(event);
        if (!interaction.isEnded() && interaction.wantsPreview()) {
            interaction.schedulePreview(System.currentTimeMillis(), event.getY() - interaction.getPressY());
        }
        handled(interaction);
    }

    /**
     * Releases the pointer at (x, y).
     */
    public void release(final double x, final double y) {
        final Interaction interaction = active;
        if (interaction == null) {
            return;
        }
        final DoublePoint local = owner.toLocal(x, y);
        interaction.pointer = local;
        interaction.onDragEnd(new DragEndEvent(local.getX(), local.getY()));
        handled(interaction);
    }

    /**
     * Cancels the running interaction.
     */
    public void cancel() {
        if (active != null) {
            active.cancel();
        }
    }

    private void handled(final Interaction interaction) {
        if (interaction.dirty || interaction.wantsPaint() || interaction.wantsPreview()) {
            interaction.dirty = false;
            interaction.getOwner().repaint();
        }
    }

    /**
     * Called by an interaction when it ends.
     */
    void ended(final Interaction interaction) {
        if (interaction == active) {
            final Widget widget = owner;
            active = null;
            owner = null;
            widget.onInteractionEnded(interaction);
            widget.repaint();
        }
    }
}
