package unnamed;

import java.util.Set;

/**
 * The undo step of an auto fade on lanes; it writes the lanes.
 */
class AutoFadeUndoScope extends ResetFadesUndoScope {

    AutoFadeUndoScope(final ClipEditAction action, final Set lanes) {
        super(action, lanes);
    }
}
