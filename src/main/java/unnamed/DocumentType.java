package unnamed;

/**
 * A kind of document.
 */
public abstract class DocumentType {
}
