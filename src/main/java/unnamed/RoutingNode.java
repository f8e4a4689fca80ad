package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A node of a routing preset.
 */
public class RoutingNode extends CoreNode {
}
