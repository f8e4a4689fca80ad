package unnamed;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

/**
 * A reference to a device: the device object's type and the device object, each given under the
 * name of every level of their types (AbstractDeviceBase answers them all from two).
 */
public interface DeviceReference {

    ContextSource getOwnerView();

    CoreDataObject getContextView();

    ModelObjectType getRoot();

    ConfigObjectType getSettings();

    ConfigObject getConfigView();

    ModelElementType getController();

    ModelElement getModel();

    StyledObjectType getLayout();

    StyledObject getStyle();

    BindableObjectType getEventSource();

    BindableObject getBinding();

    WidgetType getTransform();

    Widget getState();

    CursorObjectType getHandler();

    CursorObject getCursor();

    CoreNode getTrack();

    ContextRef getRegistry();
}
