package unnamed;

import java.util.List;

/**
 * What a window asks of the keyboard shortcut mappings: the actions a key press runs.
 */
public interface ShortcutMappingsContract {

    List findActions(KeyPressedEvent event, List context);
}
