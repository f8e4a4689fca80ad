package unnamed;

import com.drarovan.ramona.core.UndoScope;

/**
 * The undo step of a stretch of lanes.
 */
class StretchUndoScope extends UndoScope {

    StretchUndoScope(final ClipEditAction action) {
    }
}
