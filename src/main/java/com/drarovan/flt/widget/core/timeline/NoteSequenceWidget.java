package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.interaction.AdjustNoteVelocityDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.PencilVelocityDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.SelectionEventDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.ItemRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NoteHitFinder;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.CoreDataObject;

import unnamed.ClipCollector;
import unnamed.DragAction;
import unnamed.EditorContext;
import unnamed.EventSource;
import unnamed.InstrumentNote;
import unnamed.MathUtil;
import unnamed.Modifiers;
import unnamed.MouseButton;
import unnamed.NoteData;
import unnamed.NoteEditor;
import unnamed.NoteStrokeGenerator;
import unnamed.PitchSettings;
import unnamed.RenderScope;
import unnamed.RenderedItem;
import unnamed.SelectionModel;
import unnamed.ValueRange;

/**
 * The piano roll of the notes the editor edits (see TimelineSettings.setNotes), with their
 * velocities drawn behind them from the bottom (the whole height is velocity 1).
 *
 * With the select tool, a drag of a note changes the velocities of the selected notes (see
 * AdjustNoteVelocityDragAction), a drag elsewhere selects with a rubber band; the draw tool draws
 * velocities with the velocity pencil; the context menu deletes the notes under the pointer, or
 * draws one.
 */
public class NoteSequenceWidget extends NoteEditorLayer {

    private final NoteStrokeGenerator strokes = new NoteStrokeGenerator(this);

    private NoteEditor editor;

    public static NoteSequenceWidget create(final EditorContext context) {
        final NoteSequenceWidget widget = new NoteSequenceWidget();
        final NoteData notes = context instanceof TimelineSettings ? ((TimelineSettings) context).getNotes() : null;
        widget.showNotes(context, notes != null ? notes : new NoteData());
        return widget;
    }

    protected NoteSequenceWidget() {
    }

    /**
     * Edits the notes.
     */
    public void showNotes(final EditorContext context, final NoteData notes) {
        bindNoteData(context, notes, true);
        final SelectionModel selection = new SelectionModel();
        selection.setSource(notes);
        editor = new NoteEditor(notes, selection);
        repaint();
    }

    @Override
    public NoteEditor getEditor() {
        return editor;
    }

    /**
     * The notes with their selection.
     */
    public EventSource getEventSource() {
        return editor.getSelection();
    }

    public NoteStrokeGenerator getStrokeGenerator() {
        return strokes;
    }

    @Override
    public long getPreferredHeight() {
        return scale(160L);
    }

    /**
     * The pitches fill the height.
     */
    @Override
    protected void layout() {
        if (getHeight() > 0L) {
            setRowHeight(getHeight());
            onPitchSettingsChanged(new PitchSettings(getPitchScale()));
        }
    }

    @Override
    protected void setBaseRowHeight(final double height) {
        if (height != baseRowHeight) {
            super.setBaseRowHeight(height);
        }
    }

    // ---- velocities ----

    /**
     * Velocities: 0..1.
     */
    @Override
    public ValueRange getValueRange() {
        return new ValueRange(0.0, 1.0);
    }

    /**
     * The velocity at the height: 1 at the top, 0 at the bottom.
     */
    public double velocityAt(final double y) {
        return MathUtil.clamp(1.0 - y / getHeight(), 0.0, 1.0);
    }

    // ---- the items ----

    @Override
    protected void visitNotes(final ItemRenderer renderer, final double start, final double end, final ClipCollector collector,
            final boolean selected, final boolean hovered) {
        getNoteData().visit(renderer, start, end, RenderScope.all(), collector, selected, hovered);
    }

    @Override
    protected void visitLane(final ItemRenderer renderer, final String laneId, final double start, final double end,
            final boolean highlighted, final ClipCollector collector) {
        for (final Object o : getNoteData().getNotes()) {
            final InstrumentNote note = (InstrumentNote) o;
            if (note.getPosition() <= end && note.getEnd() >= start && collector.accepts(note)) {
                for (final Object point : note.getExpressions()) {
                    renderer.render(point);
                }
            }
        }
    }

    // ---- the tools ----

    /**
     * A drag of a note adjusts the velocities of the selected notes, selecting it first.
     */
    @Override
    protected DragAction createNoteDrag(final DoublePoint point, final Modifiers modifiers, final NoteEditor noteEditor,
            final NoteHitFinder hit, final RenderedItem item, final GraphicsContext graphics, final Bounds area, final double start,
            final double end) {
        return new SelectionEventDragAction(this, (CoreDataObject) item.getItem(),
            new AdjustNoteVelocityDragAction(this), point, noteEditor.getSelection(), true);
    }

    /**
     * The draw tool draws velocities.
     */
    @Override
    protected DragAction createSecondaryDrag(final MouseButton button, final DoublePoint point, final Modifiers modifiers,
            final double start, final double end, final GraphicsContext graphics, final Bounds area) {
        return button == MouseButton.SELECTION ? new PencilVelocityDragAction(getContext()) : null;
    }

    @Override
    protected boolean isExpressionEditing() {
        return super.isExpressionEditing();
    }
}
