package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * The selected events of an editor, in the order they were selected, and the range of beats
 * last selected. One of them is the primary one (the one last pressed on); objects can be staged
 * and then added or made the selection. Selection, SelectionWriter, ActiveSelectionModel and
 * EventSource are its interfaces under the names the timeline uses; ObjectModel, Timebase and
 * Project are kinds of it.
 */
public class SelectionModel implements Selection, SelectionWriter, EventSource {

    private final List events = new ArrayList();

    private double rangeStart;

    private double rangeEnd;

    public List getSelectedEvents() {
        return Collections.unmodifiableList(events);
    }

    /**
     * Selects the events; with add, the events selected before stay selected.
     */
    public void select(final Collection selected, final boolean add) {
        if (!add) {
            events.clear();
        }
        for (final Object event : selected) {
            if (!events.contains(event)) {
                events.add(event);
            }
        }
    }

    public void selectRange(final double start, final double end) {
        rangeStart = start;
        rangeEnd = end;
    }

    public void clear() {
        events.clear();
    }

    // ---- the selection as the timeline's actions use it ----

    private final ObjectValue primary = new ObjectValue();

    private final List staged = new ArrayList();

    private final TimeEditor timeEditor = new TimeEditor();

    private final DragSelection dragSelection = new DragSelection();

    private Object source;

    /**
     * The selected objects, as they are now; getValue, and the selection that
     * selectedEventsProperty, getSelectedItems, getSelectedObjects and getSelection return, are
     * other names for them.
     */
    @Override
    public List getValue() {
        return new ArrayList(events);
    }

    public Selection selectedEventsProperty() {
        return this;
    }

    public Selection getSelectedItems() {
        return this;
    }

    public Selection getSelectedObjects() {
        return this;
    }

    @Override
    public Selection getSelection() {
        return this;
    }

    /**
     * The primary object: the value holds it, or null.
     */
    public ObjectValue eventKeyProperty() {
        return primary;
    }

    @Override
    public boolean contains(final Object object) {
        return events.contains(object);
    }

    public boolean isSelected(final CoreDataObject object) {
        return contains(object);
    }

    @Override
    public void add(final CoreDataObject object) {
        if (!events.contains(object)) {
            events.add(object);
        }
    }

    @Override
    public void addAll(final List objects) {
        select(objects, true);
    }

    @Override
    public void setPrimary(final CoreDataObject object) {
        primary.setValue(object);
    }

    /**
     * Removes the object from the selection, or adds it.
     */
    public void toggle(final Object object) {
        if (!events.remove(object)) {
            events.add(object);
        }
    }

    public void stage(final CoreDataObject object) {
        staged.add(object);
    }

    @Override
    public void stageOnly(final CoreDataObject object) {
        staged.clear();
        staged.add(object);
    }

    /**
     * Adds the staged objects to the selection; the last one staged becomes the primary one.
     */
    public void applyAdd() {
        apply(true);
    }

    @Override
    public void applyReplace() {
        apply(false);
    }

    private void apply(final boolean add) {
        select(staged, add);
        if (!staged.isEmpty()) {
            primary.setValue(staged.get(staged.size() - 1));
        }
        staged.clear();
    }

    /**
     * The kind of the selection: that of its primary object, else of its first; null when empty.
     */
    public SelectionKind getSelectionKind() {
        final Object key = primary.getValue() != null && events.contains(primary.getValue()) ? primary.getValue()
            : events.isEmpty() ? null : events.get(0);
        return key == null ? null : SelectionKinds.of(key);
    }

    /**
     * The handle of the selection's changes: committing it keeps the selection the edit made;
     * there is nothing more to do.
     */
    public EditHandle getEditHandle() {
        return () -> {
        };
    }

    @Override
    public TimeEditor getTimeEditor() {
        return timeEditor;
    }

    @Override
    public DragSelection getDragSelection() {
        return dragSelection;
    }

    @Override
    public Object getSource() {
        return source;
    }

    public void setSource(final Object holder) {
        source = holder;
    }

    /**
     * Makes the object the selection and its primary object.
     */
    public void select(final Object object) {
        select(java.util.Collections.singletonList(object), false);
        primary.setValue(object);
    }

    /**
     * The range of beats last selected.
     */
    public double getRangeStart() {
        return rangeStart;
    }

    public double getRangeEnd() {
        return rangeEnd;
    }
}
