package unnamed;

/**
 * The value node a reference holder holds and owns.
 */
public abstract class ReferenceValue extends NodeValue {

    protected ReferenceValue() {
    }
}
