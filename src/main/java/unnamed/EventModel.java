package unnamed;

/**
 * The model of an event a handle names: a note, a point.
 */
public interface EventModel {
}
