package unnamed;

/**
 * One value of an enum of a module's schema.
 */
public class EnumValueDefinition {

    private final EnumDefinition enumDefinition;

    private final String name;

    EnumValueDefinition(final EnumDefinition enumDefinition, final String name) {
        this.enumDefinition = enumDefinition;
        this.name = name;
    }

    public EnumDefinition getEnum() {
        return enumDefinition;
    }

    public String getName() {
        return name;
    }
}
