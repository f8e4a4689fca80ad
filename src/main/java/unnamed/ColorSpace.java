package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A channel's colour space port, which the channel owns (AbstractChannel).
 */
public abstract class ColorSpace extends CoreNode {
}
