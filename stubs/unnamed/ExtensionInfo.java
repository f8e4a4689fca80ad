package unnamed;

import java.util.List;

/**
 * Stand-in: what the controller manager found of a connected controller: its vendor and model and
 * the controller scripts (entries) that support it.
 */
public class ExtensionInfo implements ItemHandle {

    private final String vendor;

    private final String model;

    private final List entries;

    public ExtensionInfo(final String vendor, final String model, final List entries) {
        this.vendor = vendor;
        this.model = model;
        this.entries = entries;
    }

    public String getVendor() {
        return vendor;
    }

    public String getModel() {
        return model;
    }

    public List getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }
}
