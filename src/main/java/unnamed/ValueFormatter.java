package unnamed;

/**
 * Writes a value as text and reads typed text back as a value.
 */
public interface ValueFormatter {

    String format(double value);

    /**
     * The value with or without its unit, and with all its digits when precise.
     */
    String formatDetailed(double value, boolean withUnit, boolean precise);

    /**
     * The value without its unit.
     */
    String formatShort(double value);

    /**
     * The value of the typed text; current is the value it replaces.
     */
    double parse(String text, double current) throws ValueParseException;
}
