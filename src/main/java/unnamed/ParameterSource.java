package unnamed;

/**
 * What gives the parameters a view shows; for an editor, the tool its presses use: select, draw,
 * erase or move, selected by index in that order.
 */
public interface ParameterSource {

    boolean isSelectMode();

    boolean isDrawMode();

    boolean isEraseMode();

    boolean isMoveMode();

    /**
     * Selects the tool with the index.
     */
    void select(int index);
}
