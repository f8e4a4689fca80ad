package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Type descriptor of a kind of widget that is defined with slots for child widgets: the class of
 * its widgets, its child types, and the slot its children go in. Its first pass sets up the child
 * types (setupChildren), its third runs finishInitialization.
 */
public abstract class WidgetDefinition extends WidgetType {

    /**
     * The child types of a widget that holds none.
     */
    public static final List NO_CHILDREN = Collections.EMPTY_LIST;

    /**
     * The types of the widgets its widgets may hold.
     */
    private List children = NO_CHILDREN;

    protected WidgetDefinition(final String name, final int id) {
        super(name, id);
    }

    @Override
    public void initialize() {
        setupChildren();
    }

    public void setupChildren() {
    }

    protected void setChildren(final List list) {
        children = list;
    }

    @Override
    public void resetFields() {
        super.resetFields();
        finishInitialization();
    }

    public void finishInitialization() {
    }

    public abstract Class getItemClass();

    @Override
    public Class getModelClass() {
        return getItemClass();
    }

    protected WidgetNode createWidgetNode() {
        return (WidgetNode) createNode();
    }

    /**
     * Whether the widget stands alone, outside a parent that holds it.
     */
    public boolean isStandalone() {
        return true;
    }

    public String getCategoryPath() {
        return getCategory();
    }

    /**
     * The slot the widget's children go in; null for a widget without children.
     */
    public SlotDefinition getChildSlot() {
        return null;
    }
}
