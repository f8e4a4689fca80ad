package unnamed;

/**
 * An element of a control surface's settings; see AbstractContainer.
 */
public interface HardwareDeviceSelectorModel {
}
