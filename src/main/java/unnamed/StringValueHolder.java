package unnamed;

/**
 * A text value that a view shows and its owner replaces.
 */
public class StringValueHolder {

    private String value;

    public StringValueHolder(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(final String value) {
        this.value = value;
    }
}
