/*
 * Defines the parameter snapshot type as one shared instance. It owns two bounded int properties,
 * three string properties and one boolean, each returned by a getter, and adds them to the
 * property list when that list is built.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.BooleanProperty;
import unnamed.ContextSource;
import unnamed.IntProperty;
import unnamed.StringProperty;

/**
 * The type of parameter snapshots (ParameterSnapshot): attack (500 to 10000), release (1000 to
 * 100000), name, label, unit and enabled.
 */
public class ParameterKind extends ContextSource {

    public static final ParameterKind INSTANCE = new ParameterKind();

    /**
     * Ids are the type id 20600 plus 1 to plus 6, and attack's 5000 lies inside its 500 to 10000
     * range.
     */
    private final IntProperty attackField = new IntProperty("attack", 20601, this, 5000, 0, 500, 10000);
    /**
     * Release allows 1000 to 100000, an upper bound ten times attack's, and its 10000 lies inside
     * that range.
     */
    private final IntProperty releaseField = new IntProperty("release", 20602, this, 10000, 0, 1000, 100000);
    /**
     * The three string properties take the same arguments and differ only in name and id.
     */
    private final StringProperty nameField = new StringProperty("name", 20603, this, "", null, 0, Integer.MAX_VALUE, 0);
    private final StringProperty labelField = new StringProperty("label", 20604, this, "", null, 0, Integer.MAX_VALUE, 0);
    private final StringProperty unitField = new StringProperty("unit", 20605, this, "", null, 0, Integer.MAX_VALUE, 0);
    private final BooleanProperty enabledField = new BooleanProperty("enabled", 20606, this, Boolean.FALSE, 0);

    private ParameterKind() {
        super("parameter_kind", 20600);
    }

    public IntProperty getAttackField() {
        return attackField;
    }

    public IntProperty getReleaseField() {
        return releaseField;
    }

    public StringProperty getNameField() {
        return nameField;
    }

    public StringProperty getLabelField() {
        return labelField;
    }

    public StringProperty getUnitField() {
        return unitField;
    }

    public BooleanProperty getEnabledField() {
        return enabledField;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        // Without the super call, the inherited properties would be left out. The six properties
        // follow in id order, so moving a call moves that property in the list.
        super.addSettings(properties);
        addSetting(attackField, properties);
        addSetting(releaseField, properties);
        addSetting(nameField, properties);
        addSetting(labelField, properties);
        addSetting(unitField, properties);
        addSetting(enabledField, properties);
    }
}
