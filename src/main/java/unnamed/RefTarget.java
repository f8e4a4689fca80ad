package unnamed;

/**
 * What a link of a node can be set to (a channel's inputs and main output take a ChannelInput).
 */
public interface RefTarget {
}
