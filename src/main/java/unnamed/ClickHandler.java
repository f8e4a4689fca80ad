package unnamed;

/**
 * What a click of a widget does.
 */
public interface ClickHandler {

    void onClick();
}
