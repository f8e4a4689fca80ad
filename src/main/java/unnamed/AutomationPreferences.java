package unnamed;

/**
 * The preference set "automation_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class AutomationPreferences extends ContextSource {

    public static final AutomationPreferences INSTANCE = new AutomationPreferences();

    private AutomationPreferences() {
        super("automation_preferences", 0);
    }
}
