package unnamed;

/**
 * A setting whose target is a MIDI port it synchronises with.
 */
public interface SyncTargetConsumer {
}
