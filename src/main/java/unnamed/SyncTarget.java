package unnamed;

/**
 * A MIDI port under another name; see PortItem.
 */
public interface SyncTarget extends PortItem {
}
