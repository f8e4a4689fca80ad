package unnamed;

/**
 * A value that can be automated.
 */
public interface AutomationTarget {
}
