package unnamed;

/**
 * The preference set "graph_preferences", registered by FloatPreferences; this fragment holds no
 * properties of its own for it.
 */
public class GraphPreferences extends ContextSource {

    public static final GraphPreferences INSTANCE = new GraphPreferences();

    private GraphPreferences() {
        super("graph_preferences", 0);
    }
}
