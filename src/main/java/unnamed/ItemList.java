package unnamed;

import java.util.List;

/**
 * A list of items (the metadata library's lists, the values an indexed display chooses from).
 */
public interface ItemList {

    List getItems();

    default int size() {
        return getItems().size();
    }

    default Object get(final int index) {
        return getItems().get(index);
    }
}
