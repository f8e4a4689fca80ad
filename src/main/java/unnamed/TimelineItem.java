package unnamed;

/**
 * An item a value lane shows and edits: a note.
 */
public interface TimelineItem {
}
