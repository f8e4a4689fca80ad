package unnamed;

/**
 * Maps an event to the one an edit writes in its place.
 */
public interface EventMapper {

    AudioEvent map(AudioEvent event);
}
