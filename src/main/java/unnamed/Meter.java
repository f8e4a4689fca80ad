package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A channel's meter, which the channel owns (AbstractChannel).
 */
public abstract class Meter extends CoreNode {
}
