package unnamed;

/**
 * Told when a value it listens to changes.
 */
public interface ValueListener {

    void valueChanged(ObjectValue value);
}
