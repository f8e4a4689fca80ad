/*
 * Answers every as* view query and clone by delegating to one of two factories. Node, data, naming
 * and persistence views come from the abstract createAdapter, while value, parameter and
 * modulation views come from createDefault. createDefault throws IllegalStateException unless
 * overridden, so a subclass that supplies only createAdapter fails on the value-style views.
 */
package unnamed;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

public abstract class ProxyBase extends DataNode implements ProxyNode {

    protected ProxyBase() {
    }

    /**
     * Final and empty, so subclasses cannot add release behaviour here.
     */
    protected final void onRelease() {
    }

    public abstract NodeAdapter createAdapter();

    /**
     * The base throws; overriding it enables asValueNode, asParameterNode, asRangedValue and the
     * other value-style views.
     */
    public DefaultValueNode createDefault() {
        throw new IllegalStateException();
    }

    @Override
    public ValueNode asValueNode() {
        return createDefault();
    }

    @Override
    public CoreDataObject asDataObject() {
        return createAdapter();
    }

    @Override
    public ParameterNode asParameterNode() {
        return createDefault();
    }

    @Override
    public DataNode asDataNode() {
        return createAdapter();
    }

    @Override
    public ModulationSource asModulationSource() {
        return createDefault();
    }

    @Override
    public ObservableNode asObservableNode() {
        return createAdapter();
    }

    @Override
    public AutomationTarget asAutomationTarget() {
        return createDefault();
    }

    @Override
    public PersistentNode asPersistentNode() {
        return createAdapter();
    }

    @Override
    public RangedValue asRangedValue() {
        return createDefault();
    }

    @Override
    public UndoableNode asUndoableNode() {
        return createAdapter();
    }

    @Override
    public DisplayValue asDisplayValue() {
        return createDefault();
    }

    @Override
    public NamedNode asNamedNode() {
        return createAdapter();
    }

    @Override
    public MappableValue asMappableValue() {
        return createDefault();
    }

    @Override
    public ChildNode asChildNode() {
        return createAdapter();
    }

    @Override
    public CoreNode asCoreNode() {
        return createAdapter();
    }

    @Override
    public ValueSource asValueSource() {
        return createDefault();
    }

    /**
     * Returns whatever createAdapter gives, not a field copy made by Object.clone.
     */
    @Override
    public Object clone() {
        return createAdapter();
    }
}
