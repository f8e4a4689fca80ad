package unnamed;

/**
 * A control whose value can be typed as text.
 */
public interface ValueEditable {

    void setValueText(String text);
}
