package unnamed;

/**
 * A tool that edits clips over a range of time.
 */
public interface RangeTool {
}
