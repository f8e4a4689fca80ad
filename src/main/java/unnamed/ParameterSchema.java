/*
 * Defines the eight properties of parameter nodes as one shared instance and hands each out
 * through an accessor. addSettings appends them, after the inherited ones, to the list it is
 * given. Their ids run from 21401 to 21408, one past the type's own 21400, in the same order the
 * properties take in that list.
 */
package unnamed;

import java.util.List;

/**
 * The type of parameter nodes: the owned primary and secondary values, the output value they only
 * refer to, the controller, the preset name ("SAMPLE" by default), category, description and
 * enabled (true by default).
 */
public class ParameterSchema extends ContextSource {

    /**
     * The private constructor leaves this the only instance, so every caller gets the same
     * property objects and can compare them by identity.
     */
    public static final ParameterSchema INSTANCE = new ParameterSchema();

    /**
     * The four child properties differ only in name, id and reference strength, and output is the
     * only WEAK one.
     */
    private final ChildProperty primaryField =
        new ChildProperty("primary", 21401, this, null, ReferenceStrength.STRONG, "primary", true, 0);
    private final ChildProperty secondaryField =
        new ChildProperty("secondary", 21402, this, null, ReferenceStrength.STRONG, "secondary", true, 0);
    private final ChildProperty outputField =
        new ChildProperty("output", 21403, this, null, ReferenceStrength.WEAK, "output", true, 0);
    private final ChildProperty controllerField =
        new ChildProperty("controller", 21404, this, null, ReferenceStrength.STRONG, "controller", true, 0);
    /**
     * All three text properties allow 0 to Integer.MAX_VALUE characters, so an empty value passes
     * the length limits and no shorter upper bound applies.
     */
    private final StringProperty presetNameField =
        new StringProperty("preset_name", 21405, this, "SAMPLE", null, 0, Integer.MAX_VALUE, 0);
    private final StringProperty categoryField =
        new StringProperty("category", 21406, this, "", null, 0, Integer.MAX_VALUE, 0);
    private final StringProperty descriptionField =
        new StringProperty("description", 21407, this, "", null, 0, Integer.MAX_VALUE, 0);
    private final BooleanProperty enabledField = new BooleanProperty("enabled", 21408, this, Boolean.TRUE, 0);

    private ParameterSchema() {
        super("parameter_schema", 21400);
    }

    public ChildProperty primaryField() {
        return primaryField;
    }

    public ChildProperty secondaryField() {
        return secondaryField;
    }

    public ChildProperty outputField() {
        return outputField;
    }

    public ChildProperty controllerField() {
        return controllerField;
    }

    public StringProperty presetNameField() {
        return presetNameField;
    }

    public StringProperty categoryField() {
        return categoryField;
    }

    public StringProperty descriptionField() {
        return descriptionField;
    }

    public BooleanProperty enabledField() {
        return enabledField;
    }

    /**
     * The second pass collects the type's properties after the inherited ones.
     */
    @Override
    protected void addSettings(final List properties) {
        super.addSettings(properties);
        // The order of these calls is the order the properties take in the list, so moving one
        // shifts the position of every property after it.
        addSetting(primaryField, properties);
        addSetting(secondaryField, properties);
        addSetting(outputField, properties);
        addSetting(controllerField, properties);
        addSetting(presetNameField, properties);
        addSetting(categoryField, properties);
        addSetting(descriptionField, properties);
        addSetting(enabledField, properties);
    }
}
