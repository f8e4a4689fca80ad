package unnamed;

/**
 * An input slot of a note-settings device.
 */
public class SourceSlot extends SettableNode implements ParameterRef {
}
