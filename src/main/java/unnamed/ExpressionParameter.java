/*
 * Wraps one expression point so that an edit reads and writes the point's value through the
 * EventParameter interface, with equality following the point's identity.
 */
package unnamed;

/**
 * The value of a note expression point as an edit sees it.
 */
public class ExpressionParameter implements EventParameter {

    private final ExpressionPoint point;

    public ExpressionParameter(final ExpressionPoint point) {
        this.point = point;
    }

    public ExpressionPoint getPoint() {
        return point;
    }

    @Override
    public double getValue() {
        return point.getValue();
    }

    @Override
    public void setValue(final double value) {
        point.setValue(value);
    }

    /**
     * Two wrappers are equal only when they hold the same point object, so the fresh wrapper each
     * getParameter call makes still matches.
     */
    @Override
    public boolean equals(final Object other) {
        return other instanceof ExpressionParameter && ((ExpressionParameter) other).point == point;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(point);
    }
}
