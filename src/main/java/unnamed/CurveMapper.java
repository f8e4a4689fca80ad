package unnamed;

/**
 * An event mapper of the curve edits (see EventMapper) that also maps a normalized automation
 * value (0..1) to the one a curve shows.
 */
public interface CurveMapper extends EventMapper {

    double map(double normalized);
}
