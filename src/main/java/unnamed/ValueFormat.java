package unnamed;

import java.awt.image.BufferedImage;
import java.util.Locale;

import com.drarovan.base.geom.DoubleDimension;
import com.drarovan.base.geom.DoubleSize;
import com.drarovan.graphics.GraphicsContext;

/**
 * How a control writes its value as text and reads a typed one: a plain number with the given
 * number of decimals.
 */
public class ValueFormat {

    private static final GraphicsContext MEASURE = new GraphicsContext(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), 0.0, 0.0, true);

    private final int decimals;

    public ValueFormat(final int decimals) {
        this.decimals = decimals;
    }

    public String format(final double value) {
        return String.format(Locale.ROOT, "%." + decimals + "f", value);
    }

    /**
     * The value of the typed text; current is the value it replaces. Empty text is no value.
     */
    public double parseValue(final String text, final double current) throws ValueParseException {
        final String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            throw new ValueParseException(text);
        }
        return Double.parseDouble(trimmed);
    }

    /**
     * The size of the text as the control shows it.
     */
    public DoubleDimension measureText(final String text) {
        synchronized (MEASURE) {
            MEASURE.setFont("");
            return new DoubleSize(MEASURE.getTextWidth(text), MEASURE.getTextHeight());
        }
    }
}
