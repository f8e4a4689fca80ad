package unnamed;

/**
 * TODO
 */
public interface AutomationSource {
}
