package unnamed;

import java.util.Collection;

/**
 * Something whose elements can be selected.
 */
public interface SelectionTarget {

    void select(Collection elements);
}
