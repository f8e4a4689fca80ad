package unnamed;

/**
 * How the grid of a lane is drawn.
 */
public class GridStyle {
}
