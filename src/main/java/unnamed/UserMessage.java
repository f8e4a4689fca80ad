package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.flt.app.CursorStyles;

/**
 * A message to the user, shown in the workspace until it is closed, with the options the user can
 * choose from. Its text and level stand under two sets of names: a message overrides either, and
 * getLevel, getSummary and getDetails read the other set where a message does not override them.
 */
public abstract class UserMessage {

    private final List optionLabels = new ArrayList();

    private final List optionActions = new ArrayList();

    protected UserMessage() {
    }

    public MessageLevel getLevel() {
        return getSeverity() == Severity.MAJOR ? MessageLevel.ERROR : MessageLevel.INFORMATION;
    }

    public String getSummary() {
        return getTitle();
    }

    public String getDetails() {
        return getDescription();
    }

    public Severity getSeverity() {
        return Severity.INFORMATION;
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    /**
     * Whether the message asks for the user's attention.
     */
    public boolean needsAttention() {
        return false;
    }

    /**
     * Whether the user can act from the message itself.
     */
    public boolean isActionable() {
        return false;
    }

    public boolean hasOptions() {
        return !optionLabels.isEmpty();
    }

    /**
     * Adds an option: its label and what choosing it does.
     */
    protected void addOption(final String label, final Runnable action) {
        optionLabels.add(label);
        optionActions.add(action);
    }

    /**
     * Takes the message off the workspace.
     */
    public void close() {
        CursorStyles.getInstance().getWorkspace().remove(this);
    }
}
