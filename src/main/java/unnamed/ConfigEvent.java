package unnamed;

/**
 * An event telling that the configuration of a node changed; see ChangeEvent.
 */
public class ConfigEvent extends ChangeEvent {

    public ConfigEvent(final EventSource source) {
        super(source);
    }
}
