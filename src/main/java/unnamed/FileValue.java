package unnamed;

/**
 * A preference that names a file.
 */
public interface FileValue {
}
