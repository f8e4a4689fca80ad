/*
 * Keeps two key-binding tables for one document and one windowing system: primary is built from
 * non-root entries and secondary from root entries. Each table maps a KeyBinding to a list of
 * ActionEntry objects kept in sorted order. lookup calls refresh first, so the tables are rebuilt
 * lazily after invalidate. It then matches the alternative key in the secondary table and falls
 * back to the main key in the primary table.
 */
package unnamed;

import com.drarovan.windowing_system.WindowingSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ShortcutLookup
{
    protected ShortcutLookup(
            final ShortcutMappingsDocument session, final WindowingSystem windowSystem)
    {
        owner = session;
        this.windowSystem = windowSystem;
    }


    public void invalidate()
    {
        // Clearing the flag makes the next refresh rebuild both tables; the flag is true only
        // while the tables are current.
        dirty = false;
    }


    public List lookup(final KeyType key, KeyModifiers modifiers, boolean enabledOnly,
            final KeyType altKey, final List context)
    {
        refresh();
        assert Checks.check(modifiers != null);

        List actions = null;

        List conditionalActions;
        if (altKey != null) {
            conditionalActions = (List) secondary.get(new KeyBinding(altKey, modifiers));
            if (conditionalActions != null) {
                actions = new ArrayList(conditionalActions.size());
                for (ActionEntry entry : (List<ActionEntry>)conditionalActions) {
                    if (enabledOnly && !(entry.getAction().isEnabled())) {
                        continue;
                    }
                    if (Condition.matches(entry.getConditions(), context)) {
                        actions.add(entry.getAction());
                    }
                }
            }
        }

        // Falls back when altKey yielded nothing that passed the filters. For example, if every
        // entry in the altKey bucket is disabled, actions is left empty and key is tried in the
        // primary table.
        if ((actions == null || actions.isEmpty()) && key != null) {
            conditionalActions = (List) primary.get(new KeyBinding(key, modifiers));
            if (conditionalActions != null) {
                actions = new ArrayList(conditionalActions.size());
                for (ActionEntry entry : (List<ActionEntry>)conditionalActions) {
                    if (enabledOnly && !entry.getAction().isEnabled()) {
                        continue;
                    }
                    if (Condition.matches(entry.getConditions(), context)) {
                        actions.add(entry.getAction());
                    }
                }
            }
        }

        // Returns the shared immutable Collections.EMPTY_LIST when nothing matched, so callers
        // must not add to the result.
        return (actions == null || actions.isEmpty()) ? Collections.EMPTY_LIST : actions;
    }


    public void refresh()
    {
        if (!dirty) {
            dirty = true;
            // Non-root entries go to primary and root entries go to secondary.
            rebuild(primary, false);
            rebuild(secondary, true);
        }
    }


    private void rebuild(final Map map, final boolean root)
    {
        assert Checks.check(windowSystem != null);
        map.clear();

        final ConditionType ctx = ConditionType.forWindowSystem(windowSystem);
        final List contexts = Collections.singletonList(ctx);

        for (KeyboardShortcut mappings : (List<KeyboardShortcut>) owner.getAll()) {
            IndexedActionBase provider = mappings.getAction();

            for (ShortcutEntry entry : (List<ShortcutEntry>) mappings.getShortcutEntries()) {
                if (entry.isExcluded(windowSystem)) {
                    continue;
                }

                // Keeps only entries whose root flag matches the table being rebuilt and whose
                // conditions fit the window-system context.
                if ((entry.isRoot() != root) || !ctx.matches(entry.getConditions())) {
                    continue;
                }

                mappings.register(contexts);

                final KeyType k = entry.getKey();
                final KeyModifiers m = entry.getModifiers(windowSystem);
                final KeyBinding binding = new KeyBinding(k, m);

                // Buckets are found by a newly built KeyBinding, so grouping depends on
                // KeyBinding's equals and hashCode.
                List bucket = (List) map.get(binding);
                if (bucket == null) {
                    bucket = new ArrayList(4);
                    map.put(binding, bucket);
                }

                Condition[] conditions = entry.getConditions();

                assert Checks.check(EventFilter.isSorted(bucket));
                final ActionEntry e = new ActionEntry(provider, conditions);
                // Sorted insert: a miss returns -(insertion point) - 1, so -3 becomes index 2,
                // while a hit inserts at the index found.
                int index = Collections.binarySearch(bucket, e);
                if (index < 0) {
                    index = -index - 1;
                }
                bucket.add(index, e);
                assert Checks.check(EventFilter.isSorted(bucket));
            }
        }
    }


    private final Map primary = new HashMap();

    private final Map secondary = new HashMap();

    private final ShortcutMappingsDocument owner;

    private final WindowingSystem windowSystem;

    private boolean dirty;

}
