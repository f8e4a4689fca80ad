package unnamed;

import java.util.List;

/**
 * A condition a shortcut entry may carry: a key phase (press, release, hold) or a platform (see
 * ConditionType).
 */
public interface Condition {

    /**
     * Whether an entry's conditions hold in the context, a list of the conditions in force: each
     * phase condition must be in it. Platform conditions are left to the lookup table of each
     * windowing system. No conditions always hold.
     */
    static boolean matches(final Condition[] conditions, final List context) {
        if (conditions != null) {
            for (final Condition condition : conditions) {
                if (!((ConditionType) condition).isPlatform() && (context == null || !context.contains(condition))) {
                    return false;
                }
            }
        }
        return true;
    }
}
