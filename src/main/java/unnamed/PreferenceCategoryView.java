package unnamed;

/**
 * A control surface's script preference category under another name; see PreferenceGroupModel.
 */
public interface PreferenceCategoryView extends PreferenceGroupModel {
}
