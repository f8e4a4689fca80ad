package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A node of the program's model that can check its own state; the widgets of the user interface
 * are model objects.
 */
public abstract class ModelObject extends CoreNode {

    protected ModelObject() {
    }

    /**
     * Checks that the object's state is consistent; an InvariantFailedException (or a failed
     * assertion) says it is not.
     */
    public void checkInvariants() {
    }
}
