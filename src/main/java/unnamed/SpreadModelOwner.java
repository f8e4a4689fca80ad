package unnamed;

/**
 * What shows a spread: its spread model, or null.
 */
public interface SpreadModelOwner {

    SpreadModel getSpreadModel();
}
