package unnamed;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

/**
 * A node that stands for another: its views as a value (the default node) and as a node (the
 * adapter).
 */
public interface ProxyNode {

    ValueNode asValueNode();

    CoreDataObject asDataObject();

    ParameterNode asParameterNode();

    DataNode asDataNode();

    ModulationSource asModulationSource();

    ObservableNode asObservableNode();

    AutomationTarget asAutomationTarget();

    PersistentNode asPersistentNode();

    RangedValue asRangedValue();

    UndoableNode asUndoableNode();

    DisplayValue asDisplayValue();

    NamedNode asNamedNode();

    MappableValue asMappableValue();

    ChildNode asChildNode();

    CoreNode asCoreNode();

    ValueSource asValueSource();
}
