package unnamed;

/**
 * The model behind a control.
 */
public interface ControlModel {
}
