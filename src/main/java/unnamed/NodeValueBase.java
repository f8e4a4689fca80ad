package unnamed;

/**
 * A value a parameter holds.
 */
public interface NodeValueBase {
}
