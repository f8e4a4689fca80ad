package unnamed;

import java.util.List;

/**
 * The value of automation points at a time: before the first point its value, after the last
 * the last's, between two points along the segment (curved by the later point's curvature).
 * Without points, the target's default (0 without a target).
 */
public final class AutomationInterpolation {

    private AutomationInterpolation() {
    }

    public static double interpolate(final List events, final double time, final AutomationParameter target,
            final boolean exclusive) {
        if (events.isEmpty()) {
            return target == null ? 0.0 : target.getDefaultValue();
        }
        AutomationEvent before = null;
        for (final Object o : events) {
            final AutomationEvent event = (AutomationEvent) o;
            if (event.getTime() > time || exclusive && event.getTime() == time) {
                if (before == null) {
                    return event.getValue();
                }
                final double curvature = event instanceof CurvedAutomationEvent ? ((CurvedAutomationEvent) event).getCurvature() : 0.0;
                return Interpolation.curve(time, before.getTime(), event.getTime(), before.getValue(), event.getValue(), curvature);
            }
            before = event;
        }
        return before.getValue();
    }
}
