package unnamed;

/**
 * The value of a style part.
 */
public interface IPartValue {
}
