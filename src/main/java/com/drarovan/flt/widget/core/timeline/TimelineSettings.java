package com.drarovan.flt.widget.core.timeline;

import com.drarovan.windowing_system.WindowingSystem;

import unnamed.Clip;
import unnamed.DebugAssert;
import unnamed.EditActions;
import unnamed.EditSession;
import unnamed.EditableLane;
import unnamed.EditorContext;
import unnamed.EventEditor;
import unnamed.IndexedActionBase;
import unnamed.InteractionDispatcher;
import unnamed.KeyMode;
import unnamed.KeyModifiers;
import unnamed.KeyPressedEvent;
import unnamed.Keys;
import unnamed.ListenerHost;
import unnamed.NoteData;
import unnamed.ObjectValue;
import unnamed.ParameterSource;
import unnamed.PlaybackController;
import unnamed.Project;
import unnamed.RootPanel;
import unnamed.Session;
import unnamed.ShortcutMappingsDocument;
import unnamed.TimelineData;
import unnamed.Widget;
import unnamed.WidgetParent;
import unnamed.LayoutListener;

/**
 * The timeline editor: its lanes, stacked top to bottom, over one document, and what they share,
 * which each lane finds in it as its ancestor: the time axis (TimelineData) with its snap grid,
 * the project (the document's session and the selection), the tool presses use, the event editor
 * of the drags, the grid overlay, whether the document may be edited, and the notes the piano
 * roll edits: those of the instrument clip last selected (made the primary selected object), while
 * the document holds it.
 *
 * The tools are chosen by their actions (select, draw, erase, move: keys S, D, E and M by
 * default); undo (the platform's primary modifier with Z by default) takes back the session's
 * last step; key X turns the editing of the notes' expressions on and off. A tool key held
 * while dragging, or held long, chooses the tool only until it is
 * released (see ClickOrDragTracker).
 */
public class TimelineSettings extends Widget implements EditorContext, ParameterSource, Session, ListenerHost, WidgetParent, unnamed.Environment {

    /**
     * The actions that choose the tools, in tool order.
     */
    public static final IndexedActionBase[] TOOL_ACTIONS = { new IndexedActionBase("tool.select", null, true),
        new IndexedActionBase("tool.draw", null, true), new IndexedActionBase("tool.erase", null, true),
        new IndexedActionBase("tool.move", null, true) };

    private static final String[] TOOL_KEYS = { "S", "D", "E", "M" };

    /**
     * The action that turns the editing of the notes' expressions in the piano roll on and off
     * (key X by default).
     */
    public static final IndexedActionBase EXPRESSION_EDITING_ACTION = new IndexedActionBase("note.expression_editing", null, true);

    private final Project project;

    private final TimelineData data = new TimelineData();

    private final EventEditor eventEditor = new EventEditor();

    private final GridOverlay gridOverlay = new GridOverlay();

    private final FollowMode followMode = new FollowMode();

    private boolean editable = true;

    private int tool;

    private NoteData notes;

    private Clip clip;

    private boolean automationVisible;

    private boolean expressionEditing;

    private boolean followSelection;

    private boolean compact;

    private final java.util.List layoutListeners = new java.util.ArrayList();

    public TimelineSettings(final EditSession session) {
        project = new Project(session);
        for (int i = 0; i < TOOL_ACTIONS.length; i++) {
            final int index = i;
            addAction(TOOL_ACTIONS[i], () -> chooseTool(index));
        }
        addAction(EditActions.UNDO, () -> {
            if (getSession().canUndo()) {
                getSession().undo();
                repaint();
            }
        });
        addAction(EXPRESSION_EDITING_ACTION, () -> setExpressionEditingEnabled(!expressionEditing));
        project.eventKeyProperty().addListener(primary -> {
            if (primary.getValue() instanceof Clip) {
                editClip((Clip) primary.getValue());
            }
        });
        session.getChanged().addListener(changed -> followClip());
    }

    /**
     * The editor over the session's document with its lanes: the cue-marker ruler, the arranger,
     * the beat markers, the top-level automation, the piano roll and, shown once an instrument
     * clip is selected, that clip's expression lane.
     */
    public static TimelineSettings create(final EditSession session) {
        final TimelineSettings editor = new TimelineSettings(session);
        editor.addLane(CueMarkerLane.create(editor, false));
        editor.addLane(ArrangerWidget.create(editor));
        editor.addLane(BeatMarkerWidget.create(false, editor));
        editor.addLane(TopLevelAutomationTimeline.create(editor));
        editor.addLane(NoteSequenceWidget.create(editor));
        final ClipExpressionLane expressions = ClipExpressionLane.create(true, editor, KeyMode.NONE);
        expressions.setVisible(false);
        editor.addLane(expressions);
        return editor;
    }

    /**
     * Binds the keys of the tool actions, of the expression editing, of the arranger's actions, and
     * undo to the platform's primary modifier with Z, in the shortcut mappings.
     */
    public static void assignDefaultShortcuts(final ShortcutMappingsDocument mappings) {
        for (int i = 0; i < TOOL_ACTIONS.length; i++) {
            mappings.assign(TOOL_ACTIONS[i], KeyModifiers.NONE, Keys.forName(TOOL_KEYS[i]));
        }
        mappings.assign(EditActions.UNDO, WindowingSystem.getInstance().getPlatformModifiers(), Keys.forName("Z"));
        mappings.assign(EXPRESSION_EDITING_ACTION, KeyModifiers.NONE, Keys.forName("X"));
        ArrangerWidget.assignDefaultShortcuts(mappings);
    }

    /**
     * Adds the lane below the others.
     */
    public void addLane(final Widget lane) {
        addChild(lane);
    }

    /**
     * The lane of the class, or null.
     */
    public Widget getLane(final Class type) {
        for (final Object child : getChildren()) {
            if (type.isInstance(child)) {
                return (Widget) child;
            }
        }
        return null;
    }

    /**
     * Stacks the lanes, each at its preferred height, full width; the last takes the height left,
     * a hidden one none.
     */
    @Override
    protected void layout() {
        long top = 0L;
        for (int i = 0; i < getChildren().size(); i++) {
            final Widget lane = (Widget) getChildren().get(i);
            final long height = !lane.isVisible() ? 0L
                : i == getChildren().size() - 1 ? Math.max(lane.getPreferredHeight(), getHeight() - top) : lane.getPreferredHeight();
            lane.setBounds(0L, top, getWidth(), height);
            top += height;
        }
    }

    // ---- what the lanes share ----

    @Override
    public TimelineData getTimelineData() {
        return data;
    }

    @Override
    public Project getProject() {
        return project;
    }

    public EditSession getSession() {
        return project.getSession();
    }

    @Override
    public EventEditor getEventEditor() {
        return eventEditor;
    }

    @Override
    public GridOverlay getGridOverlay() {
        return gridOverlay;
    }

    public FollowMode getFollowMode() {
        return followMode;
    }

    @Override
    public PlaybackController getPlaybackController() {
        return project.getModel().getTransport();
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * The preferences the editor follows: the windowing system's (its double-click time).
     */
    public WindowingSystem getPreferences() {
        return WindowingSystem.getInstance();
    }

    public void setEditable(final boolean value) {
        editable = value;
    }

    @Override
    public ObjectValue getListenable() {
        return data.getChanged();
    }

    // ---- the piano roll's notes ----

    /**
     * A change the lanes make (a context menu entry chosen) is a step of the session's history.
     */
    @Override
    public void runEdit(final String name, final Runnable change) {
        getSession().runUndoable(name, change);
    }

    /**
     * Makes the piano roll edit the notes (of an instrument clip of the document); null for none.
     */
    public void setNotes(final NoteData edited) {
        notes = edited;
        final NoteSequenceWidget roll = (NoteSequenceWidget) getLane(NoteSequenceWidget.class);
        if (roll != null) {
            roll.showNotes(this, edited != null ? edited : new NoteData());
        }
    }

    /**
     * Makes the piano roll edit the clip's notes, and the expression lane its expression: the
     * instrument clip last selected in the arranger.
     */
    private void editClip(final Clip selected) {
        clip = selected;
        setNotes(clip.getNotes());
        final ClipExpressionLane expressions = (ClipExpressionLane) getLane(ClipExpressionLane.class);
        expressions.setClip(clip);
        expressions.setVisible(true);
    }

    /**
     * After a change of the document: once the clip last selected has left it (erased, its split
     * undone, a range deleted over it), the piano roll and the expression lane leave it, and take
     * it again when it comes back.
     */
    private void followClip() {
        final boolean held = clip != null && clip.getAncestor(EditSession.class) == getSession();
        if (held == (notes == null)) {
            setNotes(held ? clip.getNotes() : null);
            getLane(ClipExpressionLane.class).setVisible(held);
        }
    }

    public NoteData getNotes() {
        return notes;
    }

    @Override
    public EditableLane getNoteLane() {
        return notes;
    }

    @Override
    public EditableLane getAutomationLane() {
        return project.getModel().getAutomation();
    }

    @Override
    public boolean isAutomationVisible() {
        return automationVisible;
    }

    // ---- the tool ----

    @Override
    public ParameterSource getTool() {
        return this;
    }

    @Override
    public ParameterSource getSelection() {
        return this;
    }

    @Override
    public boolean isSelectMode() {
        return tool == 0;
    }

    @Override
    public boolean isDrawMode() {
        return tool == 1;
    }

    @Override
    public boolean isEraseMode() {
        return tool == 2;
    }

    @Override
    public boolean isMoveMode() {
        return tool == 3;
    }

    @Override
    public void select(final int index) {
        assert DebugAssert.check(index >= 0 && index < TOOL_ACTIONS.length);
        tool = index;
        repaint();
    }

    /**
     * Chooses the tool by its key: from a key press, a tracker follows the key so that holding it
     * through a drag, or long, chooses the tool before only until it is released.
     */
    private void chooseTool(final int index) {
        final int before = tool;
        select(index);
        final RootPanel root = getRootPanel();
        final KeyPressedEvent press = root == null ? null : root.getKeyPress();
        if (press != null && before != index) {
            final InteractionDispatcher dispatcher = root.getInteractionManager().getDispatcher();
            dispatcher.addListener(new ClickOrDragTracker(dispatcher, this, press, before));
        }
    }

    // ---- the piano roll's settings ----

    public boolean isExpressionEditingEnabled() {
        return expressionEditing;
    }

    public void setExpressionEditingEnabled(final boolean value) {
        expressionEditing = value;
        repaint();
    }

    /**
     * Whether a note hovered in the piano roll becomes the one its modulation editor edits.
     */
    public boolean isFollowSelection() {
        return followSelection;
    }

    public boolean isCompact() {
        return compact;
    }

    /**
     * The mode the piano roll's rubber band selects in: the tool.
     */
    public ParameterSource getSelectionMode() {
        return this;
    }

    public void addLayoutListener(final LayoutListener listener) {
        layoutListeners.add(listener);
    }

    public void removeLayoutListener(final LayoutListener listener) {
        layoutListeners.remove(listener);
    }

    /**
     * Centres the piano rolls on the pitch: tells the layout listeners.
     */
    public void centerOn(final double base, final double trackHeight, final Object track, final String laneId, final int pitch) {
        for (final Object listener : new java.util.ArrayList(layoutListeners)) {
            ((LayoutListener) listener).layoutChanged(this);
        }
    }
}
