package unnamed;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * One entry of the colour palette, by index.
 */
public final class ColorOptionValue implements CoreOptionValue {

    private final int index;

    ColorOptionValue(final int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The number a document stores for the colour: its index.
     */
    @Override
    public int getValue() {
        return index;
    }

    @Override
    public String toString() {
        return "color " + index;
    }
}
