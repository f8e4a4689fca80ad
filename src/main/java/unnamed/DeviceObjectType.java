package unnamed;

/**
 * The type of a device object, at each level of its types; see DeviceObject.
 */
public abstract class DeviceObjectType extends WidgetType implements ModelObjectType, ConfigObjectType, ModelElementType,
        StyledObjectType, BindableObjectType, CursorObjectType {

    protected DeviceObjectType(final String name, final int id) {
        super(name, id);
    }
}
