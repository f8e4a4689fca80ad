package unnamed;

import java.util.List;

/**
 * The context-menu entry that removes the fade in or the fade out of an audio event, through the
 * clip edit action.
 */
public class FadeAction extends ContextAction {

    public FadeAction(final AudioEvent event, final boolean fadeIn) {
        super(Messages.get(fadeIn ? "mouse.fade.remove_in.desc" : "mouse.fade.remove_out.desc"), chosen -> {
            final ClipEventEditAction edits = new ClipEventEditAction();
            if (fadeIn) {
                edits.resetFadeIn(List.of(event), event, null);
            } else {
                edits.resetFadeOut(List.of(event), event, null, false);
            }
        });
    }
}
