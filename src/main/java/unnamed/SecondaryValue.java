package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * The secondary value node held by a parameter.
 */
public abstract class SecondaryValue extends CoreNode implements SecondaryValueBase {

    protected SecondaryValue() {
    }
}
