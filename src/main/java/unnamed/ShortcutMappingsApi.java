package unnamed;

import java.util.List;

/**
 * The items of a mappings document, one per action.
 */
public interface ShortcutMappingsApi {

    List getAll();

    ShortcutItem getItemAt(int i);

    /**
     * The action's item, or null.
     */
    ShortcutItem findItem(IndexedActionBase action);

    ShortcutItem getItem(IndexedActionBase action);
}
