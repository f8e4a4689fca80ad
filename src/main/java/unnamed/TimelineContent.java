package unnamed;

/**
 * What a lane of events is made for: the content of the editor it shows.
 */
public interface TimelineContent {
}
