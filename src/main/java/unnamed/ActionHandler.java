package unnamed;

/**
 * An action the user runs in a workspace.
 */
public abstract class ActionHandler {

    public abstract void perform(Workspace workspace);
}
