/*
 * Singleton descriptor for ControlSurfaceObject that maps numeric property ids to that object's
 * fields and accessors: key 2802, label 2804 and index in group 2824, plus id 14, which can only
 * be read. Each typed method switches on the id and passes any other id to the superclass. The
 * overrides that take CoreDataObject or CoreNode cast the target to ControlSurfaceObject and
 * forward to the typed overloads, so any other target type throws ClassCastException. The getters
 * create the descriptors lazily, and addDescriptors registers them.
 */
package unnamed;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

import java.util.List;

public class ControlSurfaceData extends ContextSource {
    /**
     * The only instance, since the constructor is private; each descriptor names it as its owner.
     */
    public static final ControlSurfaceData INSTANCE;
    
    static {
        // INSTANCE must exist before any getter runs, because the getters pass it to each new
        // descriptor.
        INSTANCE = new ControlSurfaceData();
        keyParameter = null;
        labelParameter = null;
        indexInGroupParameter = null;
    }
    
    private static StringDescriptor keyParameter;
    private static StringDescriptor labelParameter;
    private static IntDescriptor indexInGroupParameter;
    
    // The property descriptors below are created lazily on first access.
    public StringDescriptor getKeyParameter() {
        if (keyParameter == null) {
            // Id 2802 matches the key cases in getStringValue and setStringValue.
            keyParameter = new StringDescriptor("key", 2802, INSTANCE, null, null, 0, Integer.MAX_VALUE, 264);
        }
        // The check runs only when assertions are enabled.
        assert Checks.verify(keyParameter != null);
        return keyParameter;
    }

    public StringDescriptor getLabelParameter() {
        if (labelParameter == null) {
            labelParameter = new StringDescriptor("label", 2804, INSTANCE, null, null, 0, Integer.MAX_VALUE, 394);
        }
        assert Checks.verify(labelParameter != null);
        return labelParameter;
    }

    public IntDescriptor getIndexInGroupParameter() {
        if (indexInGroupParameter == null) {
            // Id 2824 matches the cases in getIntField and setIntField.
            indexInGroupParameter = new IntDescriptor("index_in_group", 2824, INSTANCE, null, 264, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert Checks.verify(indexInGroupParameter != null);
        return indexInGroupParameter;
    }

    private ControlSurfaceData() {
        super("control_surface_data", 654);
    }

    /**
     * Only label listeners (2804) are attached to the object itself; listeners for every other id
     * go to the superclass.
     */
    public void addListener(ControlSurfaceObject sdc, int propertyId, ValueListener2 valueListener) {
        assert Checks.verify(sdc != null);
        // Every typed method rejects id 0 through an assertion.
        assert Checks.verify(propertyId != 0);
        switch (propertyId) {
            case 2804:
                sdc.addListener(valueListener);
                return;
            default:
                super.addListener(sdc, propertyId, valueListener);
                return;
        }
    }

    public void removeListener(ControlSurfaceObject sdc, int propertyId, ValueListener2 valueListener) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        switch (propertyId) {
            case 2804:
                sdc.removeListener(valueListener);
                return;
            default:
                super.removeListener(sdc, propertyId, valueListener);
                return;
        }
    }

    public int getIntField(ControlSurfaceObject sdc, int propertyId) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        switch (propertyId) {
            // Id 14 is handled here for reading only; setIntField has no case for it, so writes to
            // it go to the superclass.
            case 14:
                return sdc.getOrder();
            case 2824:
                return sdc.getIndexInGroup();
            default:
                return super.getIntField(sdc, propertyId);
        }
    }

    protected void setIntField(ControlSurfaceObject sdc, int propertyId, int value) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        switch (propertyId) {
            case 2824:
                // Writes the field directly rather than through a setter.
                sdc.indexInGroup = value;
                return;
            default:
                super.setIntField(sdc, propertyId, value);
                return;
        }
    }

    public String getStringValue(ControlSurfaceObject sdc, int propertyId) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        switch (propertyId) {
            case 2802:
                return sdc.getKey();
            case 2804:
                return sdc.getLabel();
            default:
                return super.getStringValue(sdc, propertyId);
        }
    }

    /**
     * Key and label are written straight to their fields here. In contrast, setStringField routes
     * the label through setLabel, and setLabelText routes it through setLabelOverride.
     */
    protected void setStringValue(ControlSurfaceObject sdc, int propertyId, String value) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        switch (propertyId) {
            case 2802:
                sdc.key = value;
                return;
            case 2804:
                sdc.label = value;
                return;
            default:
                super.setStringValue(sdc, propertyId, value);
                return;
        }
    }

    public void setStringField(ControlSurfaceObject sdc, int propertyId, String value) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        switch (propertyId) {
            // Only the label has a setter route; a key written through this method goes to the
            // superclass.
            case 2804:
                sdc.setLabel(value);
                return;
            default:
                super.setStringField(sdc, propertyId, value);
                return;
        }
    }

    public void setLabelText(ControlSurfaceObject sdc, int propertyId, String value) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        switch (propertyId) {
            case 2804:
                sdc.setLabelOverride(value);
                return;
            default:
                super.setLabelText(sdc, propertyId, value);
                return;
        }
    }

    @Override
    public void initDescriptors() {
        // The descriptors go to the type's own list.
        addDescriptors(getDefaults());
    }

    @Override
    protected void addDescriptors(List descs) {
        // The superclass runs first, so inherited descriptors come before key, label and index in
        // the list.
        super.addDescriptors(descs);
        addDescriptor(getKeyParameter(), descs);
        addDescriptor(getLabelParameter(), descs);
        addDescriptor(getIndexInGroupParameter(), descs);
        // Flags this type with not_engine each time descriptors are added.
        addProperty("not_engine", Boolean.TRUE);
    }

    @Override
    public void reset() {
        super.reset();
    }

    /**
     * Forwards to the typed overload by casting; every override below follows the same pattern.
     */
    @Override
    public void addListener(CoreDataObject target, int propertyId, ValueListener2 l) {
        addListener((ControlSurfaceObject) target, propertyId, l);
    }

    @Override
    public void removeListener(CoreDataObject target, int propertyId, ValueListener2 l) {
        removeListener((ControlSurfaceObject) target, propertyId, l);
    }

    @Override
    public int getIntProperty(CoreDataObject target, int propertyId) {
        return getIntField((ControlSurfaceObject) target, propertyId);
    }

    @Override
    protected void setIntProperty(CoreDataObject target, int propertyId, int value) {
        setIntField((ControlSurfaceObject) target, propertyId, value);
    }

    @Override
    public String getStringValue(CoreDataObject target, int propertyId) {
        return getStringValue((ControlSurfaceObject) target, propertyId);
    }

    @Override
    public void setLabelText(CoreDataObject target, int propertyId, String value) {
        setLabelText((ControlSurfaceObject) target, propertyId, value);
    }

    @Override
    protected void setStringValue(CoreDataObject target, int propertyId, String value) {
        setStringValue((ControlSurfaceObject) target, propertyId, value);
    }

    @Override
    public void setStringField(CoreDataObject target, int propertyId, String value) {
        setStringField((ControlSurfaceObject) target, propertyId, value);
    }

    @Override
    protected void setIntField(CoreNode target, int propertyId, int value) {
        setIntField((ControlSurfaceObject) target, propertyId, value);
    }

    @Override
    public int getIntField(CoreNode target, int propertyId) {
        return getIntField((ControlSurfaceObject) target, propertyId);
    }

    @Override
    public String getCategory() {
        return "control_surface";
    }

    /**
     * The class that all the casts above expect targets to be.
     */
    @Override
    public Class getObjectClass() {
        return ControlSurfaceObject.class;
    }
}
