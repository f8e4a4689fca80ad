package unnamed;

/**
 * An event mapper of the curve edits; see EventMapper.
 */
public interface CurveMapper extends EventMapper {
}
