package unnamed;

import java.util.Collection;

/**
 * Collects the lanes that inputs of a clip edit stand for.
 */
public interface ClipCollector {

    void collect(Object input, Collection lanes);
}
