package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * Runs the interactions of one widget tree: the active one gets the pointer's drag events, in its
 * owner's coordinates, until it ends. Positions given here are in the root's coordinates. An
 * interaction that keeps going after a release and captures the mouse gets the next press too.
 */
public final class InteractionManager {

    private Interaction active;

    private Widget owner;

    private double lastX;

    private double lastY;

    private MouseButton button = MouseButton.SELECTION;

    private InputModifiers modifiers = InputModifiers.NONE;

    private int clickCount = 1;

    private final InteractionDispatcher dispatcher = new InteractionDispatcher();

    /**
     * What tells the listeners of the window's input when drags start and end.
     */
    public InteractionDispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * The interaction that is running, or null.
     */
    public Interaction getActiveInteraction() {
        return active;
    }

    /**
     * Starts the interaction on its owner with a press of the selection button at (x, y), no keys
     * held.
     */
    public void start(final Interaction interaction, final Widget widget, final double x, final double y) {
        start(interaction, widget, MouseButton.SELECTION, x, y, InputModifiers.NONE, 1);
    }

    /**
     * Starts the interaction on its owner with a press at (x, y), ending the one that was
     * running. A disabled interaction is not started.
     */
    public void start(final Interaction interaction, final Widget widget, final MouseButton pressed, final double x,
            final double y, final Modifiers mods, final int clicks) {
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
        button = pressed;
        modifiers = InputModifiers.of(mods);
        clickCount = clicks;
        final DoublePoint local = widget.toLocal(x, y);
        interaction.init(widget, pressed, local.getX(), local.getY(), modifiers);
        interaction.start(this, widget, local.getX(), local.getY());
        if (pressed == MouseButton.SELECTION) {
            interaction.onLeftPress(modifiers);
        }
        widget.onInteractionStarted(interaction);
        dispatcher.dragStarted(interaction);
        final DragStartEvent event = new DragStartEvent(local.getX(), local.getY());
        event.with(pressed, modifiers, clicks);
        event.setTargetObject(interaction.getCurrentObject());
        interaction.onDragStart(event);
        handled(interaction);
    }

    /**
     * A press while an interaction keeps going after its release: it goes to the interaction if it
     * captures the mouse. Whether it did.
     */
    public boolean press(final MouseButton pressed, final double x, final double y, final Modifiers mods, final int clicks) {
        final Interaction interaction = active;
        if (interaction == null || !interaction.capturesMouse()) {
            return false;
        }
        lastX = x;
        lastY = y;
        modifiers = InputModifiers.of(mods);
        final DoublePoint local = owner.toLocal(x, y);
        final DragStartEvent event = new DragStartEvent(local.getX(), local.getY());
        event.with(pressed, modifiers, clicks);
        interaction.pointer = local;
        interaction.onMousePressed(event);
        handled(interaction);
        return true;
    }

    public void move(final double x, final double y) {
        move(x, y, modifiers);
    }

    /**
     * Moves the pointer to (x, y) while pressed. The move's delta is the pixels moved (one logical
     * unit each, see Widget); an interaction that adjusts the move speed makes its own of it. Along an axis where
     * the interaction keeps the pointer still, the position stays at the press.
     */
    public void move(final double x, final double y, final Modifiers mods) {
        final Interaction interaction = active;
        if (interaction == null) {
            return;
        }
        modifiers = InputModifiers.of(mods);
        final DoublePoint local = owner.toLocal(x, y);
        final double ex = interaction.wantsToKeepMouseCursorStillWhenMovingHorizontally() ? interaction.getPressX() : local.getX();
        final double ey = interaction.wantsToKeepMouseCursorStillWhenMovingVertically() ? interaction.getPressY() : local.getY();
        final double pixelDeltaY = y - lastY;
        final DragMoveEvent event = new DragMoveEvent(ex, ey, pixelDeltaY, x - lastX, pixelDeltaY);
        event.with(button, modifiers, clickCount);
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

    public void release(final double x, final double y) {
        release(x, y, modifiers);
    }

    /**
     * Releases the pointer at (x, y). The interaction ends unless it keeps going (see Interaction).
     */
    public void release(final double x, final double y, final Modifiers mods) {
        final Interaction interaction = active;
        if (interaction == null) {
            return;
        }
        modifiers = InputModifiers.of(mods);
        final DoublePoint local = owner.toLocal(x, y);
        interaction.pointer = local;
        final DragEndEvent event = new DragEndEvent(local.getX(), local.getY());
        event.with(button, modifiers, clickCount);
        event.setEventDrag(interaction.getCurrentObject() != null);
        interaction.onDragEnd(event);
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
            if (button == MouseButton.SELECTION) {
                interaction.onLeftPressCancel();
            }
            widget.onInteractionEnded(interaction);
            dispatcher.dragEnded(interaction, interaction.isCancelled());
            widget.repaint();
        }
    }
}
