package unnamed;

/**
 * An object that knows its type, as a stored type makes it; see SerialType.
 */
public interface TypedObject {
}
