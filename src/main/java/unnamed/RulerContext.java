package unnamed;

/**
 * What a ruler lane is made for: the editor's transport.
 */
public interface RulerContext {

    PlaybackController getPlaybackController();
}
