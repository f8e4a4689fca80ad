package unnamed;

/**
 * The arrangement's timeline, onto which devices map their times.
 */
public class TimeGrid {
}
