package unnamed;

/**
 * A clip as a lane that shows it sees it.
 */
public interface ClipModel {
}
