package unnamed;

/**
 * The type of a value source.
 */
public interface SourceType extends ValueType {
}
