package unnamed;

/**
 * How a document file is saved.
 */
public enum SaveMode {
    DEFAULT;
}
