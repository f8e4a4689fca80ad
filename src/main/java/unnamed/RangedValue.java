package unnamed;

/**
 * A value in a range.
 */
public interface RangedValue {
}
