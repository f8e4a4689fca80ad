package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.DoubleConsumer;

/**
 * The spread of a source (a clip's expressions, a lane's time signatures) shown at a position on
 * the timeline, by a factor: setting the position tells the listeners added with onPosition.
 */
public class SpreadRenderer implements SpreadModel {

    private final Object source;

    private final ConstantFactor factor;

    private final TimeGrid timeline;

    private double position = Double.NaN;

    private final List listeners = new ArrayList();

    public SpreadRenderer(final Object source, final ConstantFactor factor, final TimeGrid timeline) {
        this.source = source;
        this.factor = factor;
        this.timeline = timeline;
    }

    public Object getSource() {
        return source;
    }

    public double getFactor() {
        return factor.getFactor();
    }

    public TimeGrid getTimeline() {
        return timeline;
    }

    /**
     * The position, NaN before one is set.
     */
    public double getPosition() {
        return position;
    }

    @Override
    public void setPosition(final double value) {
        position = value;
        for (final Object listener : new ArrayList(listeners)) {
            ((DoubleConsumer) listener).accept(value);
        }
    }

    public void onPosition(final DoubleConsumer listener) {
        listeners.add(listener);
    }
}
