package unnamed;

/**
 * A value type under the name of a type spec; see ValueType.
 */
public interface TypeSpec extends ValueType {
}
