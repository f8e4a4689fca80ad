package unnamed;

import java.util.Objects;

import com.drarovan.ramona.core.CoreNode;

/**
 * A control of a control surface: its key, its label and its place in its group. Label changes
 * go to the label's listeners; setLabel records them for undo, setLabelOverride does not.
 */
public class ControlSurfaceObject extends CoreNode {

    String key;

    String label;

    int indexInGroup;

    private int order;

    @Override
    public ContextRef getContextRef() {
        return ControlSurfaceData.INSTANCE;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(final String value) {
        changeLabel(value, true);
    }

    public void setLabelOverride(final String value) {
        changeLabel(value, false);
    }

    private void changeLabel(final String value, final boolean record) {
        if (!Objects.equals(label, value)) {
            final String oldValue = label;
            if (record) {
                recordOldValue(ControlSurfaceData.INSTANCE.getLabelParameter(), this, oldValue);
            }
            label = value;
            fireValueChanged(ControlSurfaceData.INSTANCE.getLabelParameter(), value, oldValue);
        }
    }

    public void addListener(final ValueListener2 listener) {
        addValueListener(ControlSurfaceData.INSTANCE.getLabelParameter(), listener);
    }

    public void removeListener(final ValueListener2 listener) {
        removeValueListener(ControlSurfaceData.INSTANCE.getLabelParameter(), listener);
    }

    public int getIndexInGroup() {
        return indexInGroup;
    }

    /**
     * The control's order among the controls of its surface.
     */
    public int getOrder() {
        return order;
    }
}
