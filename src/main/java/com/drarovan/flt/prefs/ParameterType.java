/*
 * Defines the parameter record type as one shared instance built on IoDeviceSetting. It owns
 * nineteen properties: ints, two string arrays, a double, booleans, two object lists and two
 * single references. Each getter returns the same final field. collectProperties appends all
 * nineteen after the parent types' properties, so their order in the list follows the calls there.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.BooleanProperty;
import unnamed.ChildProperty;
import unnamed.DoubleProperty;
import unnamed.IntProperty;
import unnamed.ObjectListProperty;
import unnamed.ReferenceStrength;
import unnamed.SharingMode;
import unnamed.StringArrayProperty;

/**
 * The type of parameter records (SecondaryItem): their properties, two element lists and two
 * element references; a kind of IO device setting (name and identifier).
 */
public class ParameterType extends IoDeviceSetting {

    /**
     * This is the only instance, since the constructor is private. super receives the name and id
     * before the field initializers run, and those initializers pass this instance as owner.
     */
    public static final ParameterType INSTANCE = new ParameterType();

    /**
     * Ids count up from the type id 20700: position is plus 1, and locked, the last, is plus 19.
     */
    private final IntProperty positionProperty =
        new IntProperty("position", 20701, this, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
    private final IntProperty startProperty =
        new IntProperty("start", 20702, this, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
    /**
     * Names and labels hold arrays of strings and are the only multi-valued properties apart from
     * the two object lists.
     */
    private final StringArrayProperty namesProperty = new StringArrayProperty("names", 20703, this, 0);
    private final StringArrayProperty labelsProperty = new StringArrayProperty("labels", 20704, this, 0);
    private final DoubleProperty amountProperty = new DoubleProperty("amount", 20705, this, 0.0, 0, null, null);
    private final IntProperty delayProperty =
        new IntProperty("delay", 20706, this, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
    /**
     * Max value differs from the other full-range ints only in passing 256 where they pass 0.
     */
    private final IntProperty maxValueProperty =
        new IntProperty("max_value", 20707, this, 256, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
    /**
     * Flags is the one int with a narrow range, -2048 to 2048, so 2048 fits but 2049 falls
     * outside.
     */
    private final IntProperty flagsProperty = new IntProperty("flags", 20708, this, 0, 0, -2048, 2048);
    /**
     * These two element lists use SharingMode.OWNED, while the parent and target references below
     * use ReferenceStrength.WEAK.
     */
    private final ObjectListProperty childrenProperty =
        new ObjectListProperty("children", 20709, this, null, SharingMode.OWNED, "children", 0, null, 0);
    private final ObjectListProperty outputsProperty =
        new ObjectListProperty("outputs", 20710, this, null, SharingMode.OWNED, "outputs", 0, null, 0);
    private final BooleanProperty enabledProperty = new BooleanProperty("enabled", 20711, this, Boolean.FALSE, 0);
    /**
     * Parent and target take the same arguments apart from their name and id.
     */
    private final ChildProperty parentProperty =
        new ChildProperty("parent", 20712, this, null, ReferenceStrength.WEAK, "parent", true, 0);
    private final ChildProperty targetProperty =
        new ChildProperty("target", 20713, this, null, ReferenceStrength.WEAK, "target", true, 0);
    /**
     * All five booleans (enabled, muted, active, visible and locked) pass Boolean.FALSE.
     */
    private final BooleanProperty mutedProperty = new BooleanProperty("muted", 20714, this, Boolean.FALSE, 0);
    private final BooleanProperty activeProperty = new BooleanProperty("active", 20715, this, Boolean.FALSE, 0);
    private final IntProperty rankProperty =
        new IntProperty("rank", 20716, this, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
    private final IntProperty depthProperty =
        new IntProperty("depth", 20717, this, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
    private final BooleanProperty visibleProperty = new BooleanProperty("visible", 20718, this, Boolean.FALSE, 0);
    private final BooleanProperty lockedProperty = new BooleanProperty("locked", 20719, this, Boolean.FALSE, 0);

    private ParameterType() {
        super("parameter_type", 20700);
    }

    /**
     * Each accessor returns a final field, so every call gives back the same property object.
     */
    public IntProperty positionProperty() {
        return positionProperty;
    }

    public IntProperty startProperty() {
        return startProperty;
    }

    public StringArrayProperty namesProperty() {
        return namesProperty;
    }

    public StringArrayProperty labelsProperty() {
        return labelsProperty;
    }

    public DoubleProperty amountProperty() {
        return amountProperty;
    }

    public IntProperty delayProperty() {
        return delayProperty;
    }

    public IntProperty maxValueProperty() {
        return maxValueProperty;
    }

    public IntProperty flagsProperty() {
        return flagsProperty;
    }

    public ObjectListProperty childrenProperty() {
        return childrenProperty;
    }

    public ObjectListProperty outputsProperty() {
        return outputsProperty;
    }

    public BooleanProperty enabledProperty() {
        return enabledProperty;
    }

    public ChildProperty parentProperty() {
        return parentProperty;
    }

    public ChildProperty targetProperty() {
        return targetProperty;
    }

    public BooleanProperty mutedProperty() {
        return mutedProperty;
    }

    public BooleanProperty activeProperty() {
        return activeProperty;
    }

    public IntProperty rankProperty() {
        return rankProperty;
    }

    public IntProperty depthProperty() {
        return depthProperty;
    }

    public BooleanProperty visibleProperty() {
        return visibleProperty;
    }

    public BooleanProperty lockedProperty() {
        return lockedProperty;
    }

    /**
     * The type's properties, after the inherited ones and the IO device setting's.
     */
    @Override
    protected void collectProperties(final List properties) {
        super.collectProperties(properties);
        // The calls follow id order, 20701 through 20719. A new property needs a field, an
        // accessor and a call here, or the list will lack it.
        addProperty(positionProperty, properties);
        addProperty(startProperty, properties);
        addProperty(namesProperty, properties);
        addProperty(labelsProperty, properties);
        addProperty(amountProperty, properties);
        addProperty(delayProperty, properties);
        addProperty(maxValueProperty, properties);
        addProperty(flagsProperty, properties);
        // The lists and references sit between the int and boolean properties, in the same order
        // as their ids.
        addProperty(childrenProperty, properties);
        addProperty(outputsProperty, properties);
        addProperty(enabledProperty, properties);
        addProperty(parentProperty, properties);
        addProperty(targetProperty, properties);
        addProperty(mutedProperty, properties);
        addProperty(activeProperty, properties);
        addProperty(rankProperty, properties);
        addProperty(depthProperty, properties);
        addProperty(visibleProperty, properties);
        addProperty(lockedProperty, properties);
    }
}
