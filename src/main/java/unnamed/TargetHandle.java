package unnamed;

/**
 * A handle of an edit target, as navigation between events gives it.
 */
public interface TargetHandle {
}
