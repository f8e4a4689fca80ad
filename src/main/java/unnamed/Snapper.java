package unnamed;

/**
 * Snaps a time of an edit to a grid.
 */
public interface Snapper {

    double snap(double time);
}
