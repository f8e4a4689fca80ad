package unnamed;

/**
 * How a value is shown, for a control that has its own way; see RangedValueControl.getDisplayFormat.
 */
public interface DisplayFormat {
}
