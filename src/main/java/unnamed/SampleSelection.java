package unnamed;

/**
 * The selected tracks that samples are pasted into, as a gesture's target.
 */
public class SampleSelection extends ListSelection implements Target {
}
