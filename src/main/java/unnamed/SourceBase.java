package unnamed;

/**
 * Something that has a source.
 */
public interface SourceBase {
}
