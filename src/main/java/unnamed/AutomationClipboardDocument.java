/*
 * Singleton document type for the automation clipboard, registering a duration property (id 3722)
 * and an automation lanes list property (id 3715). Each typed accessor switches on the property
 * id: the two ids read or write fields of an AutomationClipboardState, and any other id goes to
 * the superclass. The DocumentState overloads at the end cast the state and forward to these typed
 * accessors. Both property objects are static, built on first use and shared by every caller.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.automation.AutomationLane;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.DocumentState;

import java.util.List;

public class AutomationClipboardDocument extends ContextSource
{
    /**
     * The private constructor leaves this as the only instance, and it is the owner passed to both
     * properties.
     */
    public static final AutomationClipboardDocument INSTANCE;
    private static DoubleProperty durationProperty;
    private static ListProperty automationLanesProperty;

    static {
        INSTANCE = new AutomationClipboardDocument();
        // These run after INSTANCE is built, so the properties are created lazily in their
        // getters, where INSTANCE is already set.
        AutomationClipboardDocument.durationProperty = null;
        AutomationClipboardDocument.automationLanesProperty = null;
    }

    private AutomationClipboardDocument() {
        super("automation_clipboard_document", 782);
    }

    @Override
    public void updateDocument() {
        // Reapplies the default value taken from the context settings.
        this.applyDefault(this.getContext().getSettings().getDefaultValue());
    }

    @Override
    protected void collectProperties(final List list) {
        // Inherited properties are added first, then duration, then lanes; the document itself is
        // also marked "not_engine".
        super.collectProperties(list);
        this.addProperty(this.getDurationProperty(), list);
        this.addProperty(this.getLanesProperty(), list);
        this.setAttribute("not_engine", Boolean.TRUE);
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public Class getStateClass() {
        // Must name the same class that newState creates, since the accessors below cast every
        // state to it.
        return AutomationClipboardState.class;
    }

    protected AutomationClipboardState newState() {
        return new AutomationClipboardState();
    }

    @Override
    public boolean isTransient() {
        return false;
    }

    @Override
    public String getPath() {
        return "clipboard/automation";
    }

    public DoubleProperty getDurationProperty() {
        if (AutomationClipboardDocument.durationProperty == null) {
            // The id 3722 here must match the case label in setDouble and getDouble; if only one
            // side changes, the value is handled by the superclass instead.
            AutomationClipboardDocument.durationProperty = new DoubleProperty("duration", 3722, AutomationClipboardDocument.INSTANCE, null, 264, null, null);
        }
        assert Checks.isCompatible(AutomationClipboardDocument.durationProperty != null);
        return AutomationClipboardDocument.durationProperty;
    }

    public ListProperty getLanesProperty() {
        // The list holds "automation_lane" nodes by strong reference and is also marked
        // "not_engine"; its id 3715 must match the case labels of every lane accessor.
        if (AutomationClipboardDocument.automationLanesProperty == null) {
            (AutomationClipboardDocument.automationLanesProperty = new ListProperty("automation_lanes", 3715, AutomationClipboardDocument.INSTANCE, NodeTypes.DEFAULT, ReferenceStrength.STRONG, "automation_lane", 0, null, 392)).setAttribute("not_engine", Boolean.TRUE);
        }
        assert Checks.isCompatible(AutomationClipboardDocument.automationLanesProperty != null);
        return AutomationClipboardDocument.automationLanesProperty;
    }

    protected void setDouble(final AutomationClipboardState state, final int n, final double n2) {
        assert Checks.isCompatible(state != null);
        // Id 0 is rejected, but only when assertions are enabled.
        assert Checks.isCompatible(n != 0);
        // Example: setDouble(state, 3722, 2.5) stores 2.5 in state.duration; any other id is
        // handed to the superclass unchanged.
        switch (n) {
            case 3722: {
                state.duration = n2;
                break;
            }
            default: {
                super.setDouble(state, n, n2);
                break;
            }
        }
    }

    public double getDouble(final AutomationClipboardState state, final int n) {
        assert Checks.isCompatible(state != null);
        assert Checks.isCompatible(n != 0);
        switch (n) {
            case 3722: {
                return state.getDuration();
            }
            default: {
                return super.getDouble(state, n);
            }
        }
    }

    protected void setLanes(final AutomationClipboardState state, final int n, final List lanes) {
        assert Checks.isCompatible(state != null);
        assert Checks.isCompatible(n != 0);
        switch (n) {
            case 3715: {
                // Assigns the caller's list reference as the lanes field rather than adding its
                // elements.
                state.lanes = lanes;
                break;
            }
            default: {
                super.setLanes(state, n, lanes);
                break;
            }
        }
    }

    public List getLanes(final AutomationClipboardState state, final int n) {
        assert Checks.isCompatible(state != null);
        assert Checks.isCompatible(n != 0);
        switch (n) {
            case 3715: {
                return state.getLanes();
            }
            default: {
                return super.getLanes(state, n);
            }
        }
    }

    public int getLaneCount(final AutomationClipboardState state, final int n) {
        assert Checks.isCompatible(state != null);
        assert Checks.isCompatible(n != 0);
        switch (n) {
            case 3715: {
                return state.getLaneCount();
            }
            default: {
                return super.getLaneCount(state, n);
            }
        }
    }

    public CoreNode getLane(final AutomationClipboardState state, final int n, final int n2) {
        assert Checks.isCompatible(state != null);
        assert Checks.isCompatible(n != 0);
        // Only a lower bound is checked here; the upper bound is left to the state.
        assert Checks.isCompatible(n2 >= 0);
        switch (n) {
            case 3715: {
                return state.getLane(n2);
            }
            default: {
                return super.getLane(state, n, n2);
            }
        }
    }

    public int indexOfLane(final AutomationClipboardState state, final int n, final CoreNode coreNode) {
        assert Checks.isCompatible(state != null);
        assert Checks.isCompatible(n != 0);
        assert Checks.isCompatible(coreNode != null);
        switch (n) {
            case 3715: {
                // The node is cast to AutomationLaneState and then to AutomationLane, so a node of
                // any other class throws ClassCastException.
                return state.indexOf((AutomationLane)(AutomationLaneState)coreNode);
            }
            default: {
                return super.indexOfLane(state, n, coreNode);
            }
        }
    }

    protected void addLane(final AutomationClipboardState state, final int n, final CoreNode coreNode, final int n2) {
        assert Checks.isCompatible(state != null);
        assert Checks.isCompatible(n != 0);
        assert Checks.isCompatible(coreNode != null);
        assert Checks.isCompatible(n2 >= 0);
        switch (n) {
            case 3715: {
                // The same cast applies, and the position n2 must be non-negative.
                state.addLane((AutomationLaneState)coreNode, n2);
                break;
            }
            default: {
                super.addLane(state, n, coreNode, n2);
                break;
            }
        }
    }

    protected void insertLane(final AutomationClipboardState state, final int n, final CoreNode coreNode, final int n2, final boolean b) {
        assert Checks.isCompatible(state != null);
        assert Checks.isCompatible(n != 0);
        assert Checks.isCompatible(coreNode != null);
        assert Checks.isCompatible(n2 >= 0);
        switch (n) {
            case 3715: {
                // The boolean is forwarded to the state unchanged.
                state.insertLane((AutomationLaneState)coreNode, n2, b);
                break;
            }
            default: {
                super.insertLane(state, n, coreNode, n2, b);
                break;
            }
        }
    }

    protected void clearLanes(final AutomationClipboardState state, final int n) {
        assert Checks.isCompatible(state != null);
        assert Checks.isCompatible(n != 0);
        switch (n) {
            case 3715: {
                state.clearLanes();
                break;
            }
            default: {
                super.clearLanes(state, n);
                break;
            }
        }
    }

    protected void addObserver(final AutomationClipboardState state, final int n, final PropertyObserver observer) {
        assert Checks.isCompatible(state != null);
        assert Checks.isCompatible(n != 0);
        assert Checks.isCompatible(observer != null);
        switch (n) {
            case 3715: {
                // Only the lanes id registers the observer on the state itself; duration and any
                // other id go to the superclass.
                state.addObserver(observer);
                break;
            }
            default: {
                super.addObserver(state, n, observer);
                break;
            }
        }
    }

    protected void removeObserver(final AutomationClipboardState state, final int n, final PropertyObserver observer) {
        assert Checks.isCompatible(state != null);
        assert Checks.isCompatible(n != 0);
        assert Checks.isCompatible(observer != null);
        switch (n) {
            case 3715: {
                state.removeObserver(observer);
                break;
            }
            default: {
                super.removeObserver(state, n, observer);
                break;
            }
        }
    }

    @Override
    protected void addObserver(final DocumentState documentState, final int n, final PropertyObserver observer) {
        // The framework calls these DocumentState overloads; each one casts to
        // AutomationClipboardState, so a state of another type throws ClassCastException, and then
        // forwards to the typed method above.
        this.addObserver((AutomationClipboardState)documentState, n, observer);
    }

    @Override
    protected void removeObserver(final DocumentState documentState, final int n, final PropertyObserver observer) {
        this.removeObserver((AutomationClipboardState)documentState, n, observer);
    }

    @Override
    protected void clearLanes(final DocumentState documentState, final int n) {
        this.clearLanes((AutomationClipboardState)documentState, n);
    }

    @Override
    protected void insertLane(final DocumentState documentState, final int n, final CoreNode coreNode, final int n2, final boolean b) {
        this.insertLane((AutomationClipboardState)documentState, n, coreNode, n2, b);
    }

    @Override
    protected void addLane(final DocumentState documentState, final int n, final CoreNode coreNode, final int n2) {
        this.addLane((AutomationClipboardState)documentState, n, coreNode, n2);
    }

    @Override
    public int indexOfLane(final DocumentState documentState, final int n, final CoreNode coreNode) {
        return this.indexOfLane((AutomationClipboardState)documentState, n, coreNode);
    }

    @Override
    public CoreNode getLane(final DocumentState documentState, final int n, final int n2) {
        return this.getLane((AutomationClipboardState)documentState, n, n2);
    }

    @Override
    public int getLaneCount(final DocumentState documentState, final int n) {
        return this.getLaneCount((AutomationClipboardState)documentState, n);
    }

    @Override
    public List getLanes(final DocumentState documentState, final int n) {
        return this.getLanes((AutomationClipboardState)documentState, n);
    }

    @Override
    protected void setLanes(final DocumentState documentState, final int n, final List list) {
        this.setLanes((AutomationClipboardState)documentState, n, list);
    }

    @Override
    protected void setDouble(final DocumentState documentState, final int n, final double n2) {
        this.setDouble((AutomationClipboardState)documentState, n, n2);
    }

    @Override
    public double getDouble(final DocumentState documentState, final int n) {
        return this.getDouble((AutomationClipboardState)documentState, n);
    }

    @Override
    protected CoreNode createState() {
        // Delegates to newState, so overriding newState is enough to change the state class that
        // is created.
        return this.newState();
    }
}
