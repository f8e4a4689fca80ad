package unnamed;

/**
 * One part of a state style (background, border or icon): its value and where the value comes
 * from.
 */
public class PartStyle implements IPartStyle {

    private IPartSource source;

    private IPartValue value;

    protected PartStyle() {
    }

    public static PartStyle create(final StyleContext context) {
        return new PartStyle();
    }

    public void setSource(final IPartSource partSource) {
        source = partSource;
    }

    public void setValue(final IPartValue partValue) {
        value = partValue;
    }
}
