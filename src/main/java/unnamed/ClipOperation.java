package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * An edit of clips over a range of time: what it supports, and its run over a request.
 */
public interface ClipOperation {

    boolean supportsSelectionAction();

    EditResult execute(CoreNode root, EditRequest request, boolean forceAdjust);

    boolean canExecute();

    boolean supportsClipboard();

    boolean supportsEventEditing();

    boolean supportsEventCommands();

    boolean supportsEventShaping();

    boolean supportsEventMerging();

    boolean supportsRangeTool();

    boolean supportsTrim();

    void clearSelection(EditRequest request);
}
