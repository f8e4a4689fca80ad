package unnamed;

/**
 * The context-menu entry that removes the fade in or the fade out of an audio event.
 */
public class FadeAction extends ContextAction {

    public FadeAction(final AudioEvent event, final boolean fadeIn) {
        super(Messages.get(fadeIn ? "mouse.fade.remove_in.desc" : "mouse.fade.remove_out.desc"), chosen -> {
            if (fadeIn) {
                event.setFadeIn(0.0);
            } else {
                event.setFadeOut(0.0);
            }
        });
    }
}
