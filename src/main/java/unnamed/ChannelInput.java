package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * What a channel's input and output links point at (AbstractChannel).
 */
public abstract class ChannelInput extends CoreNode implements RefTarget {
}
