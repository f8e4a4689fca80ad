package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreSession;
import com.drarovan.ramona.core.DelayedRunner;

/**
 * The session over one arrangement document: its root node, its undo history and the preview
 * edit that is active.
 *
 * An undo step (see UndoStep) records every change the model makes between its begin and end;
 * undo puts the recorded values back, newest first. Steps opened inside an open step join it. A
 * preview edit (ActiveEdit) changes the model outside the history: release takes its changes
 * back, flushPending keeps them as a step of their own (none when they changed nothing).
 */
public class EditSession extends CoreSession {

    /**
     * One step of the history.
     */
    private static final class Entry {

        final String name;

        final List changes;

        final Object mergeKey;

        long time;

        Entry(final String name, final List changes, final Object mergeKey) {
            this.name = name;
            this.changes = changes;
            this.mergeKey = mergeKey;
        }
    }

    private final Arrangement document;

    private final List history = new ArrayList();

    /**
     * The changes of each recording that is open, the outermost first.
     */
    private final List open = new ArrayList();

    private int depth;

    private String stepName;

    private ActiveEdit edit;

    private final ObjectValue changed = new ObjectValue(0);

    protected EditSession() {
        this(new Arrangement());
    }

    public EditSession(final Arrangement document) {
        this.document = document;
        adoptChild(null, document);
    }

    /**
     * A session over a new empty document.
     */
    public static EditSession newDocument() {
        return new EditSession(new Arrangement());
    }

    public Arrangement getDocument() {
        return document;
    }

    /**
     * Its value changes after each change the session records or takes back, for the views of
     * the document.
     */
    public ObjectValue getChanged() {
        return changed;
    }

    // ---- recording ----

    private List current() {
        return (List) open.get(open.size() - 1);
    }

    private void flush() {
        final List changes = CoreNode.endRecording();
        if (changes != null) {
            current().addAll(changes);
        }
    }

    private void openRecording() {
        if (!open.isEmpty()) {
            flush();
        }
        open.add(new ArrayList());
        CoreNode.beginRecording();
    }

    /**
     * The changes of the innermost recording, which closes; they also count for the recording
     * around it.
     */
    private List closeRecording() {
        flush();
        final List changes = (List) open.remove(open.size() - 1);
        if (!open.isEmpty()) {
            current().addAll(changes);
            CoreNode.beginRecording();
        }
        changed.setValue((Integer) changed.getValue() + 1);
        return changes;
    }

    /**
     * Runs the action and returns the changes it made, oldest first.
     */
    List record(final Runnable action) {
        final List changes;
        openRecording();
        try {
            action.run();
        } finally {
            changes = closeRecording();
        }
        return changes;
    }

    /**
     * Puts back the values the changes replaced, newest first.
     */
    void restore(final List changes) {
        for (int i = changes.size() - 1; i >= 0; i--) {
            final Object[] change = (Object[]) changes.get(i);
            ((CoreNode) change[1]).restoreValue(change[0], change[2]);
        }
        changed.setValue((Integer) changed.getValue() + 1);
    }

    // ---- undo steps ----

    /**
     * Opens a step; inside an open step, the new one joins it.
     */
    public void beginStep(final String name) {
        if (depth++ == 0) {
            stepName = name;
            openRecording();
        }
    }

    /**
     * Closes a step; closing the outermost one adds it to the history, when it changed anything.
     */
    public void endStep() {
        endStep(null, null);
    }

    private void endStep(final Object mergeKey, final DelayedRunner merge) {
        assert DebugAssert.check(depth > 0);
        if (--depth > 0) {
            return;
        }
        final List changes = closeRecording();
        if (changes.isEmpty()) {
            return;
        }
        final long now = System.currentTimeMillis();
        final Entry last = history.isEmpty() ? null : (Entry) history.get(history.size() - 1);
        if (merge != null && last != null && mergeKey.equals(last.mergeKey) && now - last.time <= merge.getDelay()) {
            last.changes.addAll(changes);
        } else {
            history.add(new Entry(stepName, changes, mergeKey));
        }
        ((Entry) history.get(history.size() - 1)).time = now;
    }

    /**
     * Runs the action as one undo step when the check holds.
     */
    public void execute(final String name, final BooleanSupplier check, final Runnable action) {
        execute(name, check, action, null, null);
    }

    /**
     * Runs the action as one undo step when the check holds; a step that follows the runner
     * owner's last step in the same scope within the runner's delay joins that step.
     */
    public void execute(final String name, final BooleanSupplier check, final Runnable action, final Object scope,
            final DelayedRunner merge) {
        if (!check.getAsBoolean()) {
            return;
        }
        beginStep(name);
        try {
            action.run();
        } finally {
            endStep(merge == null ? null : Arrays.asList(scope, merge.getOwner()), merge);
        }
    }

    public void runUndoable(final String name, final Runnable action) {
        execute(name, () -> true, action);
    }

    /**
     * Whether there is a step to take back, with no step open.
     */
    public boolean canUndo() {
        return depth == 0 && !history.isEmpty();
    }

    /**
     * Takes back the newest step of the history; an active preview edit is released first.
     */
    public void undo() {
        assert DebugAssert.check(canUndo());
        release();
        restore(((Entry) history.remove(history.size() - 1)).changes);
    }

    // ---- preview edits ----

    public ActiveEdit getEdit() {
        return edit;
    }

    /**
     * Makes the edit the active one; an other active edit is released first.
     */
    public void setEdit(final ActiveEdit activeEdit) {
        if (edit != activeEdit) {
            release();
        }
        edit = activeEdit;
    }

    /**
     * Takes back the changes of the active edit and ends it.
     */
    public void release() {
        if (edit != null) {
            edit.revert();
            edit = null;
        }
    }

    /**
     * Keeps the changes of the active edit as a step of the history, when it changed anything,
     * and ends it.
     */
    public void flushPending() {
        if (edit != null) {
            if (!edit.getChanges().isEmpty()) {
                history.add(new Entry(edit.getName(), edit.getChanges(), null));
            }
            edit = null;
        }
    }

    public EditOperation getCurrentOperation() {
        return edit instanceof EditOperation ? (EditOperation) edit : null;
    }

    public void beginOperation(final EditOperation operation) {
        setEdit(operation);
    }
}
