package com.drarovan.flt.widget.core.timeline;

import java.util.Collections;
import java.util.List;

import com.drarovan.ramona.core.CoreNode;

import unnamed.PanelDescriptor;
import unnamed.PanelPresets;
import unnamed.PanelProperties;

/**
 * The description of a panel widget type: configuring it adds its items; it creates the panel's
 * descriptor, properties, presets and storage, of the class getDataClass names.
 */
public abstract class PanelWidgetDescriptor extends WidgetDescriptor {

    public static final List DEFAULT_ITEMS = Collections.unmodifiableList(Collections.singletonList("panel"));

    protected PanelWidgetDescriptor(final String key, final int id) {
        super(key, id);
    }

    public void configure() {
    }

    public abstract Class getDataClass();

    @Override
    public Class getContentClass() {
        return getDataClass();
    }

    protected abstract PanelDescriptor createDescriptor();

    protected abstract PanelProperties createProperties();

    protected abstract PanelPresets createPresets();

    protected abstract CoreNode createStorage();

    /**
     * Whether the panel is shown before it is asked for.
     */
    public boolean isVisibleByDefault() {
        return true;
    }
}
