package unnamed;

/**
 * The shape of a fade, as the clip edits name it; FadeShape's values are the shapes.
 */
public interface CurveType {
}
