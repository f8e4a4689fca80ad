package unnamed;

/**
 * Describes a document.
 */
public interface DocumentDescriptor {
}
