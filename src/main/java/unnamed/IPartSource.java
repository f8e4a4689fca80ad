package unnamed;

/**
 * Where the value of a style part comes from.
 */
public interface IPartSource {
}
