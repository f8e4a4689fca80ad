package unnamed;

/**
 * A line of text shown beside the pointer: setting its text shows it, hide hides it.
 */
public class Tooltip extends Label {

    @Override
    public void setText(final String text) {
        super.setText(text);
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }
}
