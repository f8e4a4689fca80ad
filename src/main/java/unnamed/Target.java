package unnamed;

/**
 * What a gesture acts on; see GestureBase.getTargetSelection.
 */
public interface Target {
}
