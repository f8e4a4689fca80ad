package unnamed;

/**
 * The kind of child that a device's detail panel property holds: a PanelData.
 */
public final class DetailPanel {

    public static final DetailPanel INSTANCE = new DetailPanel();

    private DetailPanel() {
    }
}
