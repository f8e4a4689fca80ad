package unnamed;

/**
 * A node that holds a text and a flag.
 */
public interface TextFlagSettingModel {
}
