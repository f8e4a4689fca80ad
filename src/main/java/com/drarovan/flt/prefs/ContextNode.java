package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.ListProperty;
import unnamed.ReferenceStrength;
import unnamed.ValueSink;

/**
 * The type of the containers with a main and an aux list of items (ItemContainer2), such as MIDI
 * mappings; a parameter record type with the two lists.
 */
public class ContextNode extends IoDeviceSetting implements ContextProxy {

    public static final ContextNode INSTANCE = new ContextNode("item_container_2", 22107);

    private final ListProperty mainItems = new ListProperty("main_items", 22108, this, PrefsKind.INSTANCE, ReferenceStrength.STRONG, "main_item", 0, null, 0);

    private final ListProperty auxItems = new ListProperty("aux_items", 22109, this, PrefsKind.INSTANCE, ReferenceStrength.STRONG, "aux_item", 0, null, 0);

    protected ContextNode(final String name, final int id) {
        super(name, id);
    }

    public ValueSink getMainId() {
        return mainItems;
    }

    public ValueSink getAuxId() {
        return auxItems;
    }

    /**
     * The type's properties, after the inherited ones and the IO device setting's.
     */
    @Override
    protected void collectProperties(final List properties) {
        super.collectProperties(properties);
        addProperty(mainItems, properties);
        addProperty(auxItems, properties);
    }
}
