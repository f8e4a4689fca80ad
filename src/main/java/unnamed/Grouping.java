package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A channel's grouping port, which the channel owns (AbstractChannel).
 */
public abstract class Grouping extends CoreNode {
}
