package unnamed;

/**
 * The colour of a clip.
 */
public interface ClipColor {
}
