/*
 * Describes the stored state of a floating window through one descriptor, INSTANCE, with seven
 * settings: screen index, x, y, width, height, full screen and maximized. Each setting is built
 * lazily and identified by an integer property id. The framework reaches FloatWindowState through
 * the overridden Base methods, which cast the node and forward to per-type switches. Each switch
 * maps a property id to one FloatWindowState field or accessor and passes unknown ids to the
 * inherited handler. Int and boolean values each have three write styles plus a read, while the
 * object and ref methods add or remove listeners instead of storing values.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

import unnamed.BooleanSetting;
import unnamed.ContextSource;
import unnamed.IntSetting;
import unnamed.ValueListener2;

/**
 * Persisted state of a floating window: screen, position, size and window mode.
 */
public class FloatWindowPrefs extends ContextSource {

    /**
     * The only instance, since the constructor is private; every setting below names it as owner.
     */
    public static final FloatWindowPrefs INSTANCE = new FloatWindowPrefs();
    /**
     * Each setting field stays null until its getter first runs, and from then on holds the single
     * shared object.
     */
    private static IntSetting screenIndexPref = null;
    private static IntSetting xPref = null;
    private static IntSetting yPref = null;
    private static IntSetting widthPref = null;
    private static IntSetting heightPref = null;
    private static BooleanSetting fullScreenPref = null;
    private static BooleanSetting maximizedPref = null;

    /**
     * True when assertions are off for this class, which skips every assertion check below.
     */
    static final boolean assertionsDisabled = !FloatWindowPrefs.class.desiredAssertionStatus();

    private FloatWindowPrefs() {
        // Passes the descriptor's name and numeric id to ContextSource.
        super("float_window_state", 708);
    }

    @Override
    public void collectSettings() {
        // Appends this descriptor's settings to the setting list of the owner's registry.
        addSettings(getOwner().getRegistry().getSettingList());
    }

    @Override
    protected void addSettings(List resultList) {
        // Inherited settings go first, then the seven in fixed order; the not_engine attribute is
        // set to TRUE on every call.
        super.addSettings(resultList);
        addSetting(getScreenIndexPref(), resultList);
        addSetting(getXPref(), resultList);
        addSetting(getYPref(), resultList);
        addSetting(getWidthPref(), resultList);
        addSetting(getHeightPref(), resultList);
        addSetting(getFullScreenPref(), resultList);
        addSetting(getMaximizedPref(), resultList);
        setAttribute("not_engine", Boolean.TRUE);
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public Class getStateClass() {
        // Must agree with createState: both use FloatWindowState, the class every switch below
        // casts to.
        return FloatWindowState.class;
    }

    protected FloatWindowState createState() {
        return new FloatWindowState();
    }

    @Override
    public boolean isTransient() {
        // Returns false, so this state is not marked transient.
        return false;
    }

    
    public IntSetting getScreenIndexPref() {
		if (screenIndexPref == null) {
            // Defaults to -1, where the x, y, width and height settings pass null; all five int
            // settings take the full int range as bounds. Id 6133 is the key the switches use for
            // this setting.
            screenIndexPref = new IntSetting("screen_index", 6133, INSTANCE,
                            -1, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
		}
        // With assertions on, confirms that the lazy initialisation produced a setting.
        if (!assertionsDisabled && !LIB.readCodeGenFlag(screenIndexPref != null)) throw new AssertionError();
        return screenIndexPref;
    }

    
    public IntSetting getXPref() {
        if (xPref == null) {
            // x uses id 3404; y, width and height follow as 3405, 3406 and 3407.
            xPref = new IntSetting("x", 3404, INSTANCE,
                    null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        if (!assertionsDisabled && !LIB.readCodeGenFlag(xPref != null)) throw new AssertionError();
        return xPref;
    }

    
    public IntSetting getYPref() {
        if (yPref == null) {
            yPref = new IntSetting("y", 3405, INSTANCE,
                    null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        if (!assertionsDisabled && !LIB.readCodeGenFlag(yPref != null)) throw new AssertionError();
        return yPref;
    }

    
    public IntSetting getWidthPref() {
        if (widthPref == null) {
            widthPref = new IntSetting("width", 3406, INSTANCE,
                    null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        if (!assertionsDisabled && !LIB.readCodeGenFlag(widthPref != null)) throw new AssertionError();
        return widthPref;
    }

    
    public IntSetting getHeightPref() {
        if (heightPref == null) {
            heightPref = new IntSetting("height", 3407, INSTANCE,
                    null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        if (!assertionsDisabled && !LIB.readCodeGenFlag(heightPref != null)) throw new AssertionError();
        return heightPref;
    }

    
    public BooleanSetting getFullScreenPref() {
        if (fullScreenPref == null) {
            // Full screen, id 3408, has a null default, while maximized below, id 5896, defaults
            // to false.
            fullScreenPref = new BooleanSetting("is_full_screen", 3408, INSTANCE,
                    null, 394);
        }
        if (!assertionsDisabled && !LIB.readCodeGenFlag(fullScreenPref != null)) throw new AssertionError();
        return fullScreenPref;
    }

    
    public BooleanSetting getMaximizedPref() {
        if (maximizedPref == null) {
            maximizedPref = new BooleanSetting("is_maximized", 5896, INSTANCE,
                    false, 394);
        }
        if (!assertionsDisabled && !LIB.readCodeGenFlag(maximizedPref != null)) throw new AssertionError();
        return maximizedPref;
    }

    /**
     * Raw field write with no setter logic. Ids map to fields by position, not by name: 3404 (x)
     * to minimum, 3405 (y) to maximum, 3406 (width) to defaultValue, 3407 (height) to precision,
     * and 6133 (screen index) to value. Example: property 3406 with value 800 sets defaultValue to
     * 800.
     */
    protected void storeIntField(FloatWindowState dataNode, int property, int value) {
        if (!assertionsDisabled && !LIB.readCodeGenFlag(dataNode != null)) throw new AssertionError();
        // Asserts a non-null node and a nonzero property id; every switch method below repeats
        // these two checks.
        if (!assertionsDisabled && !LIB.readCodeGenFlag(property != 0)) throw new AssertionError();
        switch (property) {
            case 3404: 
			{
				dataNode.minimum = value;
				return;
			}
            case 3405: 
			{
				dataNode.maximum = value;
				return;
			}
            case 3406: 
			{
				dataNode.defaultValue = value;
				return;
			}
            case 3407: 
			{
				dataNode.precision = value;
				return;
			}
            case 6133: 
			{
				dataNode.value = value;
				return;
			}
            default:
                // Each default calls the super version of the Base method that routes to this same
                // switch, so unknown ids reach the inherited handler instead of looping back here.
                super.storeIntFieldBase(dataNode, property, value);
        }
    }

    /**
     * Reads through the getters, using the same id mapping as storeIntField. Id 14 returns the
     * node id, but no write switch handles 14, so writes with that id go to the inherited
     * handlers.
     */
    public int readIntField(FloatWindowState dataNode, int property) {
        if (!assertionsDisabled && !LIB.readCodeGenFlag(dataNode != null)) throw new AssertionError();
        if (!assertionsDisabled && !LIB.readCodeGenFlag(property != 0)) throw new AssertionError();
        switch (property) {
            case 3404: 
			{
				return dataNode.getMinimum();
			}
            case 3405: 
			{
				return dataNode.getMaximum();
			}
            case 3406: 
			{
				return dataNode.getDefaultValue();
			}
            case 3407: 
			{
				return dataNode.getPrecision();
			}
            case 6133: 
			{
				return dataNode.getValue();
			}
            case 14: 
			{
				return dataNode.getNodeId();
			}
            default:
                return super.readIntFieldBase(dataNode, property);
        }
    }

    /**
     * Goes through the regular setters. By contrast, storeIntField assigns fields and
     * setIntPropertyDirect uses the apply setters.
     */
    public void setIntProperty(FloatWindowState dataNode, int property, int value)
    {
        if (!assertionsDisabled && !LIB.readCodeGenFlag(dataNode != null)) throw new AssertionError();
        if (!assertionsDisabled && !LIB.readCodeGenFlag(property != 0)) throw new AssertionError();
        switch (property) {
            case 3404: 
			{
				dataNode.setMinimum(value);
				return;
			}
            case 3405: 
			{
				dataNode.setMaximum(value);
				return;
			}
            case 3406: 
			{
				dataNode.setDefaultValue(value);
				return;
			}
            case 3407: 
			{
				dataNode.setPrecision(value);
				return;
			}
            case 6133: 
			{
				dataNode.setValue(value);
				return;
			}
            default:
                // Unknown ids go to the inherited setIntOnBase.
                super.setIntOnBase(dataNode, property, value);
        }
    }

    /**
     * Apply-setter counterpart of setIntProperty, with the same id-to-field mapping.
     */
    public void setIntPropertyDirect(FloatWindowState dataNode, int property, int value)
    {
        if (!assertionsDisabled && !LIB.readCodeGenFlag(dataNode != null)) throw new AssertionError();
        if (!assertionsDisabled && !LIB.readCodeGenFlag(property != 0)) throw new AssertionError();
        switch (property) {
            case 3404: 
			{
				dataNode.applyMinimum(value);
				return;
			}
            case 3405: 
			{
				dataNode.applyMaximum(value);
				return;
			}
            case 3406: 
			{
				dataNode.applyDefaultValue(value);
				return;
			}
            case 3407: 
			{
				dataNode.applyPrecision(value);
				return;
			}
            case 6133: 
			{
				dataNode.applyValue(value);
				return;
			}
            default:
                super.storeIntOnBase(dataNode, property, value);
        }
    }

    /**
     * Registers value as a listener on the property matching the id; storeObjectOnBase routes
     * here.
     */
    public void setObjectProperty(FloatWindowState dataNode, int property, ValueListener2 value)
    {
        if (!assertionsDisabled && !LIB.readCodeGenFlag(dataNode != null)) throw new AssertionError();
        if (!assertionsDisabled && !LIB.readCodeGenFlag(property != 0)) throw new AssertionError();
        switch (property) {
            case 3404: 
			{
				dataNode.addMinimumListener(value);
				return;
			}
            case 3405: 
			{
				dataNode.addMaximumListener(value);
				return;
			}
            case 3406: 
			{
				dataNode.addDefaultValueListener(value);
				return;
			}
            case 3407: 
			{
				dataNode.addPrecisionListener(value);
				return;
			}
            case 6133: 
			{
				dataNode.addValueListener(value);
				return;
			}
            default:
                super.storeObjectOnBase(dataNode, property, value);
        }
    }

    /**
     * Removes value as a listener from the matching property; setObjectOnBase routes here, so
     * setObjectOnBase removes a listener while storeObjectOnBase adds one.
     */
    public void applyObjectProperty(FloatWindowState dataNode, int property, ValueListener2 value)
    {
        if (!assertionsDisabled && !LIB.readCodeGenFlag(dataNode != null)) throw new AssertionError();
        if (!assertionsDisabled && !LIB.readCodeGenFlag(property != 0)) throw new AssertionError();
        switch (property) {
            case 3404: 
			{
				dataNode.removeMinimumListener(value);
				return;
			}
            case 3405: 
			{
				dataNode.removeMaximumListener(value);
				return;
			}
            case 3406: 
			{
				dataNode.removeDefaultValueListener(value);
				return;
			}
            case 3407: 
			{
				dataNode.removePrecisionListener(value);
				return;
			}
            case 6133: 
			{
				dataNode.removeValueListener(value);
				return;
			}
            default:
                super.setObjectOnBase(dataNode, property, value);
        }
    }

    /**
     * Follows the same split as the int methods: a raw field write here, regular setters in
     * setBooleanProperty and apply setters in applyBooleanProperty.
     */
    protected void storeBooleanField(FloatWindowState dataNode, int property, boolean value)
    {
        if (!assertionsDisabled && !LIB.readCodeGenFlag(dataNode != null)) throw new AssertionError();
        if (!assertionsDisabled && !LIB.readCodeGenFlag(property != 0)) throw new AssertionError();
        switch (property) {
            case 3408: 
			{
				// In every boolean and ref switch, 3408 (full screen) maps to active and 5896
				// (maximized) to bypassed.
				dataNode.active = value;
				return;
			}
            case 5896: 
			{
				dataNode.bypassed = value;
				return;
			}
            default:
                super.applyBooleanOnBase(dataNode, property, value);
        }
    }

    /**
     * Reads through getActive and getBypassed; any other id goes to the inherited reader.
     */
    public boolean readBooleanField(FloatWindowState dataNode, int property)
    {
        if (!assertionsDisabled && !LIB.readCodeGenFlag(dataNode != null)) throw new AssertionError();
        if (!assertionsDisabled && !LIB.readCodeGenFlag(property != 0)) throw new AssertionError();
        switch (property) {
            case 3408: 
			{
				return dataNode.getActive();
			}
            case 5896: 
			{
				return dataNode.getBypassed();
			}
            default:
                return super.readBooleanOnBase(dataNode, property);
        }
    }

    /**
     * Writes through the regular setters; setBooleanOnBase routes here.
     */
    public void setBooleanProperty(FloatWindowState dataNode, int property, boolean value)
    {
        if (!assertionsDisabled && !LIB.readCodeGenFlag(dataNode != null)) throw new AssertionError();
        if (!assertionsDisabled && !LIB.readCodeGenFlag(property != 0)) throw new AssertionError();
        switch (property) {
            case 3408: 
			{
				dataNode.setActive(value);
				return;
			}
            case 5896: 
			{
				dataNode.setBypassed(value);
				return;
			}
            default:
                super.setBooleanOnBase(dataNode, property, value);
        }
    }

    /**
     * Writes through the apply setters; storeBooleanOnBase routes here.
     */
    public void applyBooleanProperty(FloatWindowState dataNode, int property, boolean value)
    {
        if (!assertionsDisabled && !LIB.readCodeGenFlag(dataNode != null)) throw new AssertionError();
        if (!assertionsDisabled && !LIB.readCodeGenFlag(property != 0)) throw new AssertionError();
        switch (property) {
            case 3408: 
			{
				dataNode.applyActive(value);
				return;
			}
            case 5896: 
			{
				dataNode.applyBypassed(value);
				return;
			}
            default:
                super.storeBooleanOnBase(dataNode, property, value);
        }
    }

    /**
     * Adds value as a listener on active or bypassed; setRefOnBase routes here.
     */
    public void setRefProperty(FloatWindowState dataNode, int property, ValueListener2 value)
    {
        if (!assertionsDisabled && !LIB.readCodeGenFlag(dataNode != null)) throw new AssertionError();
        if (!assertionsDisabled && !LIB.readCodeGenFlag(property != 0)) throw new AssertionError();
        switch (property) {
            case 3408: 
			{
				dataNode.addActiveListener(value);
				return;
			}
            case 5896: 
			{
				dataNode.addBypassedListener(value);
				return;
			}
            default:
                super.setRefOnBase(dataNode, property, value);
        }
    }

    /**
     * Removes value as a listener from active or bypassed; applyRefOnBase routes here.
     */
    public void applyRefProperty(FloatWindowState dataNode, int property, ValueListener2 value)
    {
        if (!assertionsDisabled && !LIB.readCodeGenFlag(dataNode != null)) throw new AssertionError();
        if (!assertionsDisabled && !LIB.readCodeGenFlag(property != 0)) throw new AssertionError();
        switch (property) {
            case 3408: 
			{
				dataNode.removeActiveListener(value);
				return;
			}
            case 5896: 
			{
				dataNode.removeBypassedListener(value);
				return;
			}
            default:
                super.applyRefOnBase(dataNode, property, value);
        }
    }

    /**
     * Each Base override casts the node to FloatWindowState, so a node of another class throws
     * ClassCastException before any switch runs.
     */
    @Override
    protected void storeIntFieldBase(CoreNode dataNode, int property, int value)
    {
        storeIntField((FloatWindowState)dataNode, property, value);
    }

    @Override
    public int readIntFieldBase(CoreNode dataNode, int property)
    {
        return readIntField((FloatWindowState)dataNode, property);
    }

    @Override
    public void setObjectOnBase(CoreDataObject dataNode, int property, ValueListener2 value)
    {
        applyObjectProperty((FloatWindowState)dataNode, property, value);
    }

    @Override
    public void storeObjectOnBase(CoreDataObject dataNode, int property, ValueListener2 value)
    {
        setObjectProperty((FloatWindowState)dataNode, property, value);
    }

    /**
     * storeIntOnBase uses the apply setters, setIntOnBase the regular setters and applyIntOnBase
     * the raw field write.
     */
    @Override
    public void storeIntOnBase(CoreDataObject dataNode, int property, int value)
    {
        setIntPropertyDirect((FloatWindowState)dataNode, property, value);
    }

    @Override
    public void setIntOnBase(CoreDataObject dataNode, int property, int value)
    {
        setIntProperty((FloatWindowState)dataNode, property, value);
    }

    @Override
    protected void applyIntOnBase(CoreDataObject dataNode, int property, int value)
    {
        storeIntField((FloatWindowState)dataNode, property, value);
    }

    /**
     * Both readIntFieldBase and readIntOnBase end in the same getter-based switch.
     */
    @Override
    public int readIntOnBase(CoreDataObject dataNode, int property)
    {
        return readIntField((FloatWindowState)dataNode, property);
    }

    @Override
    public void applyRefOnBase(CoreDataObject dataNode, int property, ValueListener2 value)
    {
        applyRefProperty((FloatWindowState)dataNode, property, value);
    }

    @Override
    public void setRefOnBase(CoreDataObject dataNode, int property, ValueListener2 value)
    {
        setRefProperty((FloatWindowState)dataNode, property, value);
    }

    @Override
    public void storeBooleanOnBase(CoreDataObject dataNode, int property, boolean value)
    {
        applyBooleanProperty((FloatWindowState)dataNode, property, value);
    }

    @Override
    public void setBooleanOnBase(CoreDataObject dataNode, int property, boolean value)
    {
        setBooleanProperty((FloatWindowState)dataNode, property, value);
    }

    @Override
    protected void applyBooleanOnBase(CoreDataObject dataNode, int property, boolean value)
    {
        // For booleans this is the raw field path, matching what applyIntOnBase does for ints.
        storeBooleanField((FloatWindowState)dataNode, property, value);
    }

    @Override
    public boolean readBooleanOnBase(CoreDataObject dataNode, int property)
    {
        return readBooleanField((FloatWindowState)dataNode, property);
    }

    @Override
    protected CoreNode createBaseState()
    {
        // Delegates to createState, so overriding createState changes the state object the
        // framework receives.
        return createState();
    }
}
