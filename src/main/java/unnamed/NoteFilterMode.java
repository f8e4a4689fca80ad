package unnamed;

/**
 * Which notes a note-settings device lets through.
 */
public enum NoteFilterMode {
    ALL_NOTES;
}
