package unnamed;

import com.drarovan.base.geom.ValueRange;

/**
 * Told to bring a view up to date with a range of values it should show.
 */
public interface RangeListener {

    void requestRangeUpdate(ValueRange range, boolean force);
}
