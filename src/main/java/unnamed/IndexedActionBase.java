package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * An action the user can run, known by its id. Its name is the text of the key
 * "<id prefix>name" with the action's arguments, for example "action.save.name". Actions are kept
 * by id, so that a shortcut file names its actions by id.
 */
public class IndexedActionBase {

    private static final Map BY_ID = new HashMap();

    private final String id;

    private final ActionContext context;

    private boolean enabled;

    public IndexedActionBase(final String id, final ActionContext context, final boolean enabled) {
        assert DebugAssert.check(id != null);
        this.id = id;
        this.context = context;
        this.enabled = enabled;
        synchronized (BY_ID) {
            BY_ID.put(id, this);
        }
    }

    /**
     * The action last made with the id, or null.
     */
    public static IndexedActionBase forId(final String id) {
        synchronized (BY_ID) {
            return (IndexedActionBase) BY_ID.get(id);
        }
    }

    public String getId() {
        return id;
    }

    public ActionContext getContext() {
        return context;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    protected String getIdPrefix() {
        return "action." + id + ".";
    }

    protected Object[] getArgs() {
        return new Object[0];
    }

    public String getName() {
        final Object[] args = getArgs();
        final String[] texts = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            texts[i] = String.valueOf(args[i]);
        }
        return Messages.format(getIdPrefix() + "name", texts);
    }

    @Override
    public String toString() {
        return id;
    }
}
