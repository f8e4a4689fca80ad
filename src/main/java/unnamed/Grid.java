package unnamed;

/**
 * A grid of values over time as some drags name it; an automation curve is one.
 */
public interface Grid {
}
