/*
 * Builds a named list of value definitions, one for each constant of a Java enum in declaration
 * order, and looks values up by name. The module stays null until package code calls setModule.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An enum of a module's schema: its name and its values, made from a Java enum.
 */
public class EnumDefinition {

    private final String name;

    private final List values = new ArrayList();

    private PluginBase module;

    public EnumDefinition(final String name, final Class enumType) {
        this.name = name;
        for (final Object constant : enumType.getEnumConstants()) {
            values.add(new EnumValueDefinition(this, ((Enum) constant).name()));
        }
    }

    public String getName() {
        return name;
    }

    public List getValues() {
        // Callers get a read-only view, so values are only added in the constructor.
        return Collections.unmodifiableList(values);
    }

    public EnumValueDefinition findValue(final String valueName) {
        for (final Object value : values) {
            if (((EnumValueDefinition) value).getName().equals(valueName)) {
                return (EnumValueDefinition) value;
            }
        }
        // Returns null when no value has exactly that name; the match is case-sensitive.
        return null;
    }

    public PluginBase getModule() {
        return module;
    }

    void setModule(final PluginBase module) {
        this.module = module;
    }
}
