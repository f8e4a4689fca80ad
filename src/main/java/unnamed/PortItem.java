package unnamed;

/**
 * A MIDI port as the preferences refer to it: known by its name.
 */
public interface PortItem {

    String getName();
}
