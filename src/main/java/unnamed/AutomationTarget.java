package unnamed;

/**
 * A value that can be automated.
 */
public interface AutomationTarget {

    /**
     * Whether the segments between the points of its automation may be curved; not unless it
     * says so.
     */
    default boolean supportsCurvature() {
        return false;
    }
}
