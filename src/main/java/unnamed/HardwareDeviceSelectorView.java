package unnamed;

/**
 * A control surface's hardware device selector under another name; see
 * HardwareDeviceSelectorModel.
 */
public interface HardwareDeviceSelectorView extends HardwareDeviceSelectorModel {
}
