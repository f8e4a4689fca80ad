package unnamed;

/**
 * A part widget, stored with its type (PartWidgetType).
 */
public class PartWidget extends Widget implements TypedObject, SerialInstance {

    protected PartWidget() {
    }

    @Override
    public ContextRef getContextRef() {
        return PartWidgetType.INSTANCE;
    }
}
