package unnamed;

/**
 * What plays notes into a device.
 */
public interface NoteSource {
}
