package unnamed;

/**
 * The modifier keys of a press and how many clicks it completed (1 for a single click, 2 for a
 * double click), under the name the ruler and expression lanes use.
 */
public class ButtonClicks extends InputModifiers {

    private final int clickCount;

    public ButtonClicks(final Modifiers modifiers, final int clickCount) {
        super(modifiers.getMask());
        this.clickCount = clickCount;
    }

    public int getClickCount() {
        return clickCount;
    }
}
