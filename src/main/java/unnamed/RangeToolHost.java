package unnamed;

/**
 * What holds a range tool while it runs.
 */
public interface RangeToolHost {
}
