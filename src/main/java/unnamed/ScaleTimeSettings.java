package unnamed;

/**
 * The values the scale-time dialog was last used with: the factor, whether each item is scaled in
 * place, and the mode.
 */
public class ScaleTimeSettings {

    private double amount = 1.0;

    private boolean scaleEach;

    private int mode;

    public double getAmount() {
        return amount;
    }

    public void setAmount(final double value) {
        amount = value;
    }

    public boolean isScaleEach() {
        return scaleEach;
    }

    public void setScaleEach(final boolean value) {
        scaleEach = value;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(final int value) {
        mode = value;
    }
}
