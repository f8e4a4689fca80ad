package unnamed;

/**
 * A channel (AbstractChannel).
 */
public interface Channel {
}
