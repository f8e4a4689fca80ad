package unnamed;

/**
 * What a hit test of a lane found: the item, or null.
 */
public class HitResult {

    private final Object item;

    public HitResult(final Object item) {
        this.item = item;
    }

    public Object getItem() {
        return item;
    }
}
