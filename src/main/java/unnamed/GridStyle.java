package unnamed;

/**
 * How the grid of a lane is drawn: whether bars stand out from beats.
 */
public class GridStyle {

    private final boolean strongBars;

    public GridStyle(final boolean strongBars) {
        this.strongBars = strongBars;
    }

    public boolean isStrongBars() {
        return strongBars;
    }
}
