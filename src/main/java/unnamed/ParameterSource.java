package unnamed;

/**
 * What gives the parameters a view shows; for an editor, the tool its presses use: select, draw,
 * erase or move, selected by index in that order. One that offers no tools is in none of the modes
 * and ignores select.
 */
public interface ParameterSource {

    default boolean isSelectMode() {
        return false;
    }

    default boolean isDrawMode() {
        return false;
    }

    default boolean isEraseMode() {
        return false;
    }

    default boolean isMoveMode() {
        return false;
    }

    /**
     * Selects the tool with the index.
     */
    default void select(final int index) {
    }
}
