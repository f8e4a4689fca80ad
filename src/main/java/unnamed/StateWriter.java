package unnamed;

/**
 * Takes the entries of a written state: a reference by name and index under two keys.
 */
public interface StateWriter {

    void writeEntry(String nameKey, String indexKey, String name, int index);
}
