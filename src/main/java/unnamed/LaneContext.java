package unnamed;

/**
 * What an expression lane is made for: the editor it paints its layers in.
 */
public interface LaneContext {
}
