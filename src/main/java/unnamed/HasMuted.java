package unnamed;

/**
 * Something that can be muted.
 */
public interface HasMuted {

    boolean isMuted();
}
