package unnamed;

/**
 * A closed range of values under the name this package uses; see the geometry package's.
 */
public class ValueRange extends com.drarovan.base.geom.ValueRange {

    public ValueRange(final double min, final double max) {
        super(min, max);
    }
}
