package unnamed;

/**
 * A marker a ruler shows, at a position.
 */
public interface MarkerItem {

    double getStart();
}
