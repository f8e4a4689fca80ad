package unnamed;

/**
 * A lane of audio events with beat markers, as its renderers see it: the band at its bottom
 * where stretch regions are, and its marker area.
 */
public interface LaneHost {

    long getStretchAreaTop();

    int getStretchAreaHeight();

    boolean isInMarkerArea(double x, double y);
}
