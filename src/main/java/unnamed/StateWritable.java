package unnamed;

/**
 * Something that writes its state as entries.
 */
public interface StateWritable {

    void writeState(StateWriter writer);
}
