package unnamed;

/**
 * The view of a device.
 */
public interface DeviceView extends ParameterSource, ViewSource, ViewHolder {
}
