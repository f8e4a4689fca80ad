package unnamed;

/**
 * Scales the times of what is selected by a factor: their positions from the first one, or with
 * each, each one's length in place.
 */
public interface TimeScaler {

    void scaleTime(double amount, boolean each);
}
