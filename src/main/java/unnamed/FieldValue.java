package unnamed;

/**
 * A value of a field property, such as a colour.
 */
public interface FieldValue {
}
