package unnamed;

/**
 * An object a timeline lane shows and hits.
 */
public interface TimelineObject {
}
