package unnamed;

/**
 * The value an automation has over time. Grid is another name for it.
 */
public interface AutomationCurve extends Grid {

    double valueAt(double time);
}
