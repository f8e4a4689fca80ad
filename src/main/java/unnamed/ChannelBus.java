package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A channel's bus of devices, clips, scenes, slots or lanes, which the channel owns (AbstractChannel).
 */
public abstract class ChannelBus extends CoreNode {
}
