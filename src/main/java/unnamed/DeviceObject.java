package unnamed;

/**
 * The widget of a device, the object a device reference stands for; it is the device at each level
 * of its types (configuration object, model element, styled, bindable, under the pointer).
 */
public abstract class DeviceObject extends Widget implements ConfigObject, ModelElement, StyledObject, BindableObject, CursorObject {
}
