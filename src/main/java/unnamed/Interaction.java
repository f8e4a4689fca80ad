package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.graphics.Graphics;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.windowing_system.CursorStyle;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.SystemCursors;

/**
 * A pointer interaction on a widget, most often a drag: the InteractionManager starts it on the
 * widget that owns it, hands it the drag's start, moves and end, and it ends by finishing or by
 * being cancelled. Then its end hooks run once and, if it is repeatable, it is reset to be started
 * again. MouseDrag, MouseAction, DragAction, InteractionAction and DragHandlerBase are other names
 * for it.
 *
 * Its files override the drag hooks under several names; each name here falls through to the
 * next, so that one override serves every caller: onDragStart, onPress, onBegin(event),
 * onMousePressed; onDragMove, onDrag, onMouseDragged, onUpdate; onDragEnd, onRelease,
 * onMouseReleased, which finishes.
 */
public class Interaction implements MouseDrag, MouseAction, DragAction {

    /**
     * The pointer, in the owner's coordinates.
     */
    protected DoublePoint pointer;

    /**
     * Set when the owner must be repainted after the event being handled.
     */
    protected boolean dirty;

    private Widget owner;

    private InteractionManager manager;

    private double pressX;

    private double pressY;

    private boolean ended;

    private boolean cancelled;

    /**
     * Starts the interaction on its owner at the press position, in the owner's coordinates.
     */
    void start(final InteractionManager startedBy, final Widget widget, final double x, final double y) {
        manager = startedBy;
        owner = widget;
        pressX = x;
        pressY = y;
        pointer = new DoublePoint(x, y);
        ended = false;
        cancelled = false;
        onBegin();
    }

    // ---- the owner and the pointer ----

    /**
     * The widget the interaction runs on; getWidget and getOwner are other names for it.
     */
    public Widget getHost() {
        return owner;
    }

    public Widget getWidget() {
        return owner;
    }

    public Widget getOwner() {
        return owner;
    }

    public double getMouseX() {
        return pointer.getX();
    }

    public double getMouseY() {
        return pointer.getY();
    }

    public double getPressX() {
        return pressX;
    }

    public double getPressY() {
        return pressY;
    }

    /**
     * How far the pointer is from where it was pressed.
     */
    public double getDragDistance() {
        return pointer.distanceTo(new DoublePoint(pressX, pressY));
    }

    public boolean isEnabled() {
        return true;
    }

    /**
     * Whether the interaction edits the document.
     */
    public boolean isEditable() {
        return false;
    }

    /**
     * Whether the interaction is reset to run again after it ends.
     */
    protected boolean isRepeatable() {
        return false;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isEnded() {
        return ended;
    }

    // ---- the drag ----

    public void onDragStart(final DragStartEvent event) {
        onPress(event);
    }

    public void onPress(final PressInput press) {
        onBegin((DragStartEvent) press);
    }

    protected void onBegin(final DragStartEvent event) {
        onMousePressed(event);
    }

    public void onDragMove(final DragMoveEvent event) {
        onDrag(event);
    }

    public void onDrag(final DragInput move) {
        onMouseDragged((DragMoveEvent) move);
    }

    public void onMouseDragged(final DragMoveEvent event) {
        onUpdate(event);
    }

    protected void onUpdate(final DragEvent event) {
    }

    /**
     * The release; unless a subclass keeps the interaction going, it finishes.
     */
    public void onDragEnd(final DragEndEvent event) {
        onRelease(event);
    }

    public void onRelease(final ReleaseInput release) {
        onMouseReleased((ReleaseEvent) release);
    }

    public void onMouseReleased(final ReleaseEvent release) {
        finish();
    }

    /**
     * Whether the interaction turns pointer moves into moves of its own: then each move's delta is
     * mouseDeltaX/Y of the move, limited by validateMouseX/Y.
     */
    protected boolean isAdjustingSpeed() {
        return wantsToAdjustMouseMoveSpeed();
    }

    protected boolean wantsToAdjustMouseMoveSpeed() {
        return false;
    }

    /**
     * Whether the pointer stays where it was pressed along that axis while the drag goes on; its
     * moves still count as deltas.
     */
    protected boolean wantsToKeepMouseCursorStillWhenMovingHorizontally() {
        return false;
    }

    protected boolean wantsToKeepMouseCursorStillWhenMovingVertically() {
        return false;
    }

    protected double mouseDeltaX(final DragMoveEvent event) {
        return calculateMouseMoveDeltaX(event);
    }

    protected double mouseDeltaY(final DragMoveEvent event) {
        return calculateMouseMoveDeltaY(event);
    }

    protected double calculateMouseMoveDeltaX(final DragInput move) {
        return move.getDeltaX();
    }

    protected double calculateMouseMoveDeltaY(final DragInput move) {
        return move.getDeltaY();
    }

    protected double validateMouseX(final double mouseUnits) {
        return validateMouseMoveX(mouseUnits);
    }

    protected double validateMouseY(final double mouseUnits) {
        return validateMouseMoveY(mouseUnits);
    }

    protected double validateMouseMoveX(final double mouseMoveX) {
        return mouseMoveX;
    }

    protected double validateMouseMoveY(final double mouseMoveY) {
        return mouseMoveY;
    }

    /**
     * The text shown beside the pointer while dragging, or null for none.
     */
    protected String getDragTooltip(final DragMoveEvent event) {
        return getDragTooltip((DragInput) event);
    }

    protected String getDragTooltip(final DragInput move) {
        return null;
    }

    // ---- the end ----

    /**
     * Ends the interaction as done; endInteraction is another name for it. Once ended, it does
     * nothing.
     */
    public void finish() {
        if (!ended) {
            onFinish();
            end();
        }
    }

    protected void endInteraction() {
        finish();
    }

    /**
     * Ends the interaction, undoing what it did; cancelEdit is another name for it. Once ended, it
     * does nothing.
     */
    public void cancel() {
        cancelEdit();
    }

    public void cancelEdit() {
        if (!ended) {
            cancelled = true;
            onCancel();
            end();
        }
    }

    private void end() {
        ended = true;
        onEditEnd();
        onEnd();
        cleanUp();
        if (manager != null) {
            manager.ended(this);
        }
        if (isRepeatable()) {
            reset();
        }
    }

    /**
     * Runs when the interaction starts.
     */
    protected void onBegin() {
    }

    protected void onFinish() {
    }

    public void onCancel() {
    }

    /**
     * Run in this order when the interaction ends, finished or cancelled.
     */
    protected void onEditEnd() {
    }

    protected void onEnd() {
    }

    protected void cleanUp() {
    }

    /**
     * Makes an ended interaction ready to start again.
     */
    protected void reset() {
        ended = false;
        cancelled = false;
        onReset();
    }

    protected void onReset() {
    }

    // ---- painting, over its owner ----

    /**
     * Whether the interaction paints over its owner; wantsToPaint and drawsOverlay are other names
     * for it.
     */
    public boolean wantsPaint() {
        return wantsToPaint();
    }

    public boolean wantsToPaint() {
        return drawsOverlay();
    }

    protected boolean drawsOverlay() {
        return false;
    }

    /**
     * Paints over the owner, in its coordinates; paint and draw are other names for it.
     */
    protected void paintContent(final GraphicsContext gc) {
        paint(gc);
    }

    protected void paint(final GraphicsContext gc) {
        if (gc instanceof Graphics) {
            paint((Graphics) gc);
        } else {
            draw(gc);
        }
    }

    protected void paint(final Graphics g) {
        draw(g);
    }

    public void draw(final GraphicsContext gc) {
    }

    /**
     * Whether the interaction paints a preview that follows the pointer; wantsToPaintPreview is
     * another name for it.
     */
    public boolean wantsPreview() {
        return wantsToPaintPreview();
    }

    protected boolean wantsToPaintPreview() {
        return false;
    }

    /**
     * Tells the preview the time of a move and how far the pointer is below the press.
     */
    protected void schedulePreview(final long now, final double mouseOffsetY) {
        schedulePreviewPaintUpdate(now, mouseOffsetY);
    }

    protected void schedulePreviewPaintUpdate(final long now, final double mouseOffsetY) {
    }

    protected void paintPreview(final GraphicsContext gc) {
    }

    // ---- the press: the button, the keys, and the hooks each has under two names ----

    private MouseButton button = MouseButton.SELECTION;

    private InputModifiers modifiers = InputModifiers.NONE;

    /**
     * Called by the manager before the drag starts: the widget, the button, the press position in
     * the widget and the keys held. init and onAttach are one hook; init passes on to onAttach.
     */
    public void init(final Widget widget, final MouseButton pressed, final double x, final double y, final Modifiers mods) {
        onAttach(widget, pressed, x, y, InputModifiers.of(mods));
    }

    public void onAttach(final Widget widget, final MouseButton pressed, final double x, final double y,
            final InputModifiers mods) {
        button = pressed;
        modifiers = mods;
    }

    public MouseButton getButton() {
        return button;
    }

    public InputModifiers getModifiers() {
        return modifiers;
    }

    /**
     * A press of the selection button is about to start the interaction; onLeftPress passes on to
     * willStartOnLeftPress.
     */
    protected void onLeftPress(final InputModifiers mods) {
        willStartOnLeftPress(mods);
    }

    protected void willStartOnLeftPress(final Modifiers mods) {
    }

    /**
     * The interaction a selection-button press started is over; onLeftPressCancel passes on to
     * willNoLongerStartOnLeftPress.
     */
    protected void onLeftPressCancel() {
        willNoLongerStartOnLeftPress();
    }

    protected void willNoLongerStartOnLeftPress() {
    }

    /**
     * A press: the one that started the interaction (from onBegin), or a later one while it keeps
     * going after a release and captures the mouse.
     */
    public void onMousePressed(final DragEvent press) {
    }

    /**
     * Whether presses go to the running interaction, which keeps going after a release, rather
     * than starting a new one.
     */
    public boolean capturesMouse() {
        return false;
    }

    public boolean handlesMouseRelease() {
        return true;
    }

    public boolean handlesPress() {
        return false;
    }

    /**
     * Whether no other interaction may run beside this one, and whether it keeps the pointer to
     * itself until it ends.
     */
    public boolean isExclusive() {
        return false;
    }

    public boolean isModal() {
        return false;
    }

    protected boolean allowsAutoScroll() {
        return false;
    }

    protected boolean isLocked() {
        return false;
    }

    public void dispose() {
    }

    /**
     * The object the interaction acts on, under its press; null if none.
     */
    public Object getCurrentObject() {
        return null;
    }

    // ---- text: each falls through its other names ----

    public String getDragDescription(final double x, final double y, final InputModifiers mods) {
        return getDragDescription(x, y, (Modifiers) mods);
    }

    public String getDragDescription(final double x, final double y, final Modifiers mods) {
        return null;
    }

    public String getDescription(final double x, final double y, final Modifiers mods) {
        return getDragDescription(x, y, mods);
    }

    protected String getTooltip(final InputModifiers mods) {
        return getTooltip((Modifiers) mods);
    }

    protected String getTooltip(final Modifiers mods) {
        return null;
    }

    public String getHoverTooltip(final double x, final double y, final InputModifiers mods) {
        return getTooltip(mods);
    }

    protected String getHelpText(final Modifiers mods) {
        return getTooltip(mods);
    }

    /**
     * Adds the modifier toggles of the drag to the help text; describeInteractions passes on to
     * collectDragToggles, which passes on to collectDragModifierToggles.
     */
    public void describeInteractions(final InteractionGroup group) {
        collectDragToggles(group);
    }

    public void collectDragToggles(final InteractionGroup group) {
        collectDragModifierToggles(group);
    }

    public void collectDragModifierToggles(final InteractionGroup group) {
    }

    // ---- cursors: before the press (hover), and while dragging ----

    public MouseCursorStyle getMouseCursorStyle(final double x, final double y, final InputModifiers mods) {
        return getCursorStyle(x, y, mods);
    }

    public MouseCursorStyle getMouseDragCursorStyle(final double x, final double y, final InputModifiers mods) {
        return getDragCursorStyle(x, y, mods);
    }

    public CursorStyle getCursorStyle(final double x, final double y, final Modifiers mods) {
        return SystemCursors.DEFAULT;
    }

    public CursorStyle getDragCursorStyle(final double x, final double y, final Modifiers mods) {
        return getCursorStyle(x, y, mods);
    }

    public CursorStyle getHoverCursorStyle(final double x, final double y, final Modifiers mods) {
        return getCursorStyle(x, y, mods);
    }
}
