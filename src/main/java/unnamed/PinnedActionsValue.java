package unnamed;

/**
 * The event that the actions pinned to the toolbar changed, on the preferences record given.
 */
public class PinnedActionsValue extends PreferenceEvent {

    public PinnedActionsValue(final Object source) {
        super(source);
    }
}
