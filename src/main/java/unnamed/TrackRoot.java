package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A channel's track root port, which the channel owns (AbstractChannel).
 */
public abstract class TrackRoot extends CoreNode {
}
