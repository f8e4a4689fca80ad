package unnamed;

/**
 * One action bound to a key in a lookup table, with the conditions of its entry; entries sort by
 * action name.
 */
class ActionEntry implements Comparable {

    private final IndexedActionBase action;

    private final Condition[] conditions;

    ActionEntry(final IndexedActionBase action, final Condition[] conditions) {
        this.action = action;
        this.conditions = conditions;
    }

    public IndexedActionBase getAction() {
        return action;
    }

    public Condition[] getConditions() {
        return conditions;
    }

    @Override
    public int compareTo(final Object other) {
        return ShortcutMappingsDocument.NAME_COMPARATOR.compare(action, ((ActionEntry) other).action);
    }
}
