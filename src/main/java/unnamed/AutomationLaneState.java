package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.automation.AutomationLane;
import com.drarovan.ramona.core.CoreNode;

/**
 * An automation lane on the automation clipboard.
 */
public class AutomationLaneState extends CoreNode implements AutomationLane {
}
