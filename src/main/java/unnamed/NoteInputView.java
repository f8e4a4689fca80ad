package unnamed;

/**
 * A control surface's note input under another name; see StringSettingCopyModel.
 */
public interface NoteInputView extends StringSettingCopyModel {
}
