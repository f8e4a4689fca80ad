package unnamed;

/**
 * A source of events that are automation points.
 */
public interface AutomationSource {
}
