/*
 * Keeps the one selection kind for onset velocities; the private constructor means getInstance
 * always returns this same instance.
 */
package unnamed;

/**
 * The selection kind of onset velocities.
 */
public final class OnsetVelocityKind extends SelectionKind {

    private static final OnsetVelocityKind INSTANCE = new OnsetVelocityKind();

    private OnsetVelocityKind() {
        super("onset velocities");
    }

    public static OnsetVelocityKind getInstance() {
        return INSTANCE;
    }
}
