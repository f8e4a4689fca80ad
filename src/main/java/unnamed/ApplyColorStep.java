package unnamed;

import com.drarovan.ramona.core.UndoStep;

/**
 * The undo step of a colour change of events.
 */
class ApplyColorStep extends UndoStep {

    ApplyColorStep(final AbstractFadeEditAction action) {
    }
}
