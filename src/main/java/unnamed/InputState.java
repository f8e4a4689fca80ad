package unnamed;

/**
 * The modifier keys held, under the name the cursor and hint getters use; see Modifiers.
 */
public class InputState extends Modifiers {

    protected InputState(final int mask) {
        super(mask);
    }
}
