/*
 * Describes an automation target's range, default and whether its segments may curve, all fixed at
 * construction. It maps values linearly to and from a 0 to 1 scale and limits values to the range.
 * With assertions enabled, the constructor checks that min is below max, which keeps the divisor
 * in toNormalized above zero.
 */
package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * The parameter an automation lane drives: its name, value range and default, and whether the
 * segments between its points may be curved.
 */
public class AutomationParameter extends CoreNode implements AutomationTarget, NormalizedTarget {

    private final String name;

    private final double min;

    private final double max;

    private final double defaultValue;

    private final boolean curved;

    private AutomationParameter() {
        // A null name, a 0 to 1 range, default 0 and no curvature.
        this(null, 0.0, 1.0, 0.0, false);
    }

    public AutomationParameter(final String name, final double min, final double max, final double defaultValue,
            final boolean curved) {
        assert DebugAssert.check(min < max);
        this.name = name;
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
        this.curved = curved;
    }

    public String getName() {
        return name;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    @Override
    public boolean supportsCurvature() {
        return curved;
    }

    @Override
    public double toNormalized(final double value) {
        // Example: min -12, max 12, value 6 gives 18 / 24 = 0.75. Values outside the range give
        // results outside 0 to 1.
        return (value - min) / (max - min);
    }

    @Override
    public double fromNormalized(final double normalized) {
        return min + normalized * (max - min);
    }

    /**
     * The value limited to the range.
     */
    public double clamp(final double value) {
        return MathUtil.clamp(value, min, max);
    }
}
