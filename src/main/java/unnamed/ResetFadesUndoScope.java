package unnamed;

import java.util.Set;

import com.drarovan.ramona.core.PropertyWriter;
import com.drarovan.ramona.core.UndoScope;

/**
 * The undo step of a reset of the fades on lanes; it writes the lanes.
 */
class ResetFadesUndoScope extends UndoScope {

    private final Set lanes;

    ResetFadesUndoScope(final ClipEditAction action, final Set lanes) {
        this.lanes = lanes;
    }

    @Override
    protected void writeTo(final PropertyWriter writer) {
        for (final Object lane : lanes) {
            writer.write(lane);
        }
    }
}
