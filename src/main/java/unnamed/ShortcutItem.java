package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.ramona.core.CoreNode;

/**
 * One action's item in a mappings document: the action, by id, and its shortcut entries, which the
 * item owns.
 */
public abstract class ShortcutItem extends CoreNode {

    String actionId;

    private IndexedActionBase action;

    private final List entries = new ArrayList();

    /**
     * The action; an item read from a file finds it by its id.
     */
    public IndexedActionBase getAction() {
        if (action == null && actionId != null) {
            action = IndexedActionBase.forId(actionId);
        }
        return action;
    }

    protected void setAction(final IndexedActionBase action) {
        this.action = action;
        actionId = action.getId();
    }

    public List getShortcutEntries() {
        return Collections.unmodifiableList(entries);
    }

    protected void addEntry(final ShortcutEntry entry) {
        entries.add(entry);
        adoptChild(((ItemType) getContextSource()).getShortcutType(), entry);
    }

    void setShortcutEntries(final List list) {
        for (final Object entry : entries) {
            releaseChild((CoreNode) entry);
        }
        entries.clear();
        for (final Object entry : list) {
            addEntry((ShortcutEntry) entry);
        }
    }
}
