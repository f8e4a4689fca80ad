package unnamed;

/**
 * The type of a data object, under the name a style's type hook returns; see StyleType.
 */
public interface DataType {
}
