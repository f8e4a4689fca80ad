package unnamed;

import java.lang.reflect.Method;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.serial.DocumentReader;

/**
 * A device: a node of the document with components of its own, made when the device is complete
 * (completeInitialization); when a document restores it (read), the stored ones come back from
 * the document and onRead rebuilds the others. An editor's device also holds the editor's event
 * selection and time selection.
 */
public class BaseDevice extends CoreNode {

    private final SelectionModel selection = new SelectionModel();

    private final TimeEditContext timeSelection = new TimeEditContext(this);

    private final TimeMapper mapper = new TimeMapper();

    private boolean restoring;

    protected BaseDevice() {
    }

    /**
     * Completes a new device: it makes its components.
     */
    protected void completeInitialization() {
        createComponents();
        finishInit();
    }

    /**
     * Makes the device's components; the base device has none.
     */
    protected void createComponents() {
    }

    /**
     * Told when the device is bound to a track.
     */
    public void onTrackBound(final CoreNode track) {
    }

    /**
     * Restores the device from a document: the reader has read its stored values, and onRead
     * lets the device rebuild what it does not store.
     */
    public void read(final DocumentReader reader) throws InvalidDocumentException {
        restoring = true;
        try {
            onRead(reader);
        } finally {
            restoring = false;
        }
    }

    public void onRead(final DocumentReader reader) {
    }

    /**
     * True while read runs.
     */
    public boolean isRestoring() {
        return restoring;
    }

    /**
     * The view that shows the device; the devices of this fragment have none.
     */
    public ViewSource asViewSource() {
        return null;
    }

    public SelectionModel getSelection() {
        return selection;
    }

    public TimeEditContext getTimeSelection() {
        return timeSelection;
    }

    /**
     * Maps the device's times onto the arrangement's timeline.
     */
    public TimeMapper getMapper() {
        return mapper;
    }

    /**
     * The device's parameter that drives the lane, or null; the base device has none.
     */
    public Parameter getParameter(final TrackLane track) {
        return null;
    }

    /**
     * Adopts a child that is already bound to this device under its property.
     */
    protected void adoptChild(final CoreNode child) {
        adoptChild(child.getOwnerProperty(), child);
    }

    /**
     * Undo puts a property under a PropertyKey back through its change method ("clip_mode" has
     * changeClipMode), which also tells the listeners and rebinds an owned child.
     */
    @Override
    public void restoreValue(final Object property, final Object value) {
        if (!(property instanceof PropertyKey)) {
            super.restoreValue(property, value);
            return;
        }
        final String name = camelCase(property.toString(), "change");
        try {
            for (Class c = getClass(); c != BaseDevice.class; c = c.getSuperclass()) {
                for (final Method method : c.getDeclaredMethods()) {
                    if (method.getName().equals(name) && method.getParameterCount() == 1) {
                        method.setAccessible(true);
                        method.invoke(this, value);
                        return;
                    }
                }
            }
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.restoreValue(property, value);
    }

    /**
     * Records a change of a property; an owned child and a referenced node are recorded alike.
     */
    protected static void recordChange(final Object property, final CoreNode node, final Object value, final boolean owned) {
        recordChange(property, node, value);
    }
}
