package unnamed;

/**
 * How values are shown: the number of decimals.
 */
public class DisplayOptions {

    private int decimals = 2;

    public int getDecimals() {
        return decimals;
    }
}
