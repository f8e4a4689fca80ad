package unnamed;

/**
 * What a pass over an automation's segments hands each point (the end of a segment) to.
 */
public interface SegmentRenderer {

    void render(Object item);
}
