package unnamed;

/**
 * The arrangement's grid: the range of beats a stretch maps from, [min, max], and the cells it
 * maps onto: count cells of y beats from x, shifted by z. A new arrangement's grid is empty.
 */
public class GridSettings {

    private double minValue;

    private double maxValue;

    private double x;

    private int count;

    private double y;

    private double z;

    private final TimeMapper mapper = new TimeMapper();

    public double getMinValue() {
        return minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getX() {
        return x;
    }

    public int getCount() {
        return count;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public TimeMapper getMapper() {
        return mapper;
    }
}
