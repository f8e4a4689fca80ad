package unnamed;

/**
 * A widget that shows part of a timeline.
 */
public interface TimelineElement {
}
