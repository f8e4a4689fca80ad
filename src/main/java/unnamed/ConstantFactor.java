package unnamed;

/**
 * A factor that is the same everywhere.
 */
public class ConstantFactor {

    private final double factor;

    public ConstantFactor(final double factor) {
        this.factor = factor;
    }

    public double getFactor() {
        return factor;
    }
}
