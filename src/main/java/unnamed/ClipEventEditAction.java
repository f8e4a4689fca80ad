package unnamed;

/**
 * The timeline's edits of the clip events of its lanes (see AbstractFadeEditAction): the starts,
 * ends and moves its drags make (TimeEditor, DragSelection) and the fades its context menu
 * removes (FadeAction). Its state goes under the base's own main parameter and no optional one.
 */
public class ClipEventEditAction extends AbstractFadeEditAction {

    /**
     * None: 0.
     */
    @Override
    protected int getOptionalParamId() {
        return 0;
    }

    /**
     * The main parameter that the base writes in the main slot by default (writeIndexedState).
     */
    @Override
    protected int getMainParamId() {
        return 274;
    }
}
