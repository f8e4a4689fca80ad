package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * The controller a parameter creates and holds; see AbstractParameter.
 */
public abstract class ParameterController extends CoreNode implements Controller {

    protected ParameterController() {
    }

    /**
     * Links the controller to the parameter that created it, held by the field.
     */
    public void connect(final ValueSink field, final CoreNode parameter) {
        setOwner(field, parameter);
    }
}
