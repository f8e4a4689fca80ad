/*
 * Holds the shared launch action as a constant; no instances are made.
 */
package unnamed;

/**
 * The transport actions.
 */
public final class TransportActions {

    public static final IndexedActionBase LAUNCH = new IndexedActionBase("launch", null, true);

    private TransportActions() {
    }
}
