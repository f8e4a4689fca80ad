package unnamed;

/**
 * Why a lane is painted again: its size changed.
 */
public class PaintHint {
}
