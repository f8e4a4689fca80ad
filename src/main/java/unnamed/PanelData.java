package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A panel held by device contents.
 */
public class PanelData extends CoreNode {
}
