package unnamed;

/**
 * A label of a text.
 */
public class TextLabel extends Label {

    public TextLabel(final String text) {
        setText(text);
    }
}
