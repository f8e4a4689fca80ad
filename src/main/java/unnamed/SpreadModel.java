package unnamed;

/**
 * Where a spread is shown: at a position, in beats.
 */
public interface SpreadModel {

    void setPosition(double position);
}
