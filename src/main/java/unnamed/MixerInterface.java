/*
 * Declares no members of its own; everything comes from ChannelInterface.
 */
package unnamed;

public interface MixerInterface extends ChannelInterface {
}
