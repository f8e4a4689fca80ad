package com.drarovan.ramona.core;

import java.util.IdentityHashMap;
import java.util.Map;
import unnamed.DebugAssert;

/**
 * Brackets a change of a node that must not run outside its guard: the setter enters, the change
 * checks, the setter exits.
 */
public final class ChangeGuard {

    private static final ThreadLocal ENTERED = ThreadLocal.withInitial(IdentityHashMap::new);

    private ChangeGuard() {
    }

    /**
     * Opens a guarded change of the node on this thread.
     */
    public static void enter(final CoreNode node) {
        final Map entered = (Map) ENTERED.get();
        final Integer depth = (Integer) entered.get(node);
        entered.put(node, depth == null ? 1 : depth + 1);
    }

    /**
     * Closes the guarded change that enter opened.
     */
    public static void exit(final CoreNode node) {
        final Map entered = (Map) ENTERED.get();
        final Integer depth = (Integer) entered.get(node);
        assert DebugAssert.check(depth != null);
        if (depth == null || depth == 1) {
            entered.remove(node);
        } else {
            entered.put(node, depth - 1);
        }
    }

    /**
     * Whether a guarded change of the node is open on this thread; a change made outside one is
     * reported.
     */
    public static boolean check(final CoreNode node) {
        return DebugAssert.check(((Map) ENTERED.get()).containsKey(node), "change outside its guard");
    }
}
