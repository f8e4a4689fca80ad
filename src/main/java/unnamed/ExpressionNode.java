package unnamed;

/**
 * A node with expressions: the note event a key mode plays of it.
 */
public interface ExpressionNode {

    NoteEvent getNoteEvent(KeyMode mode);
}
