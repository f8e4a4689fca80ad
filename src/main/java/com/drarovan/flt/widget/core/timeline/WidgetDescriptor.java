package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.List;

/**
 * The description of a widget type of the registry: its key and id, the category it is listed
 * in, the class of the content it creates, and its items. Loading it runs its onLoad hook.
 */
public class WidgetDescriptor {

    public static final String DEFAULT_CATEGORY = "default";

    private final String key;

    private final int id;

    private String category = DEFAULT_CATEGORY;

    private final List items = new ArrayList();

    protected WidgetDescriptor(final String key, final int id) {
        this.key = key;
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public int getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    protected void setCategory(final String newCategory) {
        category = newCategory;
    }

    public void onLoad() {
    }

    public void onUnload() {
    }

    /**
     * Adds the items and tells the descriptor.
     */
    protected void addItems(final List added) {
        items.addAll(added);
        onItemsChanged(items);
    }

    public List getItems() {
        return items;
    }

    protected void onItemsChanged(final List current) {
    }

    /**
     * The class of the content the type creates.
     */
    public Class getContentClass() {
        return null;
    }

    /**
     * The path of the group the type is listed under.
     */
    public String getGroupPath() {
        return category;
    }
}
