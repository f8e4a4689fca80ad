package unnamed;

/**
 * An expression event of a clip's lane as a pass handed it on.
 */
public class ExpressionItem extends HitItem {

    public ExpressionItem(final AutomationEvent event) {
        super(event);
    }
}
