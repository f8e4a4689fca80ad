package unnamed;

/**
 * Told when a button of a dialog is pressed, by its index (see DialogButton).
 */
public interface DialogButtonListener {

    void onButtonPressed(int buttonIndex);
}
