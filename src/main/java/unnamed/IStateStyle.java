package unnamed;

/**
 * The look of a control in one state; see StateStyle.
 */
public interface IStateStyle {
}
