package unnamed;

/**
 * A parameter that stands for another: a control that shows it edits its target.
 */
public interface ParameterProxy {

    ParameterNode getTarget();
}
