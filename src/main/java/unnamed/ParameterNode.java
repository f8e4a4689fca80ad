/*
 * Declares what a parameter node offers callers: listeners on its primary value, a reference to
 * its output field, name binding for one prefix or several, lifecycle callbacks, a snapshot, and
 * views of its primary, secondary and controller parts.
 */
package unnamed;

import com.drarovan.ramona.core.ValueFieldRef;

/**
 * A parameter node: its values, listeners, name bindings and lifecycle.
 */
public interface ParameterNode {

    void addPrimaryListener(ValueListener2 listener);

    void removePrimaryListener(ValueListener2 listener);

    ValueFieldRef outputRef();

    void bindName(String prefix, NameReceiver receiver);

    void bindNames(String[] prefixes, NameReceiver receiver);

    void onActivate();

    void onDeactivate();

    void onStart();

    void onStop();

    void onReset();

    DataNode snapshot();

    SecondaryValueBase getSecondaryView();

    Controller getControllerView();

    NodeValueBase getPrimaryValue();
}
