package unnamed;

/**
 * What a pass over an automation's points hands each point to.
 */
public interface PointRenderer {

    void render(Object item);
}
