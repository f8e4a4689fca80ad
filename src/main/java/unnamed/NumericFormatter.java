package unnamed;

/**
 * Writes a number with the decimals of the display options, followed by its unit's symbol when
 * it has one and the unit is asked for; reads such text back.
 */
public class NumericFormatter extends ValueFormat implements ValueFormatter {

    private final Unit unit;

    private final boolean withUnit;

    public NumericFormatter(final Unit unit, final DisplayOptions options, final boolean withUnit) {
        super(options.getDecimals());
        this.unit = unit;
        this.withUnit = withUnit;
    }

    @Override
    public String format(final double value) {
        return formatDetailed(value, withUnit, false);
    }

    @Override
    public String formatDetailed(final double value, final boolean showUnit, final boolean precise) {
        final String number = precise ? String.valueOf(value) : super.format(value);
        return showUnit && unit != null ? number + " " + unit.getSymbol() : number;
    }

    @Override
    public String formatShort(final double value) {
        return formatDetailed(value, false, false);
    }

    @Override
    public double parse(final String text, final double current) throws ValueParseException {
        String number = text.trim();
        if (unit != null && number.endsWith(unit.getSymbol())) {
            number = number.substring(0, number.length() - unit.getSymbol().length());
        }
        try {
            return parseValue(number, current);
        } catch (final NumberFormatException e) {
            throw new ValueParseException(text);
        }
    }
}
