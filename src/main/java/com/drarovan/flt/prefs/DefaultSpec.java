package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.ChildProperty;
import unnamed.ReferenceStrength;

/**
 * The host API type base under another name (see AudioHostApiType), with the property its
 * records hold their adapter under (see AbstractDeviceSettings).
 */
public class DefaultSpec extends AudioHostApiType {

    public static final DefaultSpec INSTANCE = new DefaultSpec("default_spec", 22010);

    private static ChildProperty property;

    protected DefaultSpec(final String name, final int id) {
        super(name, id);
    }

    public ChildProperty getProperty() {
        if (property == null) {
            property = new ChildProperty("adapter", 22011, INSTANCE, null, ReferenceStrength.STRONG, "adapter", true, 0);
        }
        return property;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        super.addSettings(properties);
        // Only the type itself: a host API type that extends this class takes inherited properties
        // through its super type.
        if (this == INSTANCE) {
            addSetting(getProperty(), properties);
        }
    }
}
