package unnamed;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

/**
 * A style of the user interface: a node whose properties a style type describes, made by a factory
 * in two steps (initStyle with its id and context, then completeInit). Its type and its copy are
 * reached under several names; each falls through to getStyleType or copyStyle.
 */
public abstract class Style extends CoreNode implements StyleBase {

    private String styleId;

    private StyleContext context;

    private boolean initialized;

    protected Style() {
    }

    /**
     * Gives the style its id and the context it is made in.
     */
    protected void initStyle(final String id, final StyleContext styleContext) {
        assert DebugAssert.check(id != null);
        styleId = id;
        context = styleContext;
    }

    /**
     * Ends the style's making; it is initialized from then on.
     */
    public void completeInit() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The base style property with id 14, which the style's type reads as its flags: the node's
     * id, as the other types answer id 14.
     */
    public int getFlags() {
        return getNodeId();
    }

    // ---- the type and the copy under their names ----

    public abstract StyleType getStyleType();

    public abstract Style copyStyle();

    @Override
    public ContextRef getContextRef() {
        return getStyleType();
    }

    public StyleTypeBase getStyleTypeBase() {
        return getStyleType();
    }

    public DataType getDataType() {
        return getStyleType();
    }

    public StyleBase copyStyleBase() {
        return copyStyle();
    }

    public CoreNode copyNode() {
        return copyStyle();
    }

    public CoreDataObject copyData() {
        return copyStyle();
    }
}
