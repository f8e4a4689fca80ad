package unnamed;

/**
 * A MIDI port under another name; see PortItem.
 */
public interface Port extends PortItem {
}
