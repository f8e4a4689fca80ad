package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A channel's volume port, which the channel owns (AbstractChannel).
 */
public abstract class VolumePort extends CoreNode {
}
