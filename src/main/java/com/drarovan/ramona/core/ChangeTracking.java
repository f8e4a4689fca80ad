package com.drarovan.ramona.core;

/**
 * Opens and closes the changes of a project: what the model does between beginChange and
 * endChange becomes one step (an undo step of the session).
 */
public final class ChangeTracking {

    private ChangeTracking() {
    }

    public static void beginChange(final Project project) {
        project.beginStep("Change");
    }

    public static void endChange(final Project project) {
        project.endStep();
    }
}
