package unnamed;

/**
 * A unit of values, shown after them by its symbol.
 */
public class Unit {

    private final String symbol;

    public Unit(final String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }
}
